package com.melnodor.util.reports;

import com.melnodor.mm.main.NavigationController;
import com.melnodor.util.reports.builder.AbstractReportBuilder;
import com.melnodor.util.reports.builder.HTMLReportBuilder;

import java.util.Locale;
import java.util.ResourceBundle;

class ChartGenerator {

    /**
     * Lookup table for every text shown here; each section asks for keys following the pattern
     * "chart_<section>_...".
     */
    ReportItemHash items = ReportItemHash.getInstance();

    /**
     * Every section method writes into this one builder, so content from successive calls
     * accumulates in the same report until getChartContent reads it.
     */
    AbstractReportBuilder reportBuilder = HTMLReportBuilder.getInstance();

    /**
     * Joined with a section's method name, for example prefix + "p12", to form that section's
     * title anchor.
     */
    private final String prefix = NavigationController.URL_PREFIX_CHARTS;

    /** texts */
    static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.util.reports.Res");

    // chart classes, loaded by name on first use and cached
    static Class factorsOfTheEnvironmentClass;
    /**
     * These fields are static, so a chart class loaded by one ChartGenerator is reused by all
     * later instances; a failed load leaves its field null, and the next call tries to load it
     * again.
     */
    static Class directionalInvestmentPolicyClass;
    static Class positioningAgainstCompetitionClass;
    static Class positioningInConsumersMindsClass;
    static Class pricingStrategyClass;
    static Class priceSensitivityPerceivedDifferencesClass;
    static Class priceAwarenessClass;
    static Class priceAndPerformanceClass;
    static Class promotionAndLifecycleClass;
    static Class promotionalMixClass;
    static Class distributionClass ;
    static Class industryAttractivenessClass;
    static Class reactionToMarketForcesClass;
    static Class industryAdvantagesClass;
    static Class competitorAnalysisClass;
    static Class competitiveAdvantageClass;
    static Class segmentationClass;
    static Class bcgMatrixClass;

    /**
     * Returns chart content represented as HTML string for the target {@link AbstractReportBuilder} implementation
     * */
    String getChartContent() {
        // Returns only what the section methods added before this call.
        return reportBuilder.getReportContent();
    }

    /**
     * Adds a demo notice and a second line from the texts bundle, joined by a line break.
     */
    void DEMO() {
        // The notice is raw HTML, so it is added only when the builder is the HTML implementation;
        // any other builder gets nothing.
        if (reportBuilder instanceof HTMLReportBuilder) {
            ((HTMLReportBuilder) reportBuilder).addPlainHTML(res.getString("demo_chart") + "<br>" + res.getString("demo_get_full"));
        }
    }

    /**
     * Shows the shared section order: title with anchor, body, chart, sources paragraph, then
     * links to the wizard pages the chart draws on.
     */
    void p1() {
        reportBuilder.addTitle(items.get("chart_p1_environment_title"), prefix + "p1");

        reportBuilder.addParagraph(items.get("chart_p1_environment_body"));

        // If loadClass throws, the error escapes here, after the title and body were already added
        // and before the chart and links are.
        if(factorsOfTheEnvironmentClass ==null)
            factorsOfTheEnvironmentClass = loadClass("com.melnodor.mm.charts.FactorsOfTheEnvironment");

        reportBuilder.addChartSource(factorsOfTheEnvironmentClass);

        reportBuilder.addParagraph(items.get("chart_p1_environment_sources"));

        // The first argument, 1, is the level each of these links is added at; p3 passes 2 for
        // links that follow a list element.
        reportBuilder.addLink(1, items.get("chart_p1_environment_link_cultural_wiz_45"), "jr://wiz/45");
        reportBuilder.addLink(1, items.get("chart_p1_environment_link_economic_wiz_49"), "jr://wiz/49");
        reportBuilder.addLink(1, items.get("chart_p1_environment_link_technological_wiz_48"), "jr://wiz/48");
        reportBuilder.addLink(1, items.get("chart_p1_environment_link_government_wiz_47"), "jr://wiz/47");
        reportBuilder.addLink(1, items.get("chart_p1_environment_link_demographic_wiz_46"), "jr://wiz/46");
    }

    void p10() {
        reportBuilder.addTitle(items.get("chart_p10_investmentpolicy_title"), prefix + "p10");

        reportBuilder.addParagraph(items.get("chart_p10_investmentpolicy_body"));

        if(directionalInvestmentPolicyClass ==null)
            directionalInvestmentPolicyClass = loadClass("com.melnodor.mm.charts.DirectionalInvestmentPolicy");

        reportBuilder.addChartSource(directionalInvestmentPolicyClass);

        reportBuilder.addParagraph(items.get("chart_p10_investmentpolicy_sources"));

        // Unlike most sections, both links here point at evaluation resources, not wizard pages.
        reportBuilder.addLink(1, items.get("chart_p10_investmentpolicy_link_attractiveness_eval_r3"), "jr://res/Evaluations/p3");
        reportBuilder.addLink(1, items.get("chart_p10_investmentpolicy_link_strengths_eval_r2"), "jr://res/Evaluations/p2");

    }

    void p11() {
        reportBuilder.addTitle(items.get("chart_p11_positioningcompetition_title"), prefix + "p11");

        reportBuilder.addParagraph(items.get("chart_p11_positioningcompetition_body"));

        if(positioningAgainstCompetitionClass ==null)
            positioningAgainstCompetitionClass = loadClass("com.melnodor.mm.charts.PositioningAgainstCompetition");

        reportBuilder.addChartSource(positioningAgainstCompetitionClass);

        reportBuilder.addParagraph(items.get("chart_p11_positioningcompetition_sources"));

        reportBuilder.addLink(1, items.get("chart_p11_positioningcompetition_link_performance_wiz_6"), "jr://wiz/6");
        reportBuilder.addLink(1, items.get("chart_p11_positioningcompetition_link_reliability_wiz_9"), "jr://wiz/9");
        reportBuilder.addLink(1, items.get("chart_p11_positioningcompetition_link_serviceability_wiz_10"), "jr://wiz/10");
        reportBuilder.addLink(1, items.get("chart_p11_positioningcompetition_link_recognition_wiz_8"), "jr://wiz/8");
        reportBuilder.addLink(1, items.get("chart_p11_positioningcompetition_link_features_wiz_7"), "jr://wiz/7");
        // The price page, wiz 5, is also linked from p15 and p16, each time under that section's
        // own text key.
        reportBuilder.addLink(1, items.get("chart_p11_positioningcompetition_link_price_wiz_5"), "jr://wiz/5");

    }

    void p12() {
        reportBuilder.addTitle(items.get("chart_p12_positioningconsumers_title"), prefix + "p12");

        reportBuilder.addParagraph(items.get("chart_p12_positioningconsumers_body"));

        if(positioningInConsumersMindsClass ==null)
            positioningInConsumersMindsClass = loadClass("com.melnodor.mm.charts.PositioningInConsumersMinds");

        reportBuilder.addChartSource(positioningInConsumersMindsClass);

        reportBuilder.addParagraph(items.get("chart_p12_positioningconsumers_sources"));

        // Wizard page 7 is shared with p11, but each section supplies its own link text key.
        reportBuilder.addLink(1, items.get("chart_p12_positioningconsumers_link_image_wiz_12"), "jr://wiz/12");
        reportBuilder.addLink(1, items.get("chart_p12_positioningconsumers_link_features_wiz_7"), "jr://wiz/7");

    }

    void p13() {
        reportBuilder.addTitle(items.get("chart_p13_pricingstrategy_title"), prefix + "p13");

        reportBuilder.addParagraph(items.get("chart_p13_pricingstrategy_body"));

        if(pricingStrategyClass ==null)
            pricingStrategyClass = loadClass("com.melnodor.mm.charts.PricingStrategy");

        reportBuilder.addChartSource(pricingStrategyClass);

        reportBuilder.addParagraph(items.get("chart_p13_pricingstrategy_sources"));

        // The two links follow the chart's sources paragraph, in the order they are added here.
        reportBuilder.addLink(1, items.get("chart_p13_pricingstrategy_link_costreduction_wiz_33"), "jr://wiz/33");
        reportBuilder.addLink(1, items.get("chart_p13_pricingstrategy_link_addvalue_wiz_34"), "jr://wiz/34");
    }

    void p14() {
        reportBuilder.addTitle(items.get("chart_p14_pricesensitivity_title"), prefix + "p14");

        reportBuilder.addParagraph(items.get("chart_p14_pricesensitivity_body"));

        if(priceSensitivityPerceivedDifferencesClass ==null)
            priceSensitivityPerceivedDifferencesClass = loadClass("com.melnodor.mm.charts.PriceSensitivityPerceivedDifferences");

        reportBuilder.addChartSource(priceSensitivityPerceivedDifferencesClass);

        reportBuilder.addParagraph(items.get("chart_p14_pricesensitivity_sources"));

        // Both link targets come after the chart, so these lines rely on the chart having loaded
        // without error.
        reportBuilder.addLink(1, items.get("chart_p14_pricesensitivity_link_pricesensitivity_wiz_16"), "jr://wiz/16");
        reportBuilder.addLink(1, items.get("chart_p14_pricesensitivity_link_perceiveddifferences_wiz_18"), "jr://wiz/18");
    }

    void p15() {
        reportBuilder.addTitle(items.get("chart_p15_priceawareness_title"), prefix + "p15");

        reportBuilder.addParagraph(items.get("chart_p15_priceawareness_body"));

        if(priceAwarenessClass ==null)
            priceAwarenessClass = loadClass("com.melnodor.mm.charts.PriceAwareness");

        reportBuilder.addChartSource(priceAwarenessClass);

        reportBuilder.addParagraph(items.get("chart_p15_priceawareness_sources"));

        // Only the text key differs from p16's link to the same price page.
        reportBuilder.addLink(1, items.get("chart_p15_priceawareness_link_priceawareness_wiz_17"), "jr://wiz/17");
        reportBuilder.addLink(1, items.get("chart_p15_priceawareness_link_price_wiz_5"), "jr://wiz/5");
    }

    void p16() {
        reportBuilder.addTitle(items.get("chart_p16_priceperformance_title"), prefix + "p16");

        reportBuilder.addParagraph(items.get("chart_p16_priceperformance_body"));

        if(priceAndPerformanceClass ==null)
            priceAndPerformanceClass = loadClass("com.melnodor.mm.charts.PriceAndPerformance");

        reportBuilder.addChartSource(priceAndPerformanceClass);

        reportBuilder.addParagraph(items.get("chart_p16_priceperformance_sources"));

        // Both targets also appear in p11, so a change to wiz 5 or wiz 6 affects three sections.
        reportBuilder.addLink(1, items.get("chart_p16_priceperformance_link_price_wiz_5"), "jr://wiz/5");
        reportBuilder.addLink(1, items.get("chart_p16_priceperformance_link_performance_wiz_6"), "jr://wiz/6");

    }

    void p17() {
        reportBuilder.addTitle(items.get("chart_p17_lifecyclepromotion_title"), prefix + "p17");

        reportBuilder.addParagraph(items.get("chart_p17_lifecyclepromotion_body"));

        if(promotionAndLifecycleClass ==null)
            promotionAndLifecycleClass = loadClass("com.melnodor.mm.charts.PromotionAndLifecycle");

        reportBuilder.addChartSource(promotionAndLifecycleClass);

        reportBuilder.addParagraph(items.get("chart_p17_lifecyclepromotion_sources"));

        // Wizard page 30 is also linked from p9, under a different text key.
        reportBuilder.addLink(1, items.get("chart_p17_lifecyclepromotion_link_promotionalability_wiz_36"), "jr://wiz/36");
        reportBuilder.addLink(1, items.get("chart_p17_lifecyclepromotion_link_growth_wiz_30"), "jr://wiz/30");
    }

    void p18() {
        reportBuilder.addTitle(items.get("chart_p18_promotionalmix_title"), prefix + "p18");

        reportBuilder.addParagraph(items.get("chart_p18_promotionalmix_body"));

        if(promotionalMixClass ==null)
            promotionalMixClass = loadClass("com.melnodor.mm.charts.PromotionalMix");

        reportBuilder.addChartSource(promotionalMixClass);

        reportBuilder.addParagraph(items.get("chart_p18_promotionalmix_sources"));

        // Wizard page 13 is shared with p19.
        reportBuilder.addLink(1, items.get("chart_p18_promotionalmix_link_commercialrisk_wiz_14"), "jr://wiz/14");
        reportBuilder.addLink(1, items.get("chart_p18_promotionalmix_link_complexity_wiz_13"), "jr://wiz/13");
    }

    void p19() {
        reportBuilder.addTitle(items.get("chart_p19_distribution_title"), prefix + "p19");

        reportBuilder.addParagraph(items.get("chart_p19_distribution_body"));

        if(distributionClass ==null)
            distributionClass = loadClass("com.melnodor.mm.charts.Distribution");

        reportBuilder.addChartSource(distributionClass);

        reportBuilder.addParagraph(items.get("chart_p19_distribution_sources"));

        reportBuilder.addLink(1, items.get("chart_p19_distribution_link_complexity_wiz_13"), "jr://wiz/13");
        // The key contains a hyphen ("consumer-business"), so the table entry must carry it
        // exactly as written; p7 uses the same pattern.
        reportBuilder.addLink(1, items.get("chart_p19_distribution_link_consumer-business_wiz_24"), "jr://wiz/24");
    }

    void p2() {
        reportBuilder.addTitle(items.get("chart_p2_attractiveness_title"), prefix + "p2");

        reportBuilder.addParagraph(items.get("chart_p2_attractiveness_body"));

        if(industryAttractivenessClass ==null)
            industryAttractivenessClass = loadClass("com.melnodor.mm.charts.IndustryAttractiveness");

        reportBuilder.addChartSource(industryAttractivenessClass);

        reportBuilder.addParagraph(items.get("chart_p2_attractiveness_sources"));

        // Links mix evaluation resources and one wizard page; r31 and r32 both use "buyers" keys
        // but point at different targets.
        reportBuilder.addLink(1, items.get("chart_p2_attractiveness_link_buyers_eval_r31"), "jr://res/Evaluations/r31");
        reportBuilder.addLink(1, items.get("chart_p2_attractiveness_link_rivalry_eval_r342"), "jr://res/Evaluations/r342");
        reportBuilder.addLink(1, items.get("chart_p2_attractiveness_link_newentrants_eval_r34"), "jr://res/Evaluations/r34");
        reportBuilder.addLink(1, items.get("chart_p2_attractiveness_link_substitutes_wiz_40"), "jr://wiz/40");
        reportBuilder.addLink(1, items.get("chart_p2_attractiveness_link_buyers_eval_r32"), "jr://res/Evaluations/r32");
    }

    void p3() {
        reportBuilder.addTitle(items.get("chart_p3_marketforces_title"), prefix + "p3");

        reportBuilder.addParagraph(items.get("chart_p3_marketforces_body"));

        if(reactionToMarketForcesClass ==null)
            reactionToMarketForcesClass = loadClass("com.melnodor.mm.charts.ReactionToMarketForces");

        reportBuilder.addChartSource(reactionToMarketForcesClass);

        reportBuilder.addParagraph(items.get("chart_p3_marketforces_sources"));

        // A list element comes before the threshold links, which are then added at level 2, not
        // the usual 1.
        reportBuilder.addListElement(items.get("chart_p3_marketforces_link_newentr-substitutes_chart_r3"));

        // Same three bands as r3: below 4, 4 to 7 inclusive, above 7. For example, 3.9 picks the
        // "LT_4" text, 7.0 the middle text and 7.2 the "GT_7" text. A NaN value fails all three
        // tests and adds no link.
        double d = ReportGenerator.getDouble("THREAT_OF_NEW_ENTRANTS");
        if (d < 4)
            reportBuilder.addLink(2, items.get("chart_r3_potential_newentr__LT_4_link"), "jr://res/Evaluations/r34");
        if (d >= 4 && d <= 7)
            reportBuilder.addLink(2, items.get("chart_r3_potential_newentr__GT__EQ_4_link"), "jr://res/Evaluations/r34");
        if (d > 7)
            reportBuilder.addLink(2, items.get("chart_r3_potential_newentr__GT_7_link"), "jr://res/Evaluations/r34");

        // Read as an int, so 7 falls in the middle band and 8 in the top band; all three links
        // point at wizard page 40 and differ only in text.
        int i = ReportGenerator.getInt("THREAT_OF_SUBSTITUTES");
        if (i < 4)
            reportBuilder.addLink(2, items.get("chart_r3_potential_substitutes_1_4_link"), "jr://wiz/40");
        if (i >= 4 && i <= 7)
            reportBuilder.addLink(2, items.get("chart_r3_potential_substitutes_5_7_link"), "jr://wiz/40");
        if (i > 7)
            reportBuilder.addLink(2, items.get("chart_r3_potential_substitutes_8_10_link"), "jr://wiz/40");

        // This level-1 link closes the section after the nested threshold links.
        reportBuilder.addLink(1, items.get("chart_p3_marketforces_link_buyers_eval_r31"), "jr://res/Evaluations/r31");
    }

    void p4() {
        reportBuilder.addTitle(items.get("chart_p4_advantages_title"), prefix + "p4");

        // Both values are ints compared with 5.5, which no int equals, so exactly one of the four
        // body paragraphs is always added. For example, iAdv 5 and iWay 6 give the "LT, GT" body,
        // and 6 and 6 give "GT, GT".
        int iAdv = ReportGenerator.getInt("SIZE_OF_ADVANTAGE");
        int iWay = ReportGenerator.getInt("WAYS_TO_OBTAIN_ADVANTAGE");

        if (iAdv < 5.5 && iWay < 5.5)
            reportBuilder.addParagraph(items.get("chart_p4_advantages_body__LT___LT_"));
        if (iAdv < 5.5 && iWay > 5.5)
            reportBuilder.addParagraph(items.get("chart_p4_advantages_body__LT___GT_"));
        if (iAdv > 5.5 && iWay < 5.5)
            reportBuilder.addParagraph(items.get("chart_p4_advantages_body__GT___LT_"));
        if (iAdv > 5.5 && iWay > 5.5)
            reportBuilder.addParagraph(items.get("chart_p4_advantages_body__GT___GT_"));

        // The body was chosen above, before the chart, so the chart still follows the text as in
        // the other sections.
        if(industryAdvantagesClass ==null)
            industryAdvantagesClass = loadClass("com.melnodor.mm.charts.IndustryAdvantages");

        reportBuilder.addChartSource(industryAdvantagesClass);

        reportBuilder.addParagraph(items.get("chart_p4_advantages_sources"));

        // The two links lead to the wizard pages for the two values that chose the body.
        reportBuilder.addLink(1, items.get("chart_p4_advantages_link_sizeadvantage_wiz_38"), "jr://wiz/38");
        reportBuilder.addLink(1, items.get("chart_p4_advantages_link_waysadvantage_wiz_39"), "jr://wiz/39");
    }

    void p5() {
        reportBuilder.addTitle(items.get("chart_p5_competitoranalysis_title"), prefix + "p5");

        // Only two links follow: an evaluation resource and wizard page 31.
        reportBuilder.addParagraph(items.get("chart_p5_competitoranalysis_body"));

        if(competitorAnalysisClass ==null)
            competitorAnalysisClass = loadClass("com.melnodor.mm.charts.CompetitorAnalysis");

        reportBuilder.addChartSource(competitorAnalysisClass);

        reportBuilder.addParagraph(items.get("chart_p5_competitoranalysis_sources"));

        reportBuilder.addLink(1, items.get("chart_p5_competitoranalysis_link_value_eval_r21"), "jr://res/Evaluations/r21");
        reportBuilder.addLink(1, items.get("chart_p5_competitoranalysis_link_reputation_wiz_31"), "jr://wiz/31");
    }

    void p6() {
        reportBuilder.addTitle(items.get("chart_p6_competitiveadv_title"), prefix + "p6");

        reportBuilder.addParagraph(items.get("chart_p6_competitiveadv_body"));

        // Same section order as p1; its two links target wizard pages 32 and 26.
        if(competitiveAdvantageClass ==null)
            competitiveAdvantageClass = loadClass("com.melnodor.mm.charts.CompetitiveAdvantage");

        reportBuilder.addChartSource(competitiveAdvantageClass);

        reportBuilder.addParagraph(items.get("chart_p6_competitiveadv_sources"));

        reportBuilder.addLink(1, items.get("chart_p6_competitiveadv_link_advantage_wiz_32"), "jr://wiz/32");
        reportBuilder.addLink(1, items.get("chart_p6_competitiveadv_link_scope_wiz_26"), "jr://wiz/26");
    }

    void p7() {
        reportBuilder.addTitle(items.get("chart_p7_segmentation_title"), prefix + "p7");

        reportBuilder.addParagraph(items.get("chart_p7_segmentation_body"));

        if(segmentationClass ==null)
            segmentationClass = loadClass("com.melnodor.mm.charts.Segmentation");

        reportBuilder.addChartSource(segmentationClass);

        reportBuilder.addParagraph(items.get("chart_p7_segmentation_sources"));

        reportBuilder.addLink(1, items.get("chart_p7_segmentation_link_consumer-business_wiz_24"), "jr://wiz/24");
        reportBuilder.addLink(1, items.get("chart_p7_segmentation_link_focus_wiz_25"), "jr://wiz/25");
    }

    /**
     * Unlike other sections, this one adds no chart class; it shows a stage text and a fixed image
     * chosen by the lifecycle code.
     */
    void p8() {
        reportBuilder.addTitle(items.get("chart_p8_productlifecycle_title"), prefix + "p8");

        // sLife must not be null, since equals is called on it. Only "I", "G", "M" and "D" match;
        // any other value adds no paragraph or image, leaving just the title and the closing link.
        String sLife = ReportGenerator.getString("LIFECYCLE");
        if (sLife.equals("I")) {
            reportBuilder.addParagraph(items.get("chart_p8_productlifecycle_body_introduction"));

            // The image path uses the default locale's language code. For example, with an English
            // default locale this yields "/reports/en/Charts/IntroductoryStage.png", so an image
            // must exist for each language in use.
            reportBuilder.addImage("/reports/" + Locale.getDefault().getLanguage() + "/Charts/IntroductoryStage.png");
        }
        if (sLife.equals("G")) {
            reportBuilder.addParagraph(items.get("chart_p8_productlifecycle_body_growth"));

            reportBuilder.addImage("/reports/" + Locale.getDefault().getLanguage() + "/Charts/GrowthStage.png");
        }
        if (sLife.equals("M")) {
            reportBuilder.addParagraph(items.get("chart_p8_productlifecycle_body_maturity"));

            reportBuilder.addImage("/reports/" + Locale.getDefault().getLanguage() + "/Charts/MaturityStage.png");
        }
        if (sLife.equals("D")) {
            reportBuilder.addParagraph(items.get("chart_p8_productlifecycle_body_decline"));

            reportBuilder.addImage("/reports/" + Locale.getDefault().getLanguage() + "/Charts/DeclineStage.png");
        }
        // Added whatever the stage, including when no stage matched.
        reportBuilder.addLink(1, items.get("chart_p8_productlifecycle_link_lifecycle_wiz_11"), "jr://wiz/11");
    }

    void p9() {
        reportBuilder.addTitle(items.get("chart_p9_bcg_title"), prefix + "p9");

        reportBuilder.addParagraph(items.get("chart_p9_bcg_body"));

        if(bcgMatrixClass ==null)
            bcgMatrixClass = loadClass("com.melnodor.mm.charts.BCGMatrix");

        reportBuilder.addChartSource(bcgMatrixClass);

        reportBuilder.addParagraph(items.get("chart_p9_bcg_sources"));

        reportBuilder.addLink(1, items.get("chart_p9_bcg_link_share_wiz_29"), "jr://wiz/29");
        reportBuilder.addLink(1, items.get("chart_p9_bcg_link_growth_wiz_30"), "jr://wiz/30");
    }

    /**
     * Adds only the threshold links, at level 1, with no title or chart. It uses the same bands
     * and keys as p3, so a change to the thresholds should be made in both places.
     */
    void r3() {
        double d = ReportGenerator.getDouble("THREAT_OF_NEW_ENTRANTS");
        if (d < 4)
            reportBuilder.addLink(1, items.get("chart_r3_potential_newentr__LT_4_link"), "jr://res/Evaluations/r34");
        if (d >= 4 && d <= 7)
            reportBuilder.addLink(1, items.get("chart_r3_potential_newentr__GT__EQ_4_link"), "jr://res/Evaluations/r34");
        if (d > 7)
            reportBuilder.addLink(1, items.get("chart_r3_potential_newentr__GT_7_link"), "jr://res/Evaluations/r34");

        int i = ReportGenerator.getInt("THREAT_OF_SUBSTITUTES");
        // For example, 3 gives the "1_4" text, 5 the "5_7" text and 9 the "8_10" text. The key
        // names suggest a 1 to 10 range, but the code accepts any int, and 0 or negatives fall in
        // the first band.
        if (i < 4)
            reportBuilder.addLink(1, items.get("chart_r3_potential_substitutes_1_4_link"), "jr://wiz/40");
        if (i >= 4 && i <= 7)
            reportBuilder.addLink(1, items.get("chart_r3_potential_substitutes_5_7_link"), "jr://wiz/40");
        if (i > 7)
            reportBuilder.addLink(1, items.get("chart_r3_potential_substitutes_8_10_link"), "jr://wiz/40");
    }

    // loads a chart class by name; a missing class becomes a NoClassDefFoundError
    static Class loadClass(final String className) {
        // Class.forName uses this class's loader and initializes the loaded class, so any static
        // setup in a chart class runs on its first load.
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            // NoClassDefFoundError is unchecked, which lets the section methods call this without
            // a throws clause. The original exception is kept as its cause for diagnosis.
            NoClassDefFoundError error = new NoClassDefFoundError();
            error.initCause(e);
            throw error;
        }
    }
}
