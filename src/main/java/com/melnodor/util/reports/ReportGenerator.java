/*
 * Builds a strategy evaluation report. Rated answers are read from the shared ReportsDataSource,
 * and titles, text, charts, images and links are written into the AbstractReportBuilder that the
 * constructor picks: the HTML builder from getInstance, or a PDF or RTF builder bound to a file.
 * Construction does all the work: init starts the report, writes the introduction, six analysis
 * sections (a_01 to a_06) and eight strategy sections (s_01 to s_08), advances the main frame
 * after each, and closes the report. Most sections compare two ratings with 5.5 and pick one of
 * four text variants keyed in ReportItemHash; a few sum several ratings or use three bands. A
 * missing or mistyped data field ends the application inside the static getters.
 */
package com.melnodor.util.reports;

import com.melnodor.mm.database.ReportsDataSource;
import com.melnodor.mm.evaluations.EvalCalc;
import com.melnodor.mm.main.MainApp;
import com.melnodor.mm.main.MainFrame;
import com.melnodor.mm.main.NavigationController;
import com.melnodor.util.reports.builder.AbstractReportBuilder;
import com.melnodor.util.reports.builder.HTMLReportBuilder;
import com.melnodor.util.reports.builder.PDFReportBuilder;
import com.melnodor.util.reports.builder.RTFReportBuilder;

import java.io.File;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

public class ReportGenerator {

    /**
     * Bundle for section titles and for the introduction heading. It is loaded during class
     * initialization, so a missing bundle makes the class itself fail to initialize rather than
     * failing one report.
     */
    static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.report.Res");
    /**
     * Separate bundle that supplies only the two texts joined by demoScript.
     */
    static ResourceBundle resDemo = ResourceBundle.getBundle("com.melnodor.util.reports.Res");
    private static final boolean TEST_SHOW_ALL = false;
    /**
     * Anchor prefix for every title. Each section appends its own number, from 0 to 32. Number 0
     * is shared by the main title and the introduction, and every other heading has a unique
     * number, e.g. growth strategy gets the prefix followed by "20".
     */
    private final String prefix = NavigationController.URL_PREFIX_REPORTS;
    /** Mode of representation */
    public static final int MODE_HTML = 1;
    /** Mode of representation */
    public static final int MODE_PDF = 2;
    /** Number of progress advances made while building the report. */
    public static final int NUM_ADVANCES = 15;
    /**
     * Every paragraph, list item and link label is looked up here by key, so the key strings in
     * this class are the only tie to the report text.
     */
    ReportItemHash items = ReportItemHash.getInstance();
    /**
     * Set once by a constructor before init runs. The section methods append to it in call order,
     * so the call order in init is the order of the finished report.
     */
    AbstractReportBuilder reportBuilder;
    /**
     * Shared source of all ratings and choices, read only through the four static getters below.
     */
    static ReportsDataSource rds = ReportsDataSource.getTheInstance();
    /**
     * Chart classes are resolved by name on first use by the section that shows them and are kept
     * in these static fields. Later reports in the same run, through any instance, reuse the
     * loaded Class instead of calling Class.forName again.
     */
    static Class distributionClass;
    static Class promotionalMixClass;
    static Class priceSensitivityPerceivedDifferencesClass;
    static Class pricingStrategyClass;
    static Class directionalInvestmentPolicyClass;
    static Class bcgMatrixClass;
    static Class segmentationClass;
    static Class competitiveAdvantageClass;
    static Class reactionToMarketForcesClass;
    static Class promotionAndLifecycleClass;
    static Class priceAndPerformanceClass;
    static Class priceAwarenessClass;
    static Class positioningInConsumersMindsClass;
    static Class positioningAgainstCompetitionClass;
    static Class competitorAnalysisClass;
    static Class industryAdvantagesClass;
    static Class industryAttractivenessClass;
    static Class factorsOfTheEnvironmentClass;


    /**
     * Used in place of a section's normal text when GeneratorUtil.DEMO is set. Only an HTML
     * builder receives anything: the two demo texts joined by an HTML line break and passed as raw
     * HTML. For PDF and RTF builders nothing is added, so those sections keep only their title.
     */
    void demoScript() {
        if (reportBuilder instanceof HTMLReportBuilder) {
            ((HTMLReportBuilder) reportBuilder).addPlainHTML(
                    new StringBuffer().
                    append(resDemo.getString("demo_strat_eval_rep")).
                    append("<br>").
                    append(resDemo.getString("demo_get_full")).
                    toString());

        }


    }

    /**
     * Writes the whole report in one pass and is called only from the constructors, after
     * reportBuilder is assigned. startNewReport must come first and closeReport last. The main
     * frame's advance is called once after each of the six analysis and eight strategy sections,
     * so progress moves as each section finishes.
     */
    private void init() {
        // Fetched before any output so that advance can be called on it between sections.
        MainFrame mf = MainApp.getFrame();
        reportBuilder.startNewReport();
        // The main title and the introduction title below both use anchor number 0.
        reportBuilder.addTitle(items.get("report_report_maintitle"), new StringBuffer().append(prefix).append(0).toString());
        reportBuilder.addParagraph("");
        reportBuilder.addTitle(res.getString("INTRODUCTION"), new StringBuffer().append(prefix).append(0).toString());
        // The introduction text comes from the data source field INTRO through getString, not from
        // the item table. If that field is missing, the application exits before any analysis
        // section is written.
        reportBuilder.addParagraph(getString("INTRO"));
        reportBuilder.addTitle(res.getString("ANALYSIS"), new StringBuffer().append(prefix).append(1).toString());
        reportBuilder.addParagraph(items.get("report_a_00_analysis_body"));
        // Analysis sections use anchors 2 to 18. Their order here fixes their order in the output.
        a_01();
        mf.advance();
        a_02();
        mf.advance();
        a_03();
        mf.advance();
        a_04();
        mf.advance();
        a_05();
        mf.advance();
        a_06();
        mf.advance();
        // The strategies heading uses anchor 19, and its subsections continue from 20 to 32.
        reportBuilder.addTitle(res.getString("STRATEGIES"), new StringBuffer().append(prefix).append(19).toString());
        reportBuilder.addParagraph(items.get("report_s_00_body"));
        s_01();
        mf.advance();
        s_02();
        mf.advance();
        s_03();
        mf.advance();
        s_04();
        mf.advance();
        s_05();
        mf.advance();
        s_06();
        mf.advance();
        s_07();
        mf.advance();
        s_08();
        mf.advance();


        // Called last, so every section is inside the finished report before a constructor returns
        // and getReportContent can be used.
        reportBuilder.closeReport();

    }

    /** strategies - 8 - Distribution Strategy */
    private void s_08() {
        // Distribution strategy. The quadrant comes from offering complexity and the
        // consumer/business rating, followed in every case by chart text, chart, source and two
        // links.
        reportBuilder.addTitle(AbstractReportBuilder.TITLE_MEDIUM, res.getString("8Distribution"), new StringBuffer().append(prefix).append(32).toString());
        reportBuilder.addParagraph(items.get("report_s_08_distributstrat_body"));
        int iOffer = getInt("COMPLEXITY_OF_OFFERING");
        int iBuzz = getInt("CONSUMER_BUSINESS");
        // Both ratings are ints widened to double for the comparison. An int can never equal 5.5,
        // so exactly one of the four blocks runs: values up to 5 count as low and 6 and up as
        // high. E.g. complexity 7 and consumer/business 3 fail the first two tests and select
        // distribution3.
        if (iOffer < 5.5 && iBuzz < 5.5) {
            reportBuilder.addParagraph(items.get("report_s_08_distributstrat__LT___LT__distribution1_title"), true);
            reportBuilder.addParagraph(items.get("report_s_08_distributstrat__LT___LT__distribution1_body"));
        }
        if (iOffer < 5.5 && iBuzz > 5.5) {
            reportBuilder.addParagraph(items.get("report_s_08_distributstrat__LT___GT__distribution2_title"), true);
            reportBuilder.addParagraph(items.get("report_s_08_distributstrat__LT___GT__distribution2_body"));
        }
        if (iOffer > 5.5 && iBuzz < 5.5) {
            reportBuilder.addParagraph(items.get("report_s_08_distributstrat__GT___LT__distribution3_title"), true);
            reportBuilder.addParagraph(items.get("report_s_08_distributstrat__GT___LT__distribution3_body"));
        }
        if (iOffer > 5.5 && iBuzz > 5.5) {
            reportBuilder.addParagraph(items.get("report_s_08_distributstrat__GT___GT__distribution4_title"), true);
            reportBuilder.addParagraph(items.get("report_s_08_distributstrat__GT___GT__distribution4_body"));
        }
        reportBuilder.addParagraph(items.get("report_s_08_distributstrat_distribution_charttext"));
        // On first use this loads the class and stores it in the static field; the assignment
        // inside the conditional expression yields the loaded class to addChartSource. A missing
        // class surfaces as NoClassDefFoundError from loadClass and leaves the constructor.
        reportBuilder.addChartSource(distributionClass == null ? (distributionClass = loadClass("com.melnodor.mm.charts.Distribution")) : distributionClass);
        reportBuilder.addParagraph(items.get("report_s_08_distributstrat_distribution_source"));
        // Each link label key names one of the two inputs read above. wiz/24 is also the
        // consumer/business link in s_04.
        reportBuilder.addLink(1, items.get("report_s_08_distributstrat_distribution_offering_link"), "jr://wiz/13");
        reportBuilder.addLink(1, items.get("report_s_08_distributstrat_distribution_market_link"), "jr://wiz/24");

    }

    /** strategies - 7 - Promotional Strategy */
    private void s_07() {
        // Promotional mix. It follows the same quadrant pattern as s_08 but is driven by
        // commercial risk and offering complexity. E.g. risk 4 and complexity 9 select promomix2,
        // and then the chart block follows.
        reportBuilder.addTitle(AbstractReportBuilder.TITLE_MEDIUM, res.getString("7Promotional_strategy"), new StringBuffer().append(prefix).append(31).toString());
        reportBuilder.addParagraph(items.get("report_s_07_promostrat_body"));

        int iRisk = getInt("COMMERCIAL_RISK");
        int iOffer = getInt("COMPLEXITY_OF_OFFERING");
        // Both values are ints, so exactly one of these four tests passes.
        if (iRisk < 5.5 && iOffer < 5.5) {
            reportBuilder.addParagraph(items.get("report_s_07_promostrat__LT___LT__promomix1_title"), true);
            reportBuilder.addParagraph(items.get("report_s_07_promostrat__LT___LT__promomix1_body"));
        }
        if (iRisk < 5.5 && iOffer > 5.5) {
            reportBuilder.addParagraph(items.get("report_s_07_promostrat__LT___GT__promomix2_title"), true);
            reportBuilder.addParagraph(items.get("report_s_07_promostrat__LT___GT__promomix2_body"));
        }
        if (iRisk > 5.5 && iOffer < 5.5) {
            reportBuilder.addParagraph(items.get("report_s_07_promostrat__GT___LT__promomix3_title"), true);
            reportBuilder.addParagraph(items.get("report_s_07_promostrat__GT___LT__promomix3_body"));
        }
        if (iRisk > 5.5 && iOffer > 5.5) {
            reportBuilder.addParagraph(items.get("report_s_07_promostrat__GT___GT__promomix4_title"), true);
            reportBuilder.addParagraph(items.get("report_s_07_promostrat__GT___GT__promomix4_body"));
        }
        reportBuilder.addParagraph(items.get("report_s_07_promostrat_promomix_charttext"));
        reportBuilder.addChartSource(promotionalMixClass == null ? (promotionalMixClass = loadClass("com.melnodor.mm.charts.PromotionalMix")) : promotionalMixClass);
        reportBuilder.addParagraph(items.get("report_s_07_promostrat_promomix_source"));
        reportBuilder.addLink(1, items.get("report_s_07_promostrat_promomix_risk_link"), "jr://wiz/14");
        // Same wiz/13 target as the offering link in s_08.
        reportBuilder.addLink(1, items.get("report_s_07_promostrat_promomix_offering_link"), "jr://wiz/13");

    }

    /** strategies - 6_ii - Pricing Strategy */
    private void s_06_ii() {
        // Second pricing subsection, anchor 30. Unlike most sections, the chart, its source and
        // its links are written before the chosen text. The chosen text is a single recommendation
        // paragraph with no separate title paragraph.
        reportBuilder.addTitle(AbstractReportBuilder.TITLE_SMALL, res.getString("62_Pricing"), new StringBuffer().append(prefix).append(30).toString());

        // Price sensitivity against perceived differences in the offer. Both are ints, so exactly
        // one recommendation below is added.
        int iSens = getInt("PRICE_SENSITIVITY");
        int iOffer = getInt("PERCEIVED_DIFFERENCES_IN_OFFER");

        reportBuilder.addParagraph(items.get("report_s_06_ii_pricing_pricingadj_pricing-features_body"));
        reportBuilder.addParagraph(items.get("report_s_06_ii_pricing_pricingadj_pricing-features_charttext"));
        reportBuilder.addChartSource(priceSensitivityPerceivedDifferencesClass == null ? (priceSensitivityPerceivedDifferencesClass = loadClass("com.melnodor.mm.charts.PriceSensitivityPerceivedDifferences")) : priceSensitivityPerceivedDifferencesClass);
        reportBuilder.addParagraph(items.get("report_s_06_ii_pricing_pricingadj_pricing-features_source"));
        reportBuilder.addLink(1, items.get("report_s_06_ii_pricing_pricingadj_pricing-features_sensitivity_recommendation"), "jr://wiz/16");
        reportBuilder.addLink(1, items.get("report_s_06_ii_pricing_pricingadj_pricing-features_differences_recommendation"), "jr://wiz/18");

        // E.g. sensitivity 8 and differences 2 fail the first two tests and pass the third, adding
        // the pricing-features3 recommendation after the links.
        if (iSens < 5.5 && iOffer < 5.5) {
            reportBuilder.addParagraph(items.get("report_s_06_ii_pricing_pricingadj__LT___LT__pricing-features1_recommendation"));
        }
        if (iSens < 5.5 && iOffer > 5.5) {
            reportBuilder.addParagraph(items.get("report_s_06_ii_pricing_pricingadj__LT___GT__pricing-features2_recommendation"));
        }
        if (iSens > 5.5 && iOffer < 5.5) {
            reportBuilder.addParagraph(items.get("report_s_06_ii_pricing_pricingadj__GT___LT__pricing-features3_recommendation"));
        }
        if (iSens > 5.5 && iOffer > 5.5) {
            reportBuilder.addParagraph(items.get("report_s_06_ii_pricing_pricingadj__GT___GT__pricing-features4_recommendation"));
        }
    }

    /** strategies - 6_i - Pricing Strategy */
    private void s_06_i() {
        // First pricing subsection, anchor 29. Cost-reduction and value-added opportunities, split
        // at 5.5, select one title/body pair. The chart, its source and two links follow.
        reportBuilder.addTitle(AbstractReportBuilder.TITLE_SMALL, res.getString("61_Pricing_strategy"), new StringBuffer().append(prefix).append(29).toString());

        int iCost = getInt("OPPORTUNITY_FOR_COST_REDUCTION");
        int iValue = getInt("OPPORTUNITY_FOR_VALUE_ADDED");
        // Both values are ints, so one pair is always added. E.g. cost 3 and value 8 select
        // pricing-pricing2.
        if (iCost < 5.5 && iValue < 5.5) {
            reportBuilder.addParagraph(items.get("report_s_06_i_pricing_pricingstrat__LT___LT__pricing-pricing1_title"), true);
            reportBuilder.addParagraph(items.get("report_s_06_i_pricing_pricingstrat__LT___LT__pricing-pricing1_body"));
        }
        if (iCost < 5.5 && iValue > 5.5) {
            reportBuilder.addParagraph(items.get("report_s_06_i_pricing_pricingstrat__LT___GT__pricing-pricing2_title"), true);
            reportBuilder.addParagraph(items.get("report_s_06_i_pricing_pricingstrat__LT___GT__pricing-pricing2_body"));
        }
        if (iCost > 5.5 && iValue < 5.5) {
            reportBuilder.addParagraph(items.get("report_s_06_i_pricing_pricingstrat__GT___LT__pricing-pricing3_title"), true);
            reportBuilder.addParagraph(items.get("report_s_06_i_pricing_pricingstrat__GT___LT__pricing-pricing3_body"));
        }
        // Both high, e.g. cost 7 and value 8, adds the pricing-pricing4 title and body.
        if (iCost > 5.5 && iValue > 5.5) {
            reportBuilder.addParagraph(items.get("report_s_06_i_pricing_pricingstrat__LT___LT__pricing-pricing4_title"), true);
            reportBuilder.addParagraph(items.get("report_s_06_i_pricing_pricingstrat__LT___LT__pricing-pricing4_body"));
        }
        reportBuilder.addParagraph(items.get("report_s_06_i_pricing_pricingstrat_pricing-pricing_charttext"));
        reportBuilder.addChartSource(pricingStrategyClass == null ? (pricingStrategyClass = loadClass("com.melnodor.mm.charts.PricingStrategy")) : pricingStrategyClass);
        reportBuilder.addParagraph(items.get("report_s_06_i_pricing_pricingstrat_pricing-pricing_chartsource"));
        // wiz/33 and wiz/34 are used only here, one for each input read above.
        reportBuilder.addLink(1, items.get("report_s_06_i_pricing_pricingstrat_pricing-pricing_costreduc_link"), "jr://wiz/33");
        reportBuilder.addLink(1, items.get("report_s_06_i_pricing_pricingstrat_pricing-pricing_valueadded_link"), "jr://wiz/34");
    }

    /** strategies - 6 - Pricing Strategy */
    private void s_06() {
        // Pricing strategy heading and intro. Then the strategy subsection (anchor 29) comes
        // before the adjustment subsection (anchor 30); swapping the two calls would swap their
        // order in the report.
        reportBuilder.addTitle(AbstractReportBuilder.TITLE_MEDIUM, res.getString("6Pricing"), new StringBuffer().append(prefix).append(28).toString());
        reportBuilder.addParagraph(items.get("report_s_06_pricing_pricingstrat_pricing-pricing_body"));
        s_06_i();
        s_06_ii();
    }

    /** strategies - 5 - Product Strategy */
    private void s_05() {
        // Product strategy heading. The title is written in every mode, then either the intro text
        // or, in demo mode, the demo text. The three subsections each check DEMO themselves, so an
        // HTML demo report shows the demo text four times in this part.
        reportBuilder.addTitle(AbstractReportBuilder.TITLE_MEDIUM, res.getString("5Product_strategy"), new StringBuffer().append(prefix).append(24).toString());
        if (!GeneratorUtil.DEMO) {
            reportBuilder.addParagraph(items.get("report_s_05_productstrat_body"));
        } else {
            demoScript();
        }
        // Subsections in anchor order: portfolio 25, investment policy 26, marketing mix 27.
        s_05_i();

        s_05_ii();

        s_05_iii();
    }

    /** strategies - 5_iii - Marketing Mix */
    private void s_05_iii() {
        // Marketing mix by lifecycle stage. The stage code is tested in two passes. The first adds
        // the statement, body and stage image; then the shared source and link are written; the
        // second adds the title and strategy text. A code other than I, G, M or D adds only the
        // intro, source and link.
        reportBuilder.addTitle(AbstractReportBuilder.TITLE_SMALL, res.getString("53_Marketing_mix"), new StringBuffer().append(prefix).append(27).toString());
        if (!GeneratorUtil.DEMO) {
            reportBuilder.addParagraph(items.get("report_s_05_iii_productstrat_mix_marketmix_body"));
            // lifecycle stage: I = introductory, G = growth, M = maturity, D = decline
            String sLife = getString("LIFECYCLE");
            if (sLife.equals("I")) {
                reportBuilder.addParagraph(items.get("report_s_05_iii_productstrat_mix_intro_marketmix1_statement"), true);
                reportBuilder.addParagraph(items.get("report_s_05_iii_productstrat_mix_intro_marketmix1_body"));
                // The path uses the JVM default locale's language, e.g.
                // "/reports/de/Charts/IntroductoryStage.png" under a German default locale, so the
                // image requested changes with the locale.
                reportBuilder.addImage("/reports/" + Locale.getDefault().getLanguage() + "/Charts/IntroductoryStage.png");
            }
            if (sLife.equals("G")) {
                reportBuilder.addParagraph(items.get("report_s_05_iii_productstrat_mix_growth_marketmix2_statement"), true);
                reportBuilder.addParagraph(items.get("report_s_05_iii_productstrat_mix_growth_marketmix2_body"));
                reportBuilder.addImage("/reports/" + Locale.getDefault().getLanguage() + "/Charts/GrowthStage.png");
            }
            if (sLife.equals("M")) {
                reportBuilder.addParagraph(items.get("report_s_05_iii_productstrat_mix_maturity_marketmix3_statement"), true);
                reportBuilder.addParagraph(items.get("report_s_05_iii_productstrat_mix_maturity_marketmix3_body"));
                reportBuilder.addImage("/reports/" + Locale.getDefault().getLanguage() + "/Charts/MaturityStage.png");
            }
            if (sLife.equals("D")) {
                reportBuilder.addParagraph(items.get("report_s_05_iii_productstrat_mix_decline_marketmix4_statement"), true);
                reportBuilder.addParagraph(items.get("report_s_05_iii_productstrat_mix_decline_marketmix4_body"));
                reportBuilder.addImage("/reports/" + Locale.getDefault().getLanguage() + "/Charts/DeclineStage.png");
            }
            // Source and link sit between the two passes, so they appear after the stage image and
            // before the stage's title and strategy.
            reportBuilder.addParagraph(items.get("report_s_05_iii_productstrat_mix_marketmix_source"));
            reportBuilder.addLink(1, items.get("report_s_05_iii_productstrat_mix_marketmix_link"), "jr://wiz/11");
            if (sLife.equals("I")) {
                reportBuilder.addParagraph(items.get("report_s_05_iii_productstrat_mix_intro_marketmix1_title"), true);
                reportBuilder.addParagraph(items.get("report_s_05_iii_productstrat_mix_intro_marketmix1_strategy"));
            }
            if (sLife.equals("G")) {
                reportBuilder.addParagraph(items.get("report_s_05_iii_productstrat_mix_growth_marketmix2_title"), true);
                reportBuilder.addParagraph(items.get("report_s_05_iii_productstrat_mix_growth_marketmix2_strategy"));
            }
            if (sLife.equals("M")) {
                reportBuilder.addParagraph(items.get("report_s_05_iii_productstrat_mix_maturity_marketmix3_title"), true);
                reportBuilder.addParagraph(items.get("report_s_05_iii_productstrat_mix_maturity_marketmix3_strategy"));
            }
            if (sLife.equals("D")) {
                reportBuilder.addParagraph(items.get("report_s_05_iii_productstrat_mix_decline_marketmix4_title"), true);
                reportBuilder.addParagraph(items.get("report_s_05_iii_productstrat_mix_decline_marketmix4_strategy"));
            }
        } else {
            demoScript();
        }
    }

    /** strategies - 5_ii - Directional Investment Policy */
    private void s_05_ii() {
        // Directional investment policy, driven by industry attractiveness and business strengths
        // read as doubles. A value of exactly 5.5 passes none of the four tests, so no variant is
        // added for it. Otherwise exactly one title/body pair is added, and the chart block
        // follows. In demo mode only the title and demo text appear.
        reportBuilder.addTitle(AbstractReportBuilder.TITLE_SMALL, res.getString("52_Directional"), new StringBuffer().append(prefix).append(26).toString());

        if (!GeneratorUtil.DEMO) {

            // getDouble casts to Double, so both fields must hold Double values; an Integer stored
            // there ends the application.
            double dInd = getDouble("INDUSTRY_ATTRACTIVNESS");
            double dBuzz = getDouble("BUSINESS_STRENGHTS");
            if (dInd < 5.5 && dBuzz < 5.5) {
                reportBuilder.addParagraph(items.get("report_s_05_ii_productstrat_investpolicy__LT___LT__directpolicy1_title"), true);
                reportBuilder.addParagraph(items.get("report_s_05_ii_productstrat_investpolicy__LT___LT__directpolicy1_body"));
            }
            // Industry high with strengths low is tested second here. E.g. industry 7.2 and
            // strengths 3.0 add directpolicy2.
            if (dInd > 5.5 && dBuzz < 5.5) {
                reportBuilder.addParagraph(items.get("report_s_05_ii_productstrat_investpolicy__LT___GT__directpolicy2_title"), true);
                reportBuilder.addParagraph(items.get("report_s_05_ii_productstrat_investpolicy__LT___GT__directpolicy2_body"));
            }
            if (dInd < 5.5 && dBuzz > 5.5) {
                reportBuilder.addParagraph(items.get("report_s_05_ii_productstrat_investpolicy__GT___LT__directpolicy3_title"), true);
                reportBuilder.addParagraph(items.get("report_s_05_ii_productstrat_investpolicy__GT___LT__directpolicy3_body"));
            }
            if (dInd > 5.5 && dBuzz > 5.5) {
                reportBuilder.addParagraph(items.get("report_s_05_ii_productstrat_investpolicy__GT___GT__directpolicy4_title"), true);
                reportBuilder.addParagraph(items.get("report_s_05_ii_productstrat_investpolicy__GT___GT__directpolicy4_body"));
            }
            reportBuilder.addParagraph(items.get("report_s_05_ii_productstrat_investpolicy_directpolicy_charttext"));
            reportBuilder.addChartSource(directionalInvestmentPolicyClass == null ? (directionalInvestmentPolicyClass = loadClass("com.melnodor.mm.charts.DirectionalInvestmentPolicy")) : directionalInvestmentPolicyClass);
            reportBuilder.addParagraph(items.get("report_s_05_ii_productstrat_investpolicy_directpolicy_source"));
            reportBuilder.addLink(1, items.get("report_s_05_ii_productstrat_investpolicy_directpolicy_attract_link"), "jr://res/Evaluations/p3");
            reportBuilder.addLink(1, items.get("report_s_05_ii_productstrat_investpolicy_directpolicy_strengths_link"), "jr://res/Evaluations/p2");

        } else {
            demoScript();
        }
    }

    /** strategies - 5_i - Portfolio Strategy */
    private void s_05_i() {
        // Portfolio strategy from relative market share and market growth. Each quadrant has a
        // statement and a strategy text. E.g. share 8 and growth 3 add bcgmatrix2. In non-demo
        // mode the quadrant number picked here equals the one a_04_i picks from the same two
        // fields and split.
        reportBuilder.addTitle(AbstractReportBuilder.TITLE_SMALL, res.getString("51_Portfolio_strategy"), new StringBuffer().append(prefix).append(25).toString());

        if (!GeneratorUtil.DEMO) {
            int iShare = getInt("MARKET_SHARE_RELATIVE");
            int iGro = getInt("MARKET_GROWTH");
            // Both are ints, so exactly one of the four quadrants applies.
            if (iShare > 5.5 && iGro > 5.5) {
                reportBuilder.addParagraph(items.get("report_s_05_i_productstrat_portfolio__GT___GT__bcgmatrix1_statment"), true);
                reportBuilder.addParagraph(items.get("report_s_05_i_productstrat_portfolio__GT___GT__bcgmatrix1_strategy"));
            }
            if (iShare > 5.5 && iGro < 5.5) {
                reportBuilder.addParagraph(items.get("report_s_05_i_productstrat_portfolio__GT___LT__bcgmatrix2_statment"), true);
                reportBuilder.addParagraph(items.get("report_s_05_i_productstrat_portfolio__GT___LT__bcgmatrix2_strategy"));
            }
            if (iShare < 5.5 && iGro > 5.5) {
                reportBuilder.addParagraph(items.get("report_s_05_i_productstrat_portfolio__LT___GT__bcgmatrix3_statment"), true);
                reportBuilder.addParagraph(items.get("report_s_05_i_productstrat_portfolio__LT___GT__bcgmatrix3_strategy"));
            }
            if (iShare < 5.5 && iGro < 5.5) {
                reportBuilder.addParagraph(items.get("report_s_05_i_productstrat_portfolio__LT___LT__bcgmatrix4_statment"), true);
                reportBuilder.addParagraph(items.get("report_s_05_i_productstrat_portfolio__LT___LT__bcgmatrix4_strategy"));
            }
            reportBuilder.addParagraph(items.get("report_s_05_i_productstrat_portfolio_bcgmatrix_charttext"));
            reportBuilder.addChartSource(bcgMatrixClass == null ? (bcgMatrixClass = loadClass("com.melnodor.mm.charts.BCGMatrix")) : bcgMatrixClass);
            reportBuilder.addParagraph(items.get("report_s_05_i_productstrat_portfolio_bcgmatrix_source"));
            // wiz/30 is also the growth link in a_06.
            reportBuilder.addLink(1, items.get("report_s_05_i_productstrat_portfolio_bcgmatrix_share_link"), "jr://wiz/29");
            reportBuilder.addLink(1, items.get("report_s_05_i_productstrat_portfolio_bcgmatrix_growth_link"), "jr://wiz/30");
        } else {
            demoScript();
        }
    }

    /** strategies - 4 - Segmentation Strategy */
    private void s_04() {
        // Segmentation. The intro and the chart block come first. The quadrant text, chosen by the
        // consumer/business and main focus ratings, comes last. Both are ints, so exactly one pair
        // is added; e.g. 6 and 6 select segmentingmarket4.
        reportBuilder.addTitle(AbstractReportBuilder.TITLE_MEDIUM, res.getString("4Segmentation"), new StringBuffer().append(prefix).append(23).toString());
        reportBuilder.addParagraph(items.get("report_s_04_segment_body"));
        // Segmentation chart
        reportBuilder.addParagraph(items.get("report_s_04_segment_segmentingmarket_charttext"));
        reportBuilder.addChartSource(segmentationClass == null ? (segmentationClass = loadClass("com.melnodor.mm.charts.Segmentation")) : segmentationClass);
        reportBuilder.addParagraph(items.get("report_s_04_segment_segmentingmarket_source"));
        reportBuilder.addLink(1, items.get("report_s_04_segment_segmentingmarket_consumer-busin_link"), "jr://wiz/24");
        reportBuilder.addLink(1, items.get("report_s_04_segment_segmentingmarket_mainfocus_link"), "jr://wiz/25");

        int iBuzz = getInt("CONSUMER_BUSINESS");
        int iFokus = getInt("MAIN_FOCUS");
        if (iBuzz < 5.5 && iFokus < 5.5) {
            reportBuilder.addParagraph(items.get("report_s_04_segment__LT___LT__segmentingmarket1_title"), true);
            reportBuilder.addParagraph(items.get("report_s_04_segment__LT___LT__segmentingmarket1_body"));
        }
        if (iBuzz < 5.5 && iFokus > 5.5) {
            reportBuilder.addParagraph(items.get("report_s_04_segment__LT___GT__segmentingmarket2_title"), true);
            reportBuilder.addParagraph(items.get("report_s_04_segment__LT___GT__segmentingmarket2_body"));
        }
        if (iBuzz > 5.5 && iFokus < 5.5) {
            reportBuilder.addParagraph(items.get("report_s_04_segment__GT___LT__segmentingmarket3_title"), true);
            reportBuilder.addParagraph(items.get("report_s_04_segment__GT___LT__segmentingmarket3_body"));
        }
        if (iBuzz > 5.5 && iFokus > 5.5) {
            reportBuilder.addParagraph(items.get("report_s_04_segment__GT___GT__segmentingmarket4_title"), true);
            reportBuilder.addParagraph(items.get("report_s_04_segment__GT___GT__segmentingmarket4_body"));
        }
    }

    /** strategies - 3 - Competitive Advantage Strategy */
    private void s_03() {
        // Competitive advantage strategy. The ratings are read first, then the chart block is
        // written, then one recommendation/body pair is chosen by scope and advantage. a_02_iii
        // reads the same two fields and splits them at > 5; for ints that split agrees with the
        // 5.5 split here.
        reportBuilder.addTitle(AbstractReportBuilder.TITLE_MEDIUM, res.getString("3Competitive"), new StringBuffer().append(prefix).append(22).toString());
        int iAdv = getInt("COMPETITIVE_ADVANTAGE");
        int iScope = getInt("COMPETITIVE_SCOPE");
        reportBuilder.addParagraph(items.get("report_s_03_adv_competadvstrat_charttext"));
        reportBuilder.addChartSource(competitiveAdvantageClass == null ? (competitiveAdvantageClass = loadClass("com.melnodor.mm.charts.CompetitiveAdvantage")) : competitiveAdvantageClass);
        reportBuilder.addParagraph(items.get("report_s_03_adv_competadvstrat_source"));
        reportBuilder.addLink(1, items.get("report_s_03_adv_competadvstrat_competadvantage_link"), "jr://wiz/32");
        reportBuilder.addLink(1, items.get("report_s_03_adv_competadvstrat_competscope_link"), "jr://wiz/26");

        // Scope high with advantage low is tested first. E.g. scope 9 and advantage 2 add
        // competadvstrat1.
        if (iScope > 5.5 && iAdv < 5.5) {
            reportBuilder.addParagraph(items.get("report_s_03_adv__GT___LT__competadvstrat1_recommendation"), true);
            reportBuilder.addParagraph(items.get("report_s_03_adv__GT___LT__competadvstrat1_body"));
        }
        if (iScope < 5.5 && iAdv < 5.5) {
            reportBuilder.addParagraph(items.get("report_s_03_adv__LT___LT__competadvstrat2_recommendation"), true);
            reportBuilder.addParagraph(items.get("report_s_03_adv__LT___LT__competadvstrat2_body"));
        }
        if (iScope > 5.5 && iAdv > 5.5) {
            reportBuilder.addParagraph(items.get("report_s_03_adv__GT___GT__competadvstrat3_recommendation"), true);
            reportBuilder.addParagraph(items.get("report_s_03_adv__GT___GT__competadvstrat3_body"));
        }
        if (iScope < 5.5 && iAdv > 5.5) {
            reportBuilder.addParagraph(items.get("report_s_03_adv__LT___GT__competadvstrat4_recommendation"), true);
            reportBuilder.addParagraph(items.get("report_s_03_adv__LT___GT__competadvstrat4_body"));
        }
    }

    /** strategies - 2 - Reaction to Market Forces */
    private void s_02() {
        // Reaction to market forces. A statement is chosen from a combined threat score and buyer
        // bargaining power. Then come the chart, a list of threat sources with banded links, and
        // the power link. Finally come two body paragraphs for the same quadrant.
        reportBuilder.addTitle(AbstractReportBuilder.TITLE_MEDIUM, res.getString("2Reaction_to_market"), new StringBuffer().append(prefix).append(21).toString());
        reportBuilder.addParagraph(items.get("report_s_02_reaction_body"));
        // The new-entrants rating is reversed by 11 - x, the substitutes rating is added, and the
        // result is halved. The arithmetic is in double because getDouble returns double, so the
        // fraction survives the division. E.g. entrants 3 and substitutes 6 give (11 - 3 + 6) / 2
        // = 7.0, which counts as high.
        double dThreat = (11 - getDouble("THREAT_OF_NEW_ENTRANTS") + getInt("THREAT_OF_SUBSTITUTES")) / 2;
        double dBargain = getDouble("BARGAINING_POWER_OF_BUYERS");
        // The high side uses >= 5.5, so every pair of values falls in exactly one quadrant. E.g.
        // entrants 2 and substitutes 2 give (11 - 2 + 2) / 2 = 5.5, which counts as high.
        if (dThreat < 5.5 && dBargain < 5.5) {
            reportBuilder.addParagraph(items.get("report_s_02_reaction__LT___LT__marketforces1_statement"), true);
        }
        if (dThreat >= 5.5 && dBargain < 5.5) {
            reportBuilder.addParagraph(items.get("report_s_02_reaction__LT___GT__marketforces2_statement"), true);
        }
        if (dThreat < 5.5 && dBargain >= 5.5) {
            reportBuilder.addParagraph(items.get("report_s_02_reaction__GT___LT__marketforces3_statement"), true);
        }
        if (dThreat >= 5.5 && dBargain >= 5.5) {
            reportBuilder.addParagraph(items.get("report_s_02_reaction__GT___GT__marketforces4_statement"), true);
        }

        // Reaction to Market Forces chart
        reportBuilder.addParagraph(items.get("report_s_02_reaction_marketforces_charttext"));
        reportBuilder.addChartSource(reactionToMarketForcesClass == null ? (reactionToMarketForcesClass = loadClass("com.melnodor.mm.charts.ReactionToMarketForces")) : reactionToMarketForcesClass);

        reportBuilder.addParagraph(items.get("report_s_02_reaction_marketforces_source"));
        // Sources here
        reportBuilder.addListElement(items.get("report_s_02_reaction_marketforces_threat_link"));
        reportBuilder.closeListSection();
        // The entrants link is chosen from the raw rating, not the reversed one used for dThreat.
        // The bands are below 4, 4 to 7 inclusive, and above 7, covering every double. All three
        // bands share one target and differ only in label.
        double d = getDouble("THREAT_OF_NEW_ENTRANTS");
        if (d < 4.0) {
            reportBuilder.addLink(2, items.get("chart_r3_potential_newentr__LT_4_link"), "jr://res/Evaluations/r34");
        }
        if (d >= 4.0 && d <= 7.0) {
            reportBuilder.addLink(2, items.get("chart_r3_potential_newentr__GT__EQ_4_link"), "jr://res/Evaluations/r34");
        }
        if (d > 7.0) {
            reportBuilder.addLink(2, items.get("chart_r3_potential_newentr__GT_7_link"), "jr://res/Evaluations/r34");
        }
        // Same three bands for the int substitutes rating. E.g. 5 picks the substitutes_5_7 label;
        // all three bands point to wiz/40.
        int i = getInt("THREAT_OF_SUBSTITUTES");
        if (i < 4) {
            reportBuilder.addLink(2, items.get("chart_r3_potential_substitutes_1_4_link"), "jr://wiz/40");
        }
        if (i >= 4 && i <= 7) {
            reportBuilder.addLink(2, items.get("chart_r3_potential_substitutes_5_7_link"), "jr://wiz/40");
        }
        if (i > 7) {
            reportBuilder.addLink(2, items.get("chart_r3_potential_substitutes_8_10_link"), "jr://wiz/40");
        }
        // The bargaining-power link is written at level 1 again, after the level 2 links.
        reportBuilder.addLink(1, items.get("report_s_02_reaction_marketforces_power_link"), "jr://res/Evaluations/r31");

        // The quadrant tests are repeated so the bodies come after the chart and sources while the
        // statement came before them. These tests must stay identical to the earlier ones, or the
        // statement and its bodies would describe different quadrants.
        if (dThreat < 5.5 && dBargain < 5.5) {
            reportBuilder.addParagraph(items.get("report_s_02_reaction__LT___LT__marketforces1_body1"));
            reportBuilder.addParagraph(items.get("report_s_02_reaction__LT___LT__marketforces1_body2"));
        }
        if (dThreat >= 5.5 && dBargain < 5.5) {
            reportBuilder.addParagraph(items.get("report_s_02_reaction__LT___GT__marketforces2_body1"));
            reportBuilder.addParagraph(items.get("report_s_02_reaction__LT___GT__marketforces2_body2"));
        }
        if (dThreat < 5.5 && dBargain >= 5.5) {
            reportBuilder.addParagraph(items.get("report_s_02_reaction__GT___LT__marketforces3_body1"));
            reportBuilder.addParagraph(items.get("report_s_02_reaction__GT___LT__marketforces3_body2"));
        }
        if (dThreat >= 5.5 && dBargain >= 5.5) {
            reportBuilder.addParagraph(items.get("report_s_02_reaction__GT___GT__marketforces4_body1"));
            reportBuilder.addParagraph(items.get("report_s_02_reaction__GT___GT__marketforces4_body2"));
        }
    }

    /** strategies - 1 - Growth Strategy */
    private void s_01() {
        // Growth strategy from two letter codes, N or E: whether the offering is newly developed,
        // and the market type. Each of the four combinations adds a title and three or five body
        // paragraphs. Any other pair of codes adds only the intro, and demo mode replaces all of
        // it with demoScript.
        reportBuilder.addTitle(AbstractReportBuilder.TITLE_MEDIUM, res.getString("1Growth_strategy"), new StringBuffer().append(prefix).append(20).toString());

        if (!GeneratorUtil.DEMO) {
            reportBuilder.addParagraph(items.get("report_s_01_growth_growthstrat_body"));

            String sNewDev = getString("IS_NEWLY_DEVELOPED");
            String sMarketType = getString("MARKET_TYPE");

            // N with N is the only combination with five body paragraphs.
            if (sNewDev.equals("N") && sMarketType.equals("N")) {
                reportBuilder.addParagraph(items.get("report_s_01_growth_n_n_growthstrat1_title"), true);
                reportBuilder.addParagraph(items.get("report_s_01_growth_n_n_growthstrat1_body1"));
                reportBuilder.addParagraph(items.get("report_s_01_growth_n_n_growthstrat1_body2"));
                reportBuilder.addParagraph(items.get("report_s_01_growth_n_n_growthstrat1_body3"));
                reportBuilder.addParagraph(items.get("report_s_01_growth_n_n_growthstrat1_body4"));
                reportBuilder.addParagraph(items.get("report_s_01_growth_n_n_growthstrat1_body5"));
            }
            if (sNewDev.equals("E") && sMarketType.equals("N")) {
                reportBuilder.addParagraph(items.get("report_s_01_growth_n_ex_growthstrat2_title"), true);
                reportBuilder.addParagraph(items.get("report_s_01_growth_ex_n_growthstrat2_body1"));
                reportBuilder.addParagraph(items.get("report_s_01_growth_ex_n_growthstrat2_body2"));
                reportBuilder.addParagraph(items.get("report_s_01_growth_ex_n_growthstrat2_body3"));
            }
            if (sNewDev.equals("N") && sMarketType.equals("E")) {
                reportBuilder.addParagraph(items.get("report_s_01_growth_n_ex_growthstrat3_title"), true);
                reportBuilder.addParagraph(items.get("report_s_01_growth_n_ex_growthstrat3_body1"));
                reportBuilder.addParagraph(items.get("report_s_01_growth_n_ex_growthstrat3_body2"));
                reportBuilder.addParagraph(items.get("report_s_01_growth_n_ex_growthstrat3_body3"));
            }
            if (sNewDev.equals("E") && sMarketType.equals("E")) {
                reportBuilder.addParagraph(items.get("report_s_01_growth_ex_n_growthstrat4_title"), true);
                reportBuilder.addParagraph(items.get("report_s_01_growth_ex_n_growthstrat4_body1"));
                reportBuilder.addParagraph(items.get("report_s_01_growth_ex_n_growthstrat4_body2"));
                reportBuilder.addParagraph(items.get("report_s_01_growth_ex_n_growthstrat4_body3"));
            }
        } else {
            demoScript();
        }
    }

    /** analysis - 6 - Promotion */
    private void a_06() {
        // Promotion analysis has two headings, anchors 17 and 18. The intro and the chart block
        // come first, then one statement/body pair chosen by promotional ability and market
        // growth. E.g. ability 7 and growth 2 add lifecyclepromo2.
        reportBuilder.addTitle(AbstractReportBuilder.TITLE_MEDIUM, res.getString("6Promotion"), new StringBuffer().append(prefix).append(17).toString());
        reportBuilder.addParagraph(items.get("report_a_06_promotion_body"));
        reportBuilder.addTitle(AbstractReportBuilder.TITLE_MEDIUM, res.getString("61_Promotional"), new StringBuffer().append(prefix).append(18).toString());
        reportBuilder.addParagraph(items.get("report_a_06_i_promotion_promosuit_lifecyclepromo_body"));

        reportBuilder.addParagraph(items.get("report_a_06_i_promotion_promosuit_lifecyclepromo_chattext"));
        reportBuilder.addChartSource(promotionAndLifecycleClass == null ? (promotionAndLifecycleClass = loadClass("com.melnodor.mm.charts.PromotionAndLifecycle")) : promotionAndLifecycleClass);
        reportBuilder.addParagraph(items.get("report_a_06_i_promotion_promosuit_source"));
        reportBuilder.addLink(1, items.get("report_a_06_i_promotion_promosuit_lifecyclepromo_ability_link"), "jr://wiz/36");
        reportBuilder.addLink(1, items.get("report_a_06_i_promotion_promosuit_lifecyclepromo_growth_link"), "jr://wiz/30");

        int iAbility = getInt("PROMOTIONAL_ABILITY");
        int iGrowth = getInt("MARKET_GROWTH");
        // Both values are ints, so exactly one of the four pairs is added.
        if (iAbility < 5.5 && iGrowth < 5.5) {
            reportBuilder.addParagraph(items.get("report_a_06_i_promotion_promosuit__LT___LT__lifecyclepromo1_statement"), true);
            reportBuilder.addParagraph(items.get("report_a_06_i_promotion_promosuit__LT___LT__lifecyclepromo1_body"));
        }
        if (iAbility > 5.5 && iGrowth < 5.5) {
            reportBuilder.addParagraph(items.get("report_a_06_i_promotion_promosuit__GT___LT__lifecyclepromo2_statement"), true);
            reportBuilder.addParagraph(items.get("report_a_06_i_promotion_promosuit__GT___LT__lifecyclepromo2_body"));
        }
        if (iAbility < 5.5 && iGrowth > 5.5) {
            reportBuilder.addParagraph(items.get("report_a_06_i_promotion_promosuit__LT___GT__lifecyclepromo3_statement"), true);
            reportBuilder.addParagraph(items.get("report_a_06_i_promotion_promosuit__LT___GT__lifecyclepromo3_body"));
        }
        if (iAbility > 5.5 && iGrowth > 5.5) {
            reportBuilder.addParagraph(items.get("report_a_06_i_promotion_promosuit__GT___GT__lifecyclepromo4_statement"), true);
            reportBuilder.addParagraph(items.get("report_a_06_i_promotion_promosuit__GT___GT__lifecyclepromo4_body"));
        }
    }

    /** analysis - 5 - Pricing */
    private void a_05() {
        // Pricing analysis heading and six fixed paragraphs. Then pricing policy (anchor 15) comes
        // before pricing fit (anchor 16).
        reportBuilder.addTitle(AbstractReportBuilder.TITLE_MEDIUM, res.getString("5Pricing"), new StringBuffer().append(prefix).append(14).toString());
        reportBuilder.addParagraph(items.get("report_a_05_pricing_body1"));
        reportBuilder.addParagraph(items.get("report_a_05_pricing_body2"));
        reportBuilder.addParagraph(items.get("report_a_05_pricing_body3"));
        reportBuilder.addParagraph(items.get("report_a_05_pricing_body4"));
        reportBuilder.addParagraph(items.get("report_a_05_pricing_body5"));
        reportBuilder.addParagraph(items.get("report_a_05_pricing_body6"));
        a_05_i();
        a_05_ii();
    }

    /** analysis - 5_ii - pricing fit */
    private void a_05_ii() {
        // Pricing fit on a three-by-three grid. Price rate and performance each fall below 4,
        // within 4 to 7 inclusive, or above 7, and the pair selects one of nine body/statement
        // pairs. The body comes before the statement, the reverse of most sections. For ints the
        // nine tests cover every pair exactly once.
        reportBuilder.addTitle(AbstractReportBuilder.TITLE_SMALL, res.getString("52_Pricing_fit"), new StringBuffer().append(prefix).append(16).toString());

        if (!GeneratorUtil.DEMO) {
            // E.g. price 8 and performance 5 pass only the price-above-7, performance-4-to-7 test,
            // adding perform8.
            int iPrice = getInt("PRICE_RATE");
            int iPerformence = getInt("PERFORMANCE");
            if (iPrice < 4 && iPerformence < 4) {
                reportBuilder.addParagraph(items.get("report_a_05_ii_pricing_fit_price_LT_4_perform_LT_4_pricing-price-perform1_body"));
                reportBuilder.addParagraph(items.get("report_a_05_ii_pricing_fit_price_LT_4_perform_LT_4_pricing-price-perform1_statement"), true);
            }
            if (iPrice < 4 && iPerformence >= 4 && iPerformence <= 7) {
                reportBuilder.addParagraph(items.get("report_a_05_ii_pricing_fit_price_LT_4_perform_LT_4__GT_7_pricing-price-perform2_body"));
                reportBuilder.addParagraph(items.get("report_a_05_ii_pricing_fit_price_LT_4_perform_LT_4__GT_7_pricing-price-perform2_statement"), true);
            }
            if (iPrice < 4 && iPerformence > 7) {
                reportBuilder.addParagraph(items.get("report_a_05_ii_pricing_fit_price_LT_4_perform_GT_7_pricing-price-perform3_body"));
                reportBuilder.addParagraph(items.get("report_a_05_ii_pricing_fit_price_LT_4_perform_GT_7_pricing-price-perform3_statement"), true);
            }
            if (iPrice >= 4 && iPrice <= 7 && iPerformence < 4) {
                reportBuilder.addParagraph(items.get("report_a_05_ii_pricing_fit_price_GT_4__LT_7_perform_LT_4_pricing-price-perform4_body"));
                reportBuilder.addParagraph(items.get("report_a_05_ii_pricing_fit_price_GT_4__LT_7_perform_LT_4_pricing-price-perform4_statement"), true);
            }
            if (iPrice >= 4 && iPrice <= 7 && iPerformence >= 4 && iPerformence <= 7) {
                reportBuilder.addParagraph(items.get("report_a_05_ii_pricing_fit_price_GT_4__LT_7_perform_GT_4__LT_7_pricing-price-perform5_body"));
                reportBuilder.addParagraph(items.get("report_a_05_ii_pricing_fit_price_GT_4__LT_7_perform_GT_4__LT_7_pricing-price-perform5_statement"), true);
            }
            if (iPrice >= 4 && iPrice <= 7 && iPerformence > 7) {
                reportBuilder.addParagraph(items.get("report_a_05_ii_pricing_fit_price_GT_4__LT_7_perform_GT_7_pricing-price-perform6_body"));
                reportBuilder.addParagraph(items.get("report_a_05_ii_pricing_fit_price_GT_4__LT_7_perform_GT_7_pricing-price-perform6_statement"), true);
            }
            if (iPrice > 7 && iPerformence < 4) {
                reportBuilder.addParagraph(items.get("report_a_05_ii_pricing_fit_price_GT_7_perform_LT_4_pricing-price-perform7_body"));
                reportBuilder.addParagraph(items.get("report_a_05_ii_pricing_fit_price_GT_7_perform_LT_4_pricing-price-perform7_statement"), true);
            }
            if (iPrice > 7 && iPerformence >= 4 && iPerformence <= 7) {
                reportBuilder.addParagraph(items.get("report_a_05_ii_pricing_fit_price_GT_7_perform_GT_4__LT_7_pricing-price-perform8_body"));
                reportBuilder.addParagraph(items.get("report_a_05_ii_pricing_fit_price_GT_7_perform_GT_4__LT_7_pricing-price-perform8_statement"), true);
            }
            if (iPrice > 7 && iPerformence > 7) {
                reportBuilder.addParagraph(items.get("report_a_05_ii_pricing_fit_price_GT_7_perform_GT_7_pricing-price-perform9_body"));
                reportBuilder.addParagraph(items.get("report_a_05_ii_pricing_fit_price_GT_7_perform_GT_7_pricing-price-perform9_statement"), true);
            }
            // The chart text, chart, source and links for price and performance follow whichever
            // cell was chosen.
            reportBuilder.addParagraph(items.get("report_a_05_ii_pricing_fit_pricing-price-perform_charttext"));
            reportBuilder.addChartSource(priceAndPerformanceClass == null ? (priceAndPerformanceClass = loadClass("com.melnodor.mm.charts.PriceAndPerformance")) : priceAndPerformanceClass);
            reportBuilder.addParagraph(items.get("report_a_05_ii_pricing_fit_pricing-price-perform_source"));
            reportBuilder.addLink(1, items.get("report_a_05_ii_pricing_fit_pricing-price-perform_price_link"), "jr://wiz/5");
            reportBuilder.addLink(1, items.get("report_a_05_ii_pricing_fit_pricing-price-perform_performance_link"), "jr://wiz/6");
        } else {
            demoScript();
        }
    }

    /** analysis - 5_i - pricing policy */
    private void a_05_i() {
        // Pricing policy. The intro comes first, then one title/body pair from price awareness and
        // price rate split at 5.5, then the chart block. a_05_ii reads PRICE_RATE with a
        // three-band split instead, so e.g. a rate of 5 counts as low here but as middle there.
        reportBuilder.addTitle(AbstractReportBuilder.TITLE_SMALL, res.getString("51_Pricing_policy"), new StringBuffer().append(prefix).append(15).toString());

        reportBuilder.addParagraph(items.get("report_a_05_i_pricing_policy_body"));

        int iAwareness = getInt("PRICE_AWARENESS");
        int iRate = getInt("PRICE_RATE");
        // Both values are ints, so exactly one pair is added; e.g. awareness 8 and rate 3 select
        // pricing-price3.
        if (iAwareness < 5.5 && iRate < 5.5) {
            reportBuilder.addParagraph(items.get("report_a_05_i_pricing_policy__LT___LT__pricing-price1_title"), true);
            reportBuilder.addParagraph(items.get("report_a_05_i_pricing_policy__LT___LT__pricing-price1_body"));
        }
        if (iAwareness < 5.5 && iRate > 5.5) {
            reportBuilder.addParagraph(items.get("report_a_05_i_pricing_policy__LT___GT__pricing-price2_title"), true);
            reportBuilder.addParagraph(items.get("report_a_05_i_pricing_policy__LT___GT__pricing-price2_body"));
        }
        if (iAwareness > 5.5 && iRate < 5.5) {
            reportBuilder.addParagraph(items.get("report_a_05_i_pricing_policy__GT___LT__pricing-price3_title"), true);
            reportBuilder.addParagraph(items.get("report_a_05_i_pricing_policy__GT___LT__pricing-price3_body"));
        }
        if (iAwareness > 5.5 && iRate > 5.5) {
            reportBuilder.addParagraph(items.get("report_a_05_i_pricing_policy__GT___GT__pricing-price4_title"), true);
            reportBuilder.addParagraph(items.get("report_a_05_i_pricing_policy__GT___GT__pricing-price4_body"));
        }

        // Price awareness chart
        reportBuilder.addParagraph(items.get("report_a_05_i_pricing_policy_pricing-price_charttext"));
        reportBuilder.addChartSource(priceAwarenessClass == null ? (priceAwarenessClass = loadClass("com.melnodor.mm.charts.PriceAwareness")) : priceAwarenessClass);
        reportBuilder.addParagraph(items.get("report_a_05_i_pricing_policy_pricing-price_source"));
        reportBuilder.addLink(1, items.get("report_a_05_i_pricing_policy_awareness_link"), "jr://wiz/17");
        reportBuilder.addLink(1, items.get("report_a_05_i_pricing_policy_pricecharged_link"), "jr://wiz/5");
    }

    /** analysis - 4 - product */
    private void a_04() {
        // Product analysis heading and intro, then subsections with anchors 11, 12 and 13 in that
        // order.
        reportBuilder.addTitle(AbstractReportBuilder.TITLE_MEDIUM, res.getString("4Product"), new StringBuffer().append(prefix).append(10).toString());
        reportBuilder.addParagraph(items.get("report_a_04_product_body"));

        a_04_i();
        a_04_ii();
        a_04_iii();
    }

    // analysis - 4_iii - positioning in consumers' minds
    private void a_04_iii() {
        // Positioning in consumers' minds. The intro and the chart block come first. Then one
        // observation paragraph, with no title paragraph, is chosen by the image and features
        // ratings split at 5.5. Demo mode shows only the title and demo text.
        reportBuilder.addTitle(AbstractReportBuilder.TITLE_SMALL, res.getString("43_Positioning_in"), new StringBuffer().append(prefix).append(13).toString());
        if (!GeneratorUtil.DEMO) {
            reportBuilder.addParagraph(items.get("report_a_04_iii_product_consum_body"));

            reportBuilder.addParagraph(items.get("report_a_04_iii_product_consum_positionconsum_charttext"));
            reportBuilder.addChartSource(positioningInConsumersMindsClass == null ? (positioningInConsumersMindsClass = loadClass("com.melnodor.mm.charts.PositioningInConsumersMinds")) : positioningInConsumersMindsClass);
            reportBuilder.addParagraph(items.get("report_a_04_iii_product_consum_positionconsum_source"));
            reportBuilder.addLink(1, items.get("report_a_04_iii_product_consum_positionconsum_image_link"), "jr://wiz/12");
            reportBuilder.addLink(1, items.get("report_a_04_iii_product_consum_positionconsum_features_link"), "jr://wiz/7");

            // Both are ints, so exactly one observation is added. E.g. image 3 and features 9
            // select positionconsum2.
            int iImg = getInt("IMAGE");
            int iFeat = getInt("FEATURES");
            if (iImg < 5.5 && iFeat < 5.5) {
                reportBuilder.addParagraph(items.get("report_a_04_iii_product_consum__LT___LT__positionconsum1_observation"));
            }
            if (iImg < 5.5 && iFeat > 5.5) {
                reportBuilder.addParagraph(items.get("report_a_04_iii_product_consum__LT___GT__positionconsum2_observation"));
            }
            if (iImg > 5.5 && iFeat < 5.5) {
                reportBuilder.addParagraph(items.get("report_a_04_iii_product_consum__GT___LT__positionconsum3_observation"));
            }
            if (iImg > 5.5 && iFeat > 5.5) {
                reportBuilder.addParagraph(items.get("report_a_04_iii_product_consum__GT___GT__positionconsum4_observation"));
            }
        } else {
            demoScript();
        }
    }

    // analysis - 4_ii - positioning against the competition
    private void a_04_ii() {
        // Positioning against the competition. The chart block has six input links, followed by a
        // statement/body pair. The field is read through getInt, so it must hold an Integer.
        reportBuilder.addTitle(AbstractReportBuilder.TITLE_SMALL, res.getString("42_Positioning"), new StringBuffer().append(prefix).append(12).toString());

        // EvalParam7 selects which positioning statement is shown
        if (!GeneratorUtil.DEMO) {
            reportBuilder.addParagraph(items.get("report_a_04_ii_product_comp_positioncomp_charttext"));
            reportBuilder.addChartSource(positioningAgainstCompetitionClass == null ? (positioningAgainstCompetitionClass = loadClass("com.melnodor.mm.charts.PositioningAgainstCompetition")) : positioningAgainstCompetitionClass);
            reportBuilder.addParagraph(items.get("report_a_04_ii_product_comp_positioncomp_source"));
            reportBuilder.addLink(1, items.get("report_a_04_ii_product_comp_positioncomp_performance_link"), "jr://wiz/6");
            reportBuilder.addLink(1, items.get("report_a_04_ii_product_comp_positioncomp_features_link"), "jr://wiz/7");
            reportBuilder.addLink(1, items.get("report_a_04_ii_product_comp_positioncomp_serviceability_link"), "jr://wiz/10");
            reportBuilder.addLink(1, items.get("report_a_04_ii_product_comp_positioncomp_brandrecog_link"), "jr://wiz/8");
            reportBuilder.addLink(1, items.get("report_a_04_ii_product_comp_positioncomp_price_link"), "jr://wiz/5");
            reportBuilder.addLink(1, items.get("report_a_04_ii_product_comp_positioncomp_reliability_link"), "jr://wiz/9");
            // Any value other than 1, 2 or 3 leaves this section with the chart block only.
            int iEval7 = getInt("EvalParam7");
            switch (iEval7) {
                case 1:
                    reportBuilder.addParagraph(items.get("report_a_04_ii_product_comp_positioncomp_impove_goodpos1_statement"), true);
                    reportBuilder.addParagraph(items.get("report_a_04_ii_product_comp_impove_positioncomp_goodpos1_body"));
                    break;
                case 2:
                    reportBuilder.addParagraph(items.get("report_a_04_ii_product_comp_positioncomp_improve2_statement"), true);
                    reportBuilder.addParagraph(items.get("report_a_04_ii_product_comp_positioncomp_improve2_body"));
                    break;
                case 3:
                    reportBuilder.addParagraph(items.get("report_a_04_ii_product_comp_positioncomp_goodpos3_statement"), true);
                    reportBuilder.addParagraph(items.get("report_a_04_ii_product_comp_positioncomp_goodpos3_body"));
                    break;
                default:
                    break; // statement is absent

            }
        } else {
            demoScript();
        }
    }

    // analysis - 4_i - portfolio position
    private void a_04_i() {
        // Portfolio position. Two fixed paragraphs come first, then one eval/body pair from
        // relative market share and growth, each split at 5.5. E.g. share 3 and growth 8 add
        // bcgmatrix3.1. No chart is written in this subsection.
        reportBuilder.addTitle(AbstractReportBuilder.TITLE_SMALL, res.getString("41_Portfolio_position"), new StringBuffer().append(prefix).append(11).toString());
        int iRel = getInt("MARKET_SHARE_RELATIVE");
        int iGrow = getInt("MARKET_GROWTH");
        reportBuilder.addParagraph(items.get("report_a_04_i_product_portfolio_body1"));
        reportBuilder.addParagraph(items.get("report_a_04_i_product_portfolio_body2"));
        if (iRel > 5.5 && iGrow > 5.5) {
            reportBuilder.addParagraph(items.get("report_a_04_i_product_portfolio__GT___GT__bcgmatrix1.1_eval"), true);
            reportBuilder.addParagraph(items.get("report_a_04_i_product_portfolio__GT___GT__bcgmatrix1.1_body"));
        }
        if (iRel > 5.5 && iGrow < 5.5) {
            reportBuilder.addParagraph(items.get("report_a_04_i_product_portfolio__GT___LT__bcgmatrix2.1_eval"), true);
            reportBuilder.addParagraph(items.get("report_a_04_i_product_portfolio__GT___LT__bcgmatrix2.1_body"));
        }
        if (iRel < 5.5 && iGrow > 5.5) {
            reportBuilder.addParagraph(items.get("report_a_04_i_product_portfolio__LT___GT__bcgmatrix3.1_eval"), true);
            reportBuilder.addParagraph(items.get("report_a_04_i_product_portfolio__LT___GT__bcgmatrix3.1_body"));
        }
        if (iRel < 5.5 && iGrow < 5.5) {
            reportBuilder.addParagraph(items.get("report_a_04_i_product_portfolio__LT___LT__bcgmatrix4.1_eval"), true);
            reportBuilder.addParagraph(items.get("report_a_04_i_product_portfolio__LT___LT__bcgmatrix4.1_body"));
        }
    }

    // analysis - 3 - business strengths
    private void a_03() {
        // Business strengths as one sum of four ratings. 16 and 28 are four times 4 and 7, so the
        // bands correspond to an average below 4, from 4 to 7, or above 7, as the keys name them.
        reportBuilder.addTitle(AbstractReportBuilder.TITLE_MEDIUM, res.getString("3Business_strengths"), new StringBuffer().append(prefix).append(9).toString());
        // VALUE_OF_OFFERING is a double, so the sum is double and the three tests cover every
        // result. E.g. 5.5 + 6 + 4 + 3 = 18.5 selects the average text.
        double d = getDouble("VALUE_OF_OFFERING") + (getInt("MARKET_SHARE_RELATIVE") + getInt("REPUTATION")) + getInt("CUSTOMER_LOYALTY");
        if (d < 16.0) {
            reportBuilder.addParagraph(items.get("report_a_03_businessstrengths_businstren_mediocre__LT_4_body"));
        }
        if (d >= 16.0 && d <= 28.0) {
            reportBuilder.addParagraph(items.get("report_a_03_businessstrengths_businstren_average__GT__EQ_4__LT__EQ_7_body"));
        }
        if (d > 28.0) {
            reportBuilder.addParagraph(items.get("report_a_03_businessstrengths_businstren_significant__GT_7_body"));
        }
    }

    // analysis - 2 - industry and competition
    private void a_02() {
        // Industry and competition heading and intro, then profit potential (5), industry
        // advantages (6), type of advantage (7) and competitor analysis (8).
        reportBuilder.addTitle(AbstractReportBuilder.TITLE_MEDIUM, res.getString("2Industry_and"), new StringBuffer().append(prefix).append(4).toString());
        reportBuilder.addParagraph(items.get("report_a_02_industrycomp_body"));
        a_02_i();
        a_02_ii();
        a_02_iii();
        a_02_iv();
    }

    // analysis - 2_iv - competitor analysis
    private void a_02_iv() {
        // Competitor analysis makes no rating-based choice. It writes the same intro paragraphs,
        // chart, source, two links and four statement groups in a fixed order.
        reportBuilder.addTitle(AbstractReportBuilder.TITLE_SMALL, res.getString("24_Competitor"), new StringBuffer().append(prefix).append(8).toString());
        reportBuilder.addParagraph(items.get("report_a_02_iv_industrycomp_analysis_competanalysis_body1"));
        reportBuilder.addParagraph(items.get("report_a_02_iv_industrycomp_analysis_competanalysis_body2"));
        reportBuilder.addParagraph(items.get("report_a_02_iv_1_industrycomp_analysis_competanalysis_body"));
        // Competitors analysis chart
        reportBuilder.addChartSource(competitorAnalysisClass == null ? (competitorAnalysisClass = loadClass("com.melnodor.mm.charts.CompetitorAnalysis")) : competitorAnalysisClass);
        reportBuilder.addParagraph(items.get("report_a_02_iv_1_industrycomp_analysis_competanalysis_source"));
        // The value link goes to an evaluation page, while the reputation link goes to wiz/31.
        reportBuilder.addLink(1, items.get("report_a_02_iv_1_industrycomp_analysis_competanalysis_value_link"), "jr://res/Evaluations/r21");
        reportBuilder.addLink(1, items.get("report_a_02_iv_1_industrycomp_analysis_competanalysis_reputation_link"), "jr://wiz/31");

        // Four statement/body groups follow, each statement written with the true flag like the
        // titles elsewhere.
        reportBuilder.addParagraph(items.get("report_a_02_iv_2_industrycomp_analysis_competanalysis_statement1"), true);
        reportBuilder.addParagraph(items.get("report_a_02_iv_2_industrycomp_analysis_competanalysis_high-bet_body1"));
        reportBuilder.addParagraph(items.get("report_a_02_iv_2_industrycomp_analysis_competanalysis_high-bet_body2"));
        reportBuilder.addParagraph(items.get("report_a_02_iv_2_industrycomp_analysis_competanalysis_statement2"), true);
        reportBuilder.addParagraph(items.get("report_a_02_iv_2_industrycomp_analysis_competanalysis_low-bet_body1"));
        reportBuilder.addParagraph(items.get("report_a_02_iv_2_industrycomp_analysis_competanalysis_low-bet_body2"));
        reportBuilder.addParagraph(items.get("report_a_02_iv_2_industrycomp_analysis_competanalysis_statement3"), true);
        reportBuilder.addParagraph(items.get("report_a_02_iv_2_industrycomp_analysis_competanalysis_high-wor_body1"));
        reportBuilder.addParagraph(items.get("report_a_02_iv_2_industrycomp_analysis_competanalysis_low-wor_body3"));
        reportBuilder.addParagraph(items.get("report_a_02_iv_2_industrycomp_analysis_competanalysis_statement4"), true);
        reportBuilder.addParagraph(items.get("report_a_02_iv_2_industrycomp_analysis_competanalysis_low-wor_body"));
    }

    // analysis - 2_iii - type of competitive advantage
    private void a_02_iii() {
        // Type of competitive advantage from the scope and advantage ints, split at > 5 and <= 5.
        // For ints this is the same boundary as the 5.5 split used in s_03. E.g. scope 6 and
        // advantage 5 add competadv1.
        reportBuilder.addTitle(AbstractReportBuilder.TITLE_SMALL, res.getString("23_Type_of"), new StringBuffer().append(prefix).append(7).toString());
        reportBuilder.addParagraph(items.get("report_a_02_iii_industrycomp_compet_body"));
        int scope = getInt("COMPETITIVE_SCOPE");
        int advantage = getInt("COMPETITIVE_ADVANTAGE");
        if (scope > 5 && advantage <= 5) {
            reportBuilder.addParagraph(items.get("report_a_02_iii_industrycomp_compet__GT___LT__competadv1_statement"), true);
            reportBuilder.addParagraph(items.get("report_a_02_iii_industrycomp_compet__GT___LT__competadv1_body"));
        }
        if (scope <= 5 && advantage <= 5) {
            reportBuilder.addParagraph(items.get("report_a_02_iii_industrycomp_compet__LT___LT__competadv2_statement"), true);
            reportBuilder.addParagraph(items.get("report_a_02_iii_industrycomp_compet__LT___LT__competadv2_body"));
        }
        if (scope > 5 && advantage > 5) {
            reportBuilder.addParagraph(items.get("report_a_02_iii_industrycomp_compet__GT___GT__competadv3_statement"), true);
            reportBuilder.addParagraph(items.get("report_a_02_iii_industrycomp_compet__GT___GT__competadv3_body"));
        }
        if (scope <= 5 && advantage > 5) {
            reportBuilder.addParagraph(items.get("report_a_02_iii_industrycomp_compet__LT___GT__competadv4_statement"), true);
            reportBuilder.addParagraph(items.get("report_a_02_iii_industrycomp_compet__LT___GT__competadv4_body"));
        }
    }

    // SIZE-OF-ADVANTAGE > 5.5 and WAYS-TO-OBTAIN-ADVANTAGE > 5.5
    private void a_02_ii_4() {
        // Both-high variant. The statement and the first body come first, then the shared chart
        // block from indAdv, then the second body. indAdv must stay between the two bodies to keep
        // the chart inside the text.
        reportBuilder.addParagraph(items.get("report_a_02_ii_4_industrycomp_industryadv__GT_5.5__GT_5.5_industryadv4_statement"), true);
        reportBuilder.addParagraph(items.get("report_a_02_ii_4_industrycomp_industryadv__GT_5.5__GT_5.5_industryadv4_body1"));
        indAdv();
        reportBuilder.addParagraph(items.get("report_a_02_ii_4_industrycomp_industryadv__GT_5.5__GT_5.5_industryadv4_body2"));
    }

    // SIZE-OF-ADVANTAGE > 5.5 and WAYS-TO-OBTAIN-ADVANTAGE < 5.5
    private void a_02_ii_3() {
        // Size high with ways low; same layout as the both-high variant, with its own keys.
        reportBuilder.addParagraph(items.get("report_a_02_ii_3_industrycomp_industryadv__GT_5.5__LT_5.5_industryadv3_statement"), true);
        reportBuilder.addParagraph(items.get("report_a_02_ii_3_industrycomp_industryadv__GT_5.5__LT_5.5_industryadv3_body1"));
        indAdv();
        reportBuilder.addParagraph(items.get("report_a_02_ii_3_industrycomp_industryadv__GT_5.5__LT_5.5_industryadv3_body2"));
    }

    // SIZE-OF-ADVANTAGE < 5.5 and WAYS-TO-OBTAIN-ADVANTAGE > 5.5
    private void a_02_ii_2() {
        // The only advantage variant with a third body paragraph after the chart block.
        reportBuilder.addParagraph(items.get("report_a_02_ii_2_industrycomp_industryadv__LT_5.5__GT_5.5_industryadv2_statement"), true);
        reportBuilder.addParagraph(items.get("report_a_02_ii_2_industrycomp_industryadv__LT_5.5__GT_5.5_industryadv2_body1"));
        indAdv();
        reportBuilder.addParagraph(items.get("report_a_02_ii_2_industrycomp_industryadv__LT_5.5__GT_5.5_industryadv2_body2"));
        reportBuilder.addParagraph(items.get("report_a_02_ii_2_industrycomp_industryadv__LT_5.5__GT_5.5_industryadv2_body3"));
    }

    // SIZE-OF-ADVANTAGE < 5.5 and WAYS-TO-OBTAIN-ADVANTAGE < 5.5
    private void a_02_ii_1() {
        // Both-low variant; statement, body, chart block, body.
        reportBuilder.addParagraph(items.get("report_a_02_ii_1_industrycomp_industryadv__LT_5.5__LT_5.5_industryadv1_statement"), true);
        reportBuilder.addParagraph(items.get("report_a_02_ii_1_industrycomp_industryadv__LT_5.5__LT_5.5_industryadv1_body1"));
        indAdv();
        reportBuilder.addParagraph(items.get("report_a_02_ii_1_industrycomp_industryadv__LT_5.5__LT_5.5_industryadv1_body2"));
    }

    /**
     * Shared by the four industry-advantage variants. It adds the cached IndustryAdvantages chart,
     * then its source and links. a_02_ii calls exactly one variant, so the chart appears once.
     */
    private void indAdv() {
        reportBuilder.addChartSource(industryAdvantagesClass == null ? (industryAdvantagesClass = loadClass("com.melnodor.mm.charts.IndustryAdvantages")) : industryAdvantagesClass);
        chartSourcesIndAdv();
    }

    /**
     * The keys carry the a_02_ii_1 prefix but are used by all four variants.
     */
    private void chartSourcesIndAdv() {
        reportBuilder.addParagraph(items.get("report_a_02_ii_1_industrycomp_industryadv_source"));
        reportBuilder.addLink(1, items.get("report_a_02_ii_1_industrycomp_industryadv_size_link"), "jr://wiz/38");
        reportBuilder.addLink(1, items.get("report_a_02_ii_1_industrycomp_industryadv_ways_link"), "jr://wiz/39");
    }

    // analysis - 2_ii - industry advantages
    private void a_02_ii() {
        // Industry advantages. Size of advantage and ways to obtain it, each split at 5, choose
        // exactly one of the four variant methods. E.g. size 7 and ways 4 call a_02_ii_3.
        reportBuilder.addTitle(AbstractReportBuilder.TITLE_SMALL, res.getString("22_Industry"), new StringBuffer().append(prefix).append(6).toString());
        reportBuilder.addParagraph(items.get("report_a_02_ii_industrycomp_industry_body"));
        // SIZE-OF-ADVANTAGE  < 5.5  and WAYS-TO-OBTAIN-ADVANTAGE < 5.5
        // SIZE-OF-ADVANTAGE  < 5.5  and WAYS-TO-OBTAIN-ADVANTAGE > 5.5
        // SIZE-OF-ADVANTAGE  > 5.5  and WAYS-TO-OBTAIN-ADVANTAGE < 5.5
        // SIZE-OF-ADVANTAGE  > 5.5  and WAYS-TO-OBTAIN-ADVANTAGE > 5.5
        int size_adv = getInt("SIZE_OF_ADVANTAGE");
        int way_adv = getInt("WAYS_TO_OBTAIN_ADVANTAGE");
        if (size_adv <= 5 && way_adv <= 5) {
            a_02_ii_1();
        }
        if (size_adv <= 5 && way_adv > 5) {
            a_02_ii_2();
        }
        if (size_adv > 5 && way_adv <= 5) {
            a_02_ii_3();
        }
        if (size_adv > 5 && way_adv > 5) {
            a_02_ii_4();
        }
    }

    // industry potential is high
    private void a_02_i_3() {
        // High-potential variant. The title comes first, then the composed force paragraph from
        // industryAttract, then the body. The medium and low variants follow the same order with
        // their own keys.
        reportBuilder.addParagraph(items.get("report_a_02_i_3_industryattract_potential__GT_7_industryattract3_title"), true);
        industryAttract();
        reportBuilder.addParagraph(items.get("report_a_02_i_3_industryattract_potential__GT_7_industryattract3_body"));
    }

    // industry potential is medium
    private void a_02_i_2() {
        reportBuilder.addParagraph(items.get("report_a_02_i_2_industryattract_potential__GT__EQ_4__LT__EQ_7_industryattract2_title"), true);
        industryAttract();
        reportBuilder.addParagraph(items.get("report_a_02_i_2_industryattract_potential__GT__EQ_4__LT__EQ_7_industryattract2_body"));
    }

    // industry potential is low
    private void a_02_i_1() {
        reportBuilder.addParagraph(items.get("report_a_02_i_1_industryattract_potential__LT_4_industryattract1_title"), true);
        industryAttract();
        reportBuilder.addParagraph(items.get("report_a_02_i_1_industryattract_potential__LT_4_industryattract1_body"));
    }

    /**
     * Composes one paragraph describing five forces. Each force is reduced to a low, middle or
     * high phrase using the bands below 4, 4 to 7 inclusive, and above 7. For any finite value one
     * phrase is chosen. The result has the shape "label1 phrase, label2 phrase, label3 phrase,
     * label4 phrase. label5 phrase."
     */
    private void industryAttract() {

        //BARGAINING_POWER_OF_SUPPLIERS
        double supplier = getDouble("BARGAINING_POWER_OF_SUPPLIERS");
        String sSupplier = "";
        if (supplier < 4) {
            sSupplier = items.get("report_a_02_i_1_industryattract_potential_supplier__LT_4");
        }
        if (supplier >= 4.0 && supplier <= 7.0) {
            sSupplier = items.get("report_a_02_i_1_industryattract_potential_supplier__GT__EQ_4__LT__EQ_7");
        }
        if (supplier > 7) {
            sSupplier = items.get("report_a_02_i_1_industryattract_potential_supplier__GT_7");
        }

        //BARGAINING_POWER_OF_BUYERS
        double buyer = getDouble("BARGAINING_POWER_OF_BUYERS");
        String sBuyer = "";
        if (buyer < 4) {
            sBuyer = items.get("report_a_02_i_1_industryattract_potential_buyers__LT_4");
        }
        if (buyer >= 4 && buyer <= 7) {
            sBuyer = items.get("report_a_02_i_1_industryattract_potential_buyers__GT__EQ_4__LT__EQ_7");
        }
        if (buyer > 7) {
            sBuyer = items.get("report_a_02_i_1_industryattract_potential_buyers__GT_7");
        }

        //THREAT_OF_SUBSTITUTES
        int substitutes = getInt("THREAT_OF_SUBSTITUTES");
        String sSubstitutes = "";
        if (substitutes < 4) {
            sSubstitutes = items.get("report_a_02_i_1_industryattract_potential_substitutes__LT_4");
        }
        if (substitutes >= 4 && substitutes <= 7) {
            sSubstitutes = items.get("report_a_02_i_1_industryattract_potential_substitutes__GT__EQ_4__LT__EQ_7");
        }
        if (substitutes > 7) {
            sSubstitutes = items.get("report_a_02_i_1_industryattract_potential_substitutes__GT_7");
        }

        //THREAT_OF_NEW_ENTRANTS - inverted value
        double entrants = 11 - getDouble("THREAT_OF_NEW_ENTRANTS");
        String sEntrance = "";
        if (entrants < 4.0) {
            sEntrance = items.get("report_a_02_i_1_industryattract_potential_entrants__LT_4");
        }
        if (entrants >= 4.0 && entrants <= 7.0) {
            sEntrance = items.get("report_a_02_i_1_industryattract_potential_entrants__GT__EQ_4__LT__EQ_7");
        }
        if (entrants > 7.0) {
            sEntrance = items.get("report_a_02_i_1_industryattract_potential_entrants__GT_7");
        }

        //COMPETITIVE_RIVALRY
        double rivalry = getDouble("COMPETITIVE_RIVALRY");
        String sRivalry = "";
        if (rivalry < 4) {
            sRivalry = items.get("report_a_02_i_1_industryattract_potential_rivalry__LT_4");
        }
        if (rivalry >= 4 && rivalry <= 7) {
            sRivalry = items.get("report_a_02_i_1_industryattract_potential_rivalry__GT__EQ_4__LT__EQ_7");
        }
        if (rivalry > 7) {
            sRivalry = items.get("report_a_02_i_1_industryattract_potential_rivalry__GT_7");
        }
        // Four forces are joined with commas and a full stop, and rivalry forms a second sentence;
        // each label key is followed by a space and its chosen phrase.
        reportBuilder.addParagraph(new StringBuffer().append(items.get("report_a_02_i_1_industryattract_potential_supplier_1")).append(" ").append(sSupplier).append(", ").append(items.get("report_a_02_i_1_industryattract_potential_buyers_2")).append(" ").append(sBuyer).append(", ").append(items.get("report_a_02_i_1_industryattract_potential_substitutes_3")).append(" ").append(sSubstitutes).append(", ").append(items.get("report_a_02_i_1_industryattract_potential_entrants_4")).append(" ").append(sEntrance).append(". ").append(items.get("report_a_02_i_1_industryattract_potential_rivalry_5")).append(" ").append(sRivalry).append(".").toString());
    }

    // analysis - 2_i - potential for profit
    private void a_02_i() {
        // Profit potential is the sum of five forces with new entrants reversed. 20 and 35 are
        // five times 4 and 7, matching the band names in the variant keys. In demo mode only the
        // title and demo text appear, and no chart is added.
        reportBuilder.addTitle(AbstractReportBuilder.TITLE_SMALL, res.getString("21_Potential_for"), new StringBuffer().append(prefix).append(5).toString());
        if (!GeneratorUtil.DEMO) {
            reportBuilder.addParagraph(items.get("report_a_02_i_industryattract_potential_body"));

            // Left-to-right evaluation makes "+ 11 - entrants" the same as adding the reversed
            // rating, and the int substitutes value is widened to double. E.g. buyers 6, suppliers
            // 5, substitutes 4, entrants 3 (reversed to 8) and rivalry 7 sum to 30, the medium
            // variant.
            double d = ((getDouble("BARGAINING_POWER_OF_BUYERS") + getDouble("BARGAINING_POWER_OF_SUPPLIERS")) + getInt("THREAT_OF_SUBSTITUTES") + 11 - getDouble("THREAT_OF_NEW_ENTRANTS")) + getDouble("COMPETITIVE_RIVALRY");

            // The strict and inclusive bounds together send every double sum to exactly one
            // variant.
            if (d < 20.0) {
                a_02_i_1();
            }
            if (d >= 20.0 && d <= 35.0) {
                a_02_i_2();
            }
            if (d > 35.0) {
                a_02_i_3();
            }
            // Industry attractiveness chart
            reportBuilder.addChartSource(industryAttractivenessClass == null ? (industryAttractivenessClass = loadClass("com.melnodor.mm.charts.IndustryAttractiveness")) : industryAttractivenessClass);
            // The chart and its source links come after the chosen variant text.
            chartSourcesIndustry();
        } else {
            demoScript();
        }
    }

    /**
     * Writes the source paragraph plus one link per force, in the order buyers, suppliers,
     * substitutes, entrants, rivalry. The buyers and entrants targets are the same ones s_02 links
     * to.
     */
    private void chartSourcesIndustry() {
        reportBuilder.addParagraph(items.get("report_a_02_i_1_industryattract_potential_sources"));
        reportBuilder.addLink(1, items.get("report_a_02_i_1_industryattract_potential_buyers_link"), "jr://res/Evaluations/r31");
        reportBuilder.addLink(1, items.get("report_a_02_i_1_industryattract_potential_supplier_link"), "jr://res/Evaluations/r32");
        reportBuilder.addLink(1, items.get("report_a_02_i_1_industryattract_potential_substitutes_link"), "jr://wiz/40");
        reportBuilder.addLink(1, items.get("report_a_02_i_1_industryattract_potential_entrants_link"), "jr://res/Evaluations/r34");
        reportBuilder.addLink(1, items.get("report_a_02_i_1_industryattract_potential_rivalry_link"), "jr://res/Evaluations/r342");
    }

    // environment rating is high
    private void a_01_i_3() {
        // High-environment variant. The title and statement come first, then a list of every
        // factor rated above 7, then the closing body. a_01 calls this only when five ints sum
        // above 35, and five values of at most 7 sum to at most 35. So at least one factor is
        // always listed before the list is closed.
        reportBuilder.addParagraph(items.get("report_a_01_i_3_environstrat__GT_7_environattract3_title"), true);

        reportBuilder.addParagraph(items.get("report_a_01_i_3_environstrat__GT_7_environattract3_statement"));
        
        if (getInt("CULTURAL_CHANGES") > 7) {
            reportBuilder.addListElement(items.get("report_a_01_i_1_environstrat_cultural_statement"));
        }
        if (getInt("DEMOGRAPHIC_TRENDS") > 7) {
            reportBuilder.addListElement(items.get("report_a_01_i_1_environstrat_demographic_statement"));
        }
        if (getInt("GOVERNMENT_ACTIONS") > 7) {
            reportBuilder.addListElement(items.get("report_a_01_i_1_environstrat_government_statement"));
        }
        if (getInt("RAPID_TECHNOLOGICAL_DEVELOPMEN") > 7) {
            reportBuilder.addListElement(items.get("report_a_01_i_1_environstrat_technological_statement"));
        }
        if (getInt("ECONOMIC_TRENDS") > 7) {
            reportBuilder.addListElement(items.get("report_a_01_i_1_environstrat_economic_statement"));
        }
        reportBuilder.closeListSection();

        reportBuilder.addParagraph(items.get("report_a_01_i_3_environstrat__GT_7_negative_body"));
    }

    // environment rating is medium
    private void a_01_i_2() {
        // Medium variant with no fixed threshold. Factors whose rating equals EvalParam11() are
        // listed under statement1, and those equal to EvalParam12() under statement2. When the two
        // calls return the same value, both statements and lists are skipped and only the title
        // and the two bodies appear.
        EvalCalc ec = new EvalCalc();
        // Tracks whether a list is open, so closeListSection is called only after at least one
        // element. It is reset after the first list, so the check after the block reflects only
        // the second list.
        boolean hasToCloseList = false;
        reportBuilder.addParagraph(items.get("report_a_01_i_2_environstrat__GT__EQ_4__LT__EQ_7_environattract2_title"), true);
        reportBuilder.addParagraph(items.get("report_a_01_i_2_environstrat__GT__EQ_4__LT__EQ_7_environattract2_body1"));

        // Evaluate Params11 and Params12 only if they are different, else - don't show them at all
        if ((ec.EvalParam11()) != (ec.EvalParam12())) {
            reportBuilder.addParagraph(items.get("report_a_01_i_2_environstrat__GT__EQ_4__LT__EQ_7_environattract2_statement1"));
            // List of factors one by one
            if (getInt("CULTURAL_CHANGES") == ec.EvalParam11()) {
                reportBuilder.addListElement(items.get("report_a_01_i_1_environstrat_cultural_statement"));
                hasToCloseList = true;
            }
            if (getInt("DEMOGRAPHIC_TRENDS") == ec.EvalParam11()) {
                reportBuilder.addListElement(items.get("report_a_01_i_1_environstrat_demographic_statement"));
                hasToCloseList = true;
            }
            if (getInt("GOVERNMENT_ACTIONS") == ec.EvalParam11()) {
                reportBuilder.addListElement(items.get("report_a_01_i_1_environstrat_government_statement"));
                hasToCloseList = true;
            }
            if (getInt("RAPID_TECHNOLOGICAL_DEVELOPMEN") == ec.EvalParam11()) {
                reportBuilder.addListElement(items.get("report_a_01_i_1_environstrat_technological_statement"));
                hasToCloseList = true;
            }
            if (getInt("ECONOMIC_TRENDS") == ec.EvalParam11()) {
                reportBuilder.addListElement(items.get("report_a_01_i_1_environstrat_economic_statement"));
                hasToCloseList = true;
            }

            if (hasToCloseList) {
                reportBuilder.closeListSection();
                hasToCloseList = false;
            }

            // Second list, built from EvalParam12() the same way as the first.
            reportBuilder.addParagraph(items.get("report_a_01_i_2_environstrat__GT__EQ_4__LT__EQ_7_environattract2_statement2"));
            // List of factors one by one
            if (getInt("CULTURAL_CHANGES") == ec.EvalParam12()) {
                reportBuilder.addListElement(items.get("report_a_01_i_1_environstrat_cultural_statement"));
                hasToCloseList = true;
            }
            if (getInt("DEMOGRAPHIC_TRENDS") == ec.EvalParam12()) {
                reportBuilder.addListElement(items.get("report_a_01_i_1_environstrat_demographic_statement"));
                hasToCloseList = true;
            }
            if (getInt("GOVERNMENT_ACTIONS") == ec.EvalParam12()) {
                reportBuilder.addListElement(items.get("report_a_01_i_1_environstrat_government_statement"));
                hasToCloseList = true;
            }
            if (getInt("RAPID_TECHNOLOGICAL_DEVELOPMEN") == ec.EvalParam12()) {
                reportBuilder.addListElement(items.get("report_a_01_i_1_environstrat_technological_statement"));
                hasToCloseList = true;
            }
            if (getInt("ECONOMIC_TRENDS") == ec.EvalParam12()) {
                reportBuilder.addListElement(items.get("report_a_01_i_1_environstrat_economic_statement"));
                hasToCloseList = true;
            }
        }
        // Closes the second list. If the block above was skipped, the flag is still false and
        // nothing is closed.
        if (hasToCloseList) {
            reportBuilder.closeListSection();
        }
        reportBuilder.addParagraph(items.get("report_a_01_i_2_environstrat__GT__EQ_4__LT__EQ_7__environattract2_body2"));
    }

    // environment rating is low
    private void a_01_i_1() {
        // Set when any factor is listed, so the list is closed only if it was opened. From a_01
        // the sum is below 20, so at least one of the five ints is below 4 and the flag always
        // ends true.
        boolean closeListElement = false;
        reportBuilder.addParagraph(items.get("report_a_01_i_1_environstrat__LT_4_environattract1_title"), true);
        reportBuilder.addParagraph(items.get("report_a_01_i_1_environstrat__LT_4__environattract1_statement"));

        if (getInt("CULTURAL_CHANGES") < 4) {
            reportBuilder.addListElement(items.get("report_a_01_i_1_environstrat_cultural_statement"));
            closeListElement = true;
        }
        if (getInt("DEMOGRAPHIC_TRENDS") < 4) {
            reportBuilder.addListElement(items.get("report_a_01_i_1_environstrat_demographic_statement"));
            closeListElement = true;
        }
        if (getInt("GOVERNMENT_ACTIONS") < 4) {
            reportBuilder.addListElement(items.get("report_a_01_i_1_environstrat_government_statement"));
            closeListElement = true;
        }
        if (getInt("RAPID_TECHNOLOGICAL_DEVELOPMEN") < 4) {
            reportBuilder.addListElement(items.get("report_a_01_i_1_environstrat_technological_statement"));
            closeListElement = true;
        }
        if (getInt("ECONOMIC_TRENDS") < 4) {
            reportBuilder.addListElement(items.get("report_a_01_i_1_environstrat_economic_statement"));
            closeListElement = true;
        }
        if (closeListElement) {
            reportBuilder.closeListSection();
        }
        reportBuilder.addParagraph(items.get("report_a_01_i_1_environstrat__LT_4__environattract1_body"));
    }

    // analysis - 1 - environment
    private void a_01() {
        // Environment section. The heading, intro and subheading (anchors 2 and 3) come first,
        // then one of three variants by total score, then the chart and its five links.
        reportBuilder.addTitle(AbstractReportBuilder.TITLE_MEDIUM, res.getString("1Environment"), new StringBuffer().append(prefix).append(2).toString());
        reportBuilder.addParagraph(items.get("report_a_01_environment_body"));
        reportBuilder.addTitle(AbstractReportBuilder.TITLE_SMALL, res.getString("11_Environment_and"), new StringBuffer().append(prefix).append(3).toString());
        // The score is the sum of five int ratings; 20 and 35 are five times 4 and 7. E.g. 3 + 4 +
        // 5 + 2 + 5 = 19 selects the low variant, and 5 + 6 + 7 + 6 + 8 = 32 the medium one.
        // Integer bounds make exactly one variant run.
        int score = (getInt("CULTURAL_CHANGES") + getInt("DEMOGRAPHIC_TRENDS")) + getInt("GOVERNMENT_ACTIONS");
        int economic = getInt("ECONOMIC_TRENDS");
        int technological = getInt("RAPID_TECHNOLOGICAL_DEVELOPMEN");
        score = (score + economic) + technological;

        if (score < 20) {
            a_01_i_1();
        }
        if (score >= 20 && score <= 35) {
            a_01_i_2();
        }
        if (score > 35) {
            a_01_i_3();
        }
        // Factors of the environment chart
        reportBuilder.addChartSource(factorsOfTheEnvironmentClass == null ? (factorsOfTheEnvironmentClass = loadClass("com.melnodor.mm.charts.FactorsOfTheEnvironment")) : factorsOfTheEnvironmentClass);
        // The chart and source links follow the variant text in every case.
        chartSourcesEnvironment();
    }

    /**
     * Writes one link per factor in the same order as the score sum: cultural, demographic,
     * government, technological, economic.
     */
    private void chartSourcesEnvironment() {
        reportBuilder.addParagraph(items.get("report_a_01_i_1_environstrat_sources"));
        reportBuilder.addLink(1, items.get("report_a_01_i_1_environstrat_link_cultural_wiz_45"), "jr://wiz/45");
        reportBuilder.addLink(1, items.get("report_a_01_i_1_environstrat_link_demographic_wiz_46"), "jr://wiz/46");
        reportBuilder.addLink(1, items.get("report_a_01_i_1_environstrat_link_govern_wiz_47"), "jr://wiz/47");
        reportBuilder.addLink(1, items.get("report_a_01_i_1_environstrat_link_technological_wiz_48"), "jr://wiz/48");
        reportBuilder.addLink(1, items.get("report_a_01_i_1_environstrat_link_economic_wiz_49"), "jr://wiz/49");
    }

    /**
     * Constructs the report with the HTML report builder.
     */
    public ReportGenerator() {
        // Uses the builder returned by HTMLReportBuilder.getInstance. The report is then built at
        // once, and the startNewReport call in init begins this report on that builder.
        reportBuilder = HTMLReportBuilder.getInstance();
        init();
    }

    /**
     * Constructs the Report as a PDF or RTF file, chosen by the file extension.
     */
    public ReportGenerator(File fileName) throws Exception {
        // The extension test is case-insensitive on the absolute path, so "Report.PDF" also
        // selects PDF. Any other extension throws a NullPointerException naming the file before
        // init runs, so no report is started.
        if (fileName.getAbsolutePath().toLowerCase().endsWith(".pdf")) {
            reportBuilder = new PDFReportBuilder(fileName);
        } else if (fileName.getAbsolutePath().toLowerCase().endsWith(".rtf")) {
            reportBuilder = new RTFReportBuilder(fileName);
        } else {
            throw new NullPointerException("Invalid fileType for report builds for file " + fileName);
        }
        init();
    }

    /**
     * Returns the content of the report.
     *
     * @return the content of the report.
     */
    public String getReportContent() {
        // By the time a caller holds the object, init has already closed the report, so this
        // returns the finished content from the builder.
        return reportBuilder.getReportContent();
    }

    /**
     * Same pattern as getInt, casting to Boolean; any failure ends the application the same way.
     */
    static boolean getBoolean(String name) {
        boolean i = false;
        try {
            i = (Boolean) rds.getFieldValue(name);
        } catch (Exception ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, new StringBuffer().append("there is no field named .... ").append(name).append("\n or this is not int field").toString());
            System.exit(0);
        }
        return i;
    }

    /**
     * Each getter casts the raw field value to its boxed type. Any exception from the lookup, from
     * a value of another type (ClassCastException) or from a null (unboxing NullPointerException)
     * is caught. The stack trace is printed, a dialog naming the field is shown, and the JVM exits
     * with status 0.
     */
    static int getInt(String name) {
        // Only the definite-assignment default: after System.exit the method does not return, so
        // callers never receive -1.
        int i = -1;
        try {
            i = (Integer) rds.getFieldValue(name);
        } catch (Exception ex) {
            ex.printStackTrace();
            // The message dialog is modal with no parent, so the exit happens only after the user
            // dismisses it.
            JOptionPane.showMessageDialog(null, new StringBuffer().append("there is no field named .... ").append(name).append("\n or this is not int field").toString());
            System.exit(0);
        }
        return i;
    }

    static double getDouble(String name) {
        double i = -1;
        try {
            // A stored Integer fails this cast, so every field read through getDouble must hold a
            // Double.
            i = (Double) rds.getFieldValue(name);
        } catch (Exception ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, new StringBuffer().append("there is no field named .... ").append(name).append("\n or this is not Double field").toString());
            System.exit(0);
        }
        return i;
    }

    static String getString(String name) {
        String s = null;
        try {
            // toString accepts any stored type; a null value throws here and is handled by the
            // same catch.
            s = rds.getFieldValue(name).toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, new StringBuffer().append("there is no field named .... ").append(name).append("\n or this is not String field").toString());
            System.exit(0);
        }
        return s;
    }

    /**
     * Resolves a chart class by name for the static caches. A missing class is rethrown as
     * NoClassDefFoundError with the original exception as its cause. Being an Error, it needs no
     * throws clause and propagates through the section method, init and the constructor.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            NoClassDefFoundError error = new NoClassDefFoundError();
            error.initCause(e);
            throw error;
        }
    }
}
