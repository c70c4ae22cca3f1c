package com.melnodor.util.reports;

import com.melnodor.mm.main.NavigationController;
import com.melnodor.util.reports.builder.AbstractReportBuilder;
import com.melnodor.util.reports.builder.HTMLReportBuilder;

import java.util.ResourceBundle;

/**
 * Declares no constructor, so the implicit no-argument one is used, and each instance's field
 * initialisers fetch the item table and the builder through their getInstance calls.
 */
class EvaluationGenerator
{
    private final static boolean TEST_SHOW_ALL = false;

    /**
     * Supplies every title, paragraph and link text the p and r methods emit. Each text is fetched
     * by a key that spells out the method, the topic and the band, so a new band needs both a
     * branch here and text stored under its key.
     */
    ReportItemHash items = ReportItemHash.getInstance();

    /**
     * Declared as the abstract type so the p and r methods use only the common builder calls. DEMO
     * is the one place that needs the HTML subtype. getEvaluationContent reads back from this same
     * field.
     */
    AbstractReportBuilder reportBuilder = HTMLReportBuilder.getInstance();

    private final String prefix = NavigationController.URL_PREFIX_EVALUATIONS;


    /**
     * Returns the builder's current content. Because the other methods only write to
     * reportBuilder, this is the one way their output leaves the class, and it reflects only the
     * calls made before it.
     */
    String getEvaluationContent()
    {
        return reportBuilder.getReportContent();
    }

    /**
     * Loaded once when the class is initialised and used only by DEMO. ResourceBundle.getBundle
     * throws MissingResourceException when no bundle for this base name exists, which would make
     * the class fail to load before any report method could run.
     */
    static ResourceBundle res = ResourceBundle.getBundle ("com.melnodor.util.reports.Res");

    /**
     * Appends one raw HTML fragment made of two bundle strings separated by a <br> tag. The
     * instanceof check makes the method do nothing when reportBuilder holds some other
     * AbstractReportBuilder, so the demo text appears only while the field holds the HTML builder.
     */
    void DEMO()
    {
        if (reportBuilder instanceof HTMLReportBuilder)
            ((HTMLReportBuilder) reportBuilder).addPlainHTML(res.getString("demo_strat_eval_rep") + "<br>" + res.getString("demo_get_full"));
    }



    /**
     * Reads the double EvalParam1 and adds the title and body for its band, with the title linked
     * to prefix + "p1", then the eval_p1 reasons paragraph. The tests split the line at 4.0 and
     * 7.0, and both ends of the middle band are inclusive: 3.99 takes the __LT_4 text, 4.0 and 7.0
     * take the middle text, and 7.01 takes the __GT_7 text. The tests are separate ifs rather than
     * else-ifs, so the bands must stay disjoint or two titles would be added.
     */
    void p1()
    {
        double d = ReportGenerator.getDouble("EvalParam1");

        if (d < 4.0)
        {
            reportBuilder.addTitle(items.get("eval_p1_environstrat__LT_4_consistent_title"), prefix + "p1");
            reportBuilder.addParagraph(items.get("eval_p1_environstrat__LT_4_consistent_body"));
        }
        if (d >= 4.0 && d <= 7.0)
        {
            reportBuilder.addTitle(items.get("eval_p1_environstrat__GT__EQ_4__LT__EQ_7_neutral_title"), prefix + "p1");
            reportBuilder.addParagraph(items.get("eval_p1_environstrat__GT__EQ_4__LT__EQ_7_neutral_body"));
        }
        if (d > 7.0)
        {
            reportBuilder.addTitle(items.get("eval_p1_environstrat__GT_7_negative_title"), prefix + "p1");
            reportBuilder.addParagraph(items.get("eval_p1_environstrat__GT_7_negative_body"));
        }
        // Added after whichever band text was chosen. A value that matches no band, such as NaN,
        // for which every comparison is false, still yields this paragraph and nothing else.
        reportBuilder.addParagraph(items.get("eval_p1_environstrat_reasons"));
    }


    /**
     * Crosses two int inputs, PRICE_RATE and PERFORMANCE, each cut into three bands at 4 and 7,
     * which gives nine branches whose keys name the price band first and the performance band
     * second. For any pair of ints exactly one branch matches. For example, price 5 with
     * performance 9 passes only the sixth test and adds the __GT__EQ_4__LT__EQ_7_i__GT_7 title and
     * body.
     */
    void p10()
    {
        int iPrice = ReportGenerator.getInt("PRICE_RATE");
        int iPerformence = ReportGenerator.getInt("PERFORMANCE");

        if (iPrice < 4 && iPerformence < 4)
        {
            reportBuilder.addTitle(items.get("eval_p10_pricingfit__LT_4__LT_4_title"), prefix + "p10");
            reportBuilder.addParagraph(items.get("eval_p10_pricingfit__LT_4__LT_4_body"));
        }
        if (iPrice < 4 && iPerformence >= 4 && iPerformence <= 7)
        {
            reportBuilder.addTitle(items.get("eval_p10_pricingfit__LT_4_i__GT__EQ_4__LT__EQ_7_title"), prefix + "p10");
            reportBuilder.addParagraph(items.get("eval_p10_pricingfit__LT_4_i__GT__EQ_4__LT__EQ_7_body"));
        }
        if (iPrice < 4 && iPerformence > 7)
        {
            reportBuilder.addTitle(items.get("eval_p10_pricingfit__LT_4__GT_7_title"), prefix + "p10");
            reportBuilder.addParagraph(items.get("eval_p10_pricingfit__LT_4__GT_7_body"));
        }
        if (iPrice >= 4 && iPrice <= 7 && iPerformence < 4)
        {
            reportBuilder.addTitle(items.get("eval_p10_pricingfit__GT__EQ_4__LT__EQ_7_i__LT_4_title"), prefix + "p10");
            reportBuilder.addParagraph(items.get("eval_p10_pricingfit__GT__EQ_4__LT__EQ_7_i__LT_4_body"));
        }
        if (iPrice >= 4 && iPrice <= 7 && iPerformence >= 4 && iPerformence <= 7)
        {
            reportBuilder.addTitle(items.get("eval_p10_pricingfit__GT__EQ_4__LT__EQ_7_i__GT__EQ_4__LT__EQ_7_title"), prefix + "p10");
            reportBuilder.addParagraph(items.get("eval_p10_pricingfit__GT__EQ_4__LT__EQ_7_i__GT__EQ_4__LT__EQ_7_body"));
        }
        if (iPrice >= 4 && iPrice <= 7 && iPerformence > 7)
        {
            reportBuilder.addTitle(items.get("eval_p10_pricingfit__GT__EQ_4__LT__EQ_7_i__GT_7_title"), prefix + "p10");
            reportBuilder.addParagraph(items.get("eval_p10_pricingfit__GT__EQ_4__LT__EQ_7_i__GT_7_body"));
        }
        if (iPrice > 7 && iPerformence < 4)
        {
            reportBuilder.addTitle(items.get("eval_p10_pricingfit__GT_7__LT_4_title"), prefix + "p10");
            reportBuilder.addParagraph(items.get("eval_p10_pricingfit__GT_7__LT_4_body"));
        }
        if (iPrice > 7 && iPerformence >= 4 && iPerformence <= 7)
        {
            reportBuilder.addTitle(items.get("eval_p10_pricingfit__GT_7_i__GT__EQ_4__LT__EQ_7_title"), prefix + "p10");
            reportBuilder.addParagraph(items.get("eval_p10_pricingfit__GT_7_i__GT__EQ_4__LT__EQ_7_body"));
        }
        if (iPrice > 7 && iPerformence > 7)
        {
            reportBuilder.addTitle(items.get("eval_p10_pricingfit__GT_7__GT_7_title"), prefix + "p10");
            reportBuilder.addParagraph(items.get("eval_p10_pricingfit__GT_7__GT_7_body"));
        }
        reportBuilder.addParagraph(items.get("eval_p10_pricingfit_reasons"));
    }


    /**
     * Places PROMOTIONAL_ABILITY and MARKET_GROWTH in one of four quadrants split at 5.5, adds
     * that quadrant's title and body linked to prefix + "p11", then the reasons paragraph.
     */
    void p11()
    {
        int iPromo = ReportGenerator.getInt("PROMOTIONAL_ABILITY");
        int iMarket = ReportGenerator.getInt("MARKET_GROWTH");

        // Each int is widened to double for the comparison with 5.5, and no int equals 5.5, so the
        // four tests cover every pair exactly once. Promotional ability 6 with market growth 5
        // passes only the third test and yields the newmature text, while 5 with 5 yields the
        // maturenew text.
        if (iPromo < 5.5 && iMarket < 5.5)
        {
            reportBuilder.addTitle(items.get("eval_p11_promotionsuit__LT_5.5__LT_5.5_maturenew_title"), prefix + "p11");
            reportBuilder.addParagraph(items.get("eval_p11_promotionsuit__LT_5.5__LT_5.5_maturenew_body"));
        }
        if (iPromo < 5.5 && iMarket > 5.5)
        {
            reportBuilder.addTitle(items.get("eval_p11_promotionsuit__LT_5.5__GT_5.5_losemarket_title"), prefix + "p11");
            reportBuilder.addParagraph(items.get("eval_p11_promotionsuit__LT_5.5__GT_5.5_losemarket_body"));
        }
        if (iPromo > 5.5 && iMarket < 5.5)
        {
            reportBuilder.addTitle(items.get("eval_p11_promotionsuit__GT_5.5__LT_5.5_newmature_title"), prefix + "p11");
            reportBuilder.addParagraph(items.get("eval_p11_promotionsuit__GT_5.5__LT_5.5_newmature_body"));
        }
        if (iPromo > 5.5 && iMarket > 5.5)
        {
            reportBuilder.addTitle(items.get("eval_p11_promotionsuit__GT_5.5__GT_5.5_appropriate_title"), prefix + "p11");
            reportBuilder.addParagraph(items.get("eval_p11_promotionsuit__GT_5.5__GT_5.5_appropriate_body"));
        }

        reportBuilder.addParagraph(items.get("eval_p11_promotionsuit_reasons"));
    }



    /**
     * Uses the same three-band scheme as p1, applied to the double EvalParam2 with eval_p2 keys
     * and a title linked to prefix + "p2". Values 4.0 through 7.0 give the average text, lower
     * values give mediocre and higher values give significant.
     */
    void p2()
    {
        double d = ReportGenerator.getDouble("EvalParam2");

        if (d < 4.0)
        {
            reportBuilder.addTitle(items.get("eval_p2_businstrengths__LT_4_mediocre_title"), prefix + "p2");
            reportBuilder.addParagraph(items.get("eval_p2_businstrengths__LT_4_mediocre_body"));
        }
        if (d >= 4.0 && d <= 7.0)
        {
            reportBuilder.addTitle(items.get("eval_p2_businstrengths__GT__EQ_4__LT__EQ_7_average_title"), prefix + "p2");
            reportBuilder.addParagraph(items.get("eval_p2_businstrengths__GT__EQ_4__LT__EQ_7_average_body"));
        }
        if (d > 7.0)
        {
            reportBuilder.addTitle(items.get("eval_p2_businstrengths__GT_7_significant_title"), prefix + "p2");
            reportBuilder.addParagraph(items.get("eval_p2_businstrengths__GT_7_significant_body"));
        }
        reportBuilder.addParagraph(items.get("eval_p2_businstrengths_reasons"));
    }


    /**
     * Uses the same scheme for EvalParam3, but the key wording runs the other way. The band below
     * 4.0 selects the text keyed significant, and the band above 7.0 selects the text keyed
     * limited, so a higher EvalParam3 picks the limited wording.
     */
    void p3()
    {
        double d = ReportGenerator.getDouble("EvalParam3");

        if (d < 4.0)
        {
            reportBuilder.addTitle(items.get("eval_p3_potential__LT_4_significant_title"), prefix + "p3");
            reportBuilder.addParagraph(items.get("eval_p3_potential__LT_4_significant_body"));
        }
        if (d >= 4.0 && d <= 7.0)
        {
            reportBuilder.addTitle(items.get("eval_p3_potential__GT__EQ_4__LT__EQ_7_moderate_title"), prefix + "p3");
            reportBuilder.addParagraph(items.get("eval_p3_potential__GT__EQ_4__LT__EQ_7_moderate_body"));
        }
        if (d > 7.0)
        {
            reportBuilder.addTitle(items.get("eval_p3_potential__GT_7_limited_title"), prefix + "p3");
            reportBuilder.addParagraph(items.get("eval_p3_potential__GT_7_limited_body"));
        }
        reportBuilder.addParagraph(items.get("eval_p3_potential_reasons"));
    }


    /**
     * Splits SIZE_OF_ADVANTAGE against WAYS_TO_OBTAIN_ADVANTAGE into four quadrants at 5.5, and
     * the int-versus-5.5 reasoning from p11 guarantees exactly one title. Size 3 with ways 8
     * passes only the second test and adds the manyinsignif text, while size 8 with ways 8 adds
     * manysignif.
     */
    void p4()
    {
        int iSize = ReportGenerator.getInt("SIZE_OF_ADVANTAGE");
        int iWay= ReportGenerator.getInt("WAYS_TO_OBTAIN_ADVANTAGE");

        if (iSize < 5.5 && iWay < 5.5)
        {
            reportBuilder.addTitle(items.get("eval_p4_industryadv__LT_5.5__LT_5.5_fewshortterm_title"), prefix + "p4");
            reportBuilder.addParagraph(items.get("eval_p4_industryadv__LT_5.5__LT_5.5_fewshortterm_body"));
        }
        if (iSize < 5.5 && iWay > 5.5)
        {
            reportBuilder.addTitle(items.get("eval_p4_industryadv__LT_5.5__GT_5.5_manyinsignif_title"), prefix + "p4");
            reportBuilder.addParagraph(items.get("eval_p4_industryadv__LT_5.5__GT_5.5_manyinsignif_body"));
        }
        if (iSize > 5.5 && iWay < 5.5)
        {
            reportBuilder.addTitle(items.get("eval_p4_industryadv__GT_5.5__LT_5.5_fewlongterm_title"), prefix + "p4");
            reportBuilder.addParagraph(items.get("eval_p4_industryadv__GT_5.5__LT_5.5_fewlongterm_body"));
        }
        if (iSize > 5.5 && iWay > 5.5)
        {
            reportBuilder.addTitle(items.get("eval_p4_industryadv__GT_5.5__GT_5.5_manysignif_title"), prefix + "p4");
            reportBuilder.addParagraph(items.get("eval_p4_industryadv__GT_5.5__GT_5.5_manysignif_body"));
        
        }
        reportBuilder.addParagraph(items.get("eval_p4_industryadv_reasons"));
    }


    /**
     * Splits COMPETITIVE_SCOPE against COMPETITIVE_ADVANTAGE into quadrants at 5.5. A low scope
     * selects the keys ending in focus, and a low advantage selects the keys starting with cost.
     * Scope 4 with advantage 7 gives differentiationfocus, and scope 7 with advantage 4 gives
     * costleadership.
     */
    void p5()
    {
        int iScope = ReportGenerator.getInt("COMPETITIVE_SCOPE");
        int iAdv = ReportGenerator.getInt("COMPETITIVE_ADVANTAGE");

        if (iScope < 5.5 && iAdv < 5.5)
        {
            reportBuilder.addTitle(items.get("eval_p5_competitadv__LT_5.5__LT_5.5_costfocus_title"), prefix + "p5");
            reportBuilder.addParagraph(items.get("eval_p5_competitadv__LT_5.5__LT_5.5_costfocus_body"));
        }
        if (iScope < 5.5 && iAdv > 5.5)
        {
            reportBuilder.addTitle(items.get("eval_p5_competitadv__LT_5.5__GT_5.5_differentiationfocus_title"), prefix + "p5");
            reportBuilder.addParagraph(items.get("eval_p5_competitadv__LT_5.5__GT_5.5_differentiationfocus_body"));
        }
        if (iScope > 5.5 && iAdv < 5.5)
        {
            reportBuilder.addTitle(items.get("eval_p5_competitadv__GT_5.5__LT_5.5_costleadership_title"), prefix + "p5");
            reportBuilder.addParagraph(items.get("eval_p5_competitadv__GT_5.5__LT_5.5_costleadership_body"));
        }
        if (iScope > 5.5 && iAdv > 5.5)
        {
            reportBuilder.addTitle(items.get("eval_p5_competitadv__GT_5.5__GT_5.5_differentiation_title"), prefix + "p5");
            reportBuilder.addParagraph(items.get("eval_p5_competitadv__GT_5.5__GT_5.5_differentiation_body"));
        }
        reportBuilder.addParagraph(items.get("eval_p5_competitadv_reasons"));
    }

    
    /**
     * Splits MARKET_SHARE_RELATIVE against MARKET_GROWTH into quadrants at 5.5. Low share with low
     * growth selects dog, low share with high growth selects questionmark, high share with low
     * growth selects cashcow, and both high selects star. MARKET_GROWTH is read under the same key
     * in p11, r6, r11 and r342, so changing its scale shifts all of them.
     */
    void p6()
    {
        int iRel = ReportGenerator.getInt("MARKET_SHARE_RELATIVE");
        int iGro = ReportGenerator.getInt("MARKET_GROWTH");

        if (iRel < 5.5 && iGro < 5.5)
        {
            reportBuilder.addTitle(items.get("eval_p6_portfolio__LT_5.5__LT_5.5_dog_title"), prefix + "p6");
            reportBuilder.addParagraph(items.get("eval_p6_portfolio__LT_5.5__LT_5.5_dog_body"));
        }
        if (iRel < 5.5 && iGro > 5.5)
        {
            reportBuilder.addTitle(items.get("eval_p6_portfolio__LT_5.5__GT_5.5_questionmark_title"), prefix + "p6");
            reportBuilder.addParagraph(items.get("eval_p6_portfolio__LT_5.5__GT_5.5_questionmark_body"));
        }
        if (iRel > 5.5 && iGro < 5.5)
        {
            reportBuilder.addTitle(items.get("eval_p6_portfolio__GT_5.5__LT_5.5_cashcow_title"), prefix + "p6");
            reportBuilder.addParagraph(items.get("eval_p6_portfolio__GT_5.5__LT_5.5_cashcow_body"));
        }
        if (iRel > 5.5 && iGro > 5.5)
        {
            reportBuilder.addTitle(items.get("eval_p6_portfolio__GT_5.5__GT_5.5_star_title"), prefix + "p6");
            reportBuilder.addParagraph(items.get("eval_p6_portfolio__GT_5.5__GT_5.5_star_body"));
        }
        reportBuilder.addParagraph(items.get("eval_p6_portfolio_reasons"));
    }

    /**
     * Chooses text by the exact value of the int EvalParam7, where 1, 2 and 3 each map to one
     * title and body linked to prefix + "p7". Any other value, including 0, adds no title, so only
     * the reasons paragraph appears.
     */
    void p7()
    {
        int i = ReportGenerator.getInt("EvalParam7");

        if (i == 1)
        {
            reportBuilder.addTitle(items.get("eval_p7_positioncompet_impr_good_average_title"), prefix + "p7");
            reportBuilder.addParagraph(items.get("eval_p7_positioncompet_impr_good_average_body"));
        }
        if (i == 2)
        {
            reportBuilder.addTitle(items.get("eval_p7_positioncompet_impr_worse_title"), prefix + "p7");
            reportBuilder.addParagraph(items.get("eval_p7_positioncompet_impr_worse_body"));
        }
        if (i == 3)
        {
            reportBuilder.addTitle(items.get("eval_p7_positioncompet_good_better_title"), prefix + "p7");
            reportBuilder.addParagraph(items.get("eval_p7_positioncompet_good_better_body"));
        }
        reportBuilder.addParagraph(items.get("eval_p7_positioncompet_reasons"));
    }

    /**
     * Splits IMAGE against FEATURES into quadrants at 5.5. Image 3 with features 9 gives special,
     * image 9 with features 3 gives augmented, both low gives standard and both high gives
     * exclusive.
     */
    void p8()
    {
        int iImage = ReportGenerator.getInt("IMAGE");
        int iFeat = ReportGenerator.getInt("FEATURES");

        if (iImage < 5.5 && iFeat < 5.5)
        {
            reportBuilder.addTitle(items.get("eval_p8_positionconsumers__LT_5.5__LT_5.5_standard_title"), prefix + "p8");
            reportBuilder.addParagraph(items.get("eval_p8_positionconsumers__LT_5.5__LT_5.5_standard_body"));
        }
        if (iImage < 5.5 && iFeat > 5.5)
        {
            reportBuilder.addTitle(items.get("eval_p8_positionconsumers__LT_5.5__GT_5.5_special_title"), prefix + "p8");
            reportBuilder.addParagraph(items.get("eval_p8_positionconsumers__LT_5.5__GT_5.5_special_body"));
        }
        if (iImage > 5.5 && iFeat < 5.5)
        {
            reportBuilder.addTitle(items.get("eval_p8_positionconsumers__GT_5.5__LT_5.5_augmented_title"), prefix + "p8");
            reportBuilder.addParagraph(items.get("eval_p8_positionconsumers__GT_5.5__LT_5.5_augmented_body"));
        }
        if (iImage > 5.5 && iFeat > 5.5)
        {
            reportBuilder.addTitle(items.get("eval_p8_positionconsumers__GT_5.5__GT_5.5_exclusive_title"), prefix + "p8");
            reportBuilder.addParagraph(items.get("eval_p8_positionconsumers__GT_5.5__GT_5.5_exclusive_body"));
        }

        reportBuilder.addParagraph(items.get("eval_p8_positionconsumers_reasons"));
    }

    /**
     * Splits PRICE_AWARENESS against PRICE_RATE into quadrants at 5.5. PRICE_RATE is also read by
     * p10, but there it is banded at 4 and 7, so a rate of 5 counts as low here and as middle in
     * p10.
     */
    void p9()
    {
        int iAwer = ReportGenerator.getInt("PRICE_AWARENESS");
        int iRate = ReportGenerator.getInt("PRICE_RATE");

        if (iAwer < 5.5 && iRate < 5.5)
        {
            reportBuilder.addTitle(items.get("eval_p9_pricingpol__LT_5.5__LT_5.5_rethink_title"), prefix + "p9");
            reportBuilder.addParagraph(items.get("eval_p9_pricingpol__LT_5.5__LT_5.5_rethink_body"));
        }
        if (iAwer < 5.5 && iRate > 5.5)
        {
            reportBuilder.addTitle(items.get("eval_p9_pricingpol__LT_5.5__GT_5.5_obscure_title"), prefix + "p9");
            reportBuilder.addParagraph(items.get("eval_p9_pricingpol__LT_5.5__GT_5.5_obscure_body"));
        }
        if (iAwer > 5.5 && iRate < 5.5)
        {
            reportBuilder.addTitle(items.get("eval_p9_pricingpol__GT_5.5__LT_5.5_highturnover_title"), prefix + "p9");
            reportBuilder.addParagraph(items.get("eval_p9_pricingpol__GT_5.5__LT_5.5_highturnover_body"));
        }
        if (iAwer > 5.5 && iRate > 5.5)
        {
            reportBuilder.addTitle(items.get("eval_p9_pricingpol__GT_5.5__GT_5.5_value_title"), prefix + "p9");
            reportBuilder.addParagraph(items.get("eval_p9_pricingpol__GT_5.5__GT_5.5_value_body"));
        }
        
        reportBuilder.addParagraph(items.get("eval_p9_pricingpol_reasons"));
    }


    void r1()
    {
              int iCult = ReportGenerator.getInt("CULTURAL_CHANGES");
              int iDemo = ReportGenerator.getInt("DEMOGRAPHIC_TRENDS");
              int iGov = ReportGenerator.getInt("GOVERNMENT_ACTIONS");
              int iEco = ReportGenerator.getInt("ECONOMIC_TRENDS");
              int iTechno = ReportGenerator.getInt("RAPID_TECHNOLOGICAL_DEVELOPMEN");

        // A cultural value of 4 already falls in the middle trio, because the middle test is iCult
        // >= 4, and 7 is that trio's upper end. A value of 8 moves to the __GT_7 text.
        if (iCult < 4)       reportBuilder.addLink(1, items.get("eval_r1_environstrat_cultural__LT_4_link"), "jr://wiz/45");
        if (iCult >= 4 && iCult <= 7)       reportBuilder.addLink(1, items.get("eval_r1_environstrat_cultural__GT__EQ_4__LT__EQ_7_link"), "jr://wiz/45");
        if (iCult > 7)       reportBuilder.addLink(1, items.get("eval_r1_environstrat_cultural__GT_7_link"), "jr://wiz/45");

        if (iDemo < 4)       reportBuilder.addLink(1, items.get("eval_r1_environstrat_demographic__LT_4_link"), "jr://wiz/46");
        if (iDemo >= 4 && iDemo <= 7)       reportBuilder.addLink(1, items.get("eval_r1_environstrat_demographic__GT__EQ_4__LT__EQ_7_link"), "jr://wiz/46");
        if (iDemo > 7)       reportBuilder.addLink(1, items.get("eval_r1_environstrat_demographic__GT_7_link"), "jr://wiz/46");

        if (iGov < 4)       reportBuilder.addLink(1, items.get("eval_r1_environstrat_government__LT_4_link"), "jr://wiz/47");
        if (iGov >= 4 && iGov <= 7)       reportBuilder.addLink(1, items.get("eval_r1_environstrat_government__GT__EQ_4__LT__EQ_7_link"), "jr://wiz/47");
        if (iGov > 7)       reportBuilder.addLink(1, items.get("eval_r1_environstrat_government__GT_7_link"), "jr://wiz/47");

        if (iEco < 4)       reportBuilder.addLink(1, items.get("eval_r1_environstrat_economic__LT_4_link"), "jr://wiz/49");
        if (iEco >= 4 && iEco <= 7)       reportBuilder.addLink(1, items.get("eval_r1_environstrat_economic__GT__EQ_4__LT__EQ_7_link"), "jr://wiz/49");
        if (iEco > 7)       reportBuilder.addLink(1, items.get("eval_r1_environstrat_economic__GT_7_link"), "jr://wiz/49");

        if (iTechno < 4)       reportBuilder.addLink(1, items.get("eval_r1_environstrat_technological__LT_4_link"), "jr://wiz/48");
        if (iTechno >= 4 && iTechno <= 7)       reportBuilder.addLink(1, items.get("eval_r1_environstrat_technological__GT__EQ_4__LT__EQ_7_link"), "jr://wiz/48");
        if (iTechno > 7)       reportBuilder.addLink(1, items.get("eval_r1_environstrat_technological__GT_7_link"), "jr://wiz/48");
    }


    /**
     * Adds two links, performance first and then price, each banded at 4 and 7 into keys labelled
     * 1_4, 5_7 and 8_10. A value of 4 passes the middle test and takes the text keyed 5_7, and 8
     * is the first value that takes 8_10.
     */
    void r10()
    {
              int iPerformence = ReportGenerator.getInt("PERFORMANCE");
        if (iPerformence < 4)       reportBuilder.addLink(1, items.get("eval_r10_pricingfit_perform_1_4_link"), "jr://wiz/6");
        if (iPerformence >= 4 && iPerformence <= 7)       reportBuilder.addLink(1, items.get("eval_r10_pricingfit_perform_5_7_link"), "jr://wiz/6");
        if (iPerformence > 7)       reportBuilder.addLink(1, items.get("eval_r10_pricingfit_perform_8_10_link"), "jr://wiz/6");

              int iPrice = ReportGenerator.getInt("PRICE_RATE");
        if (iPrice < 4)       reportBuilder.addLink(1, items.get("eval_r10_pricingfit_price_1_4_link"), "jr://wiz/5");
        if (iPrice >= 4 && iPrice <= 7)       reportBuilder.addLink(1, items.get("eval_r10_pricingfit_price_5_7_link"), "jr://wiz/5");
        if (iPrice > 7)       reportBuilder.addLink(1, items.get("eval_r10_pricingfit_price_8_10_link"), "jr://wiz/5");
    }


    void r11()
    {
              int iAbil = ReportGenerator.getInt("PROMOTIONAL_ABILITY");
        if (iAbil < 4)       reportBuilder.addLink(1, items.get("eval_r11_promotionsuit_ability_1_4_link"), "jr://wiz/36");
        if (iAbil >= 4 && iAbil <= 7)       reportBuilder.addLink(1, items.get("eval_r11_promotionsuit_ability_5_7_link"), "jr://wiz/36");
        if (iAbil > 7)       reportBuilder.addLink(1, items.get("eval_r11_promotionsuit_ability_8_10_link"), "jr://wiz/36");

              int iMarket = ReportGenerator.getInt("MARKET_GROWTH");
        if (iMarket < 4)       reportBuilder.addLink(1, items.get("eval_r11_promotionsuit_growth_1_4_link"), "jr://wiz/30");
        if (iMarket >= 4 && iMarket <= 7)       reportBuilder.addLink(1, items.get("eval_r11_promotionsuit_growth_5_7_link"), "jr://wiz/30");
        if (iMarket > 7)       reportBuilder.addLink(1, items.get("eval_r11_promotionsuit_growth_8_10_link"), "jr://wiz/30");
    }



    /**
     * Adds four links, in order, for VALUE_OF_OFFERING, MARKET_SHARE_RELATIVE, REPUTATION and
     * CUSTOMER_LOYALTY.
     */
    void r2()
    {
        // This input is read as a double and compared with the int literals 4 and 7, which Java
        // widens to 4.0 and 7.0. Fractional values are therefore banded directly: 3.9 is low and
        // 7.5 is high.
        double dValue = ReportGenerator.getDouble("VALUE_OF_OFFERING");

        if (dValue < 4.0)       reportBuilder.addLink(1, items.get("eval_r2_businstrengths_value__LT_4_link"), "jr://res/Evaluations/r21");
        if (dValue >= 4 && dValue <= 7)       reportBuilder.addLink(1, items.get("eval_r2_businstrengths_value__GT__EQ_4__LT__EQ_7_link"), "jr://res/Evaluations/r21");
        if (dValue > 7)       reportBuilder.addLink(1, items.get("eval_r2_businstrengths_value__GT_7_link"), "jr://res/Evaluations/r21");

              int iMarket = ReportGenerator.getInt("MARKET_SHARE_RELATIVE");
        if (iMarket < 4)       reportBuilder.addLink(1, items.get("eval_r2_businstrengths_marketshare_1_4_link"), "jr://wiz/29");
        if (iMarket >= 4 && iMarket <= 7)       reportBuilder.addLink(1, items.get("eval_r2_businstrengths_marketshare_5_7_link"), "jr://wiz/29");
        if (iMarket > 7)       reportBuilder.addLink(1, items.get("eval_r2_businstrengths_marketshare_8_10_link"), "jr://wiz/29");

              int iReputation = ReportGenerator.getInt("REPUTATION");
        if (iReputation < 4)       reportBuilder.addLink(1, items.get("eval_r2_businstrengths_reputation_1_4_link"), "jr://wiz/31");
        if (iReputation >= 4 && iReputation <= 7)       reportBuilder.addLink(1, items.get("eval_r2_businstrengths_reputation_5_7_link"), "jr://wiz/31");
        if (iReputation > 7)       reportBuilder.addLink(1, items.get("eval_r2_businstrengths_reputation_8_10_link"), "jr://wiz/31");

              int iLoyal = ReportGenerator.getInt("CUSTOMER_LOYALTY");
        if (iLoyal < 4)       reportBuilder.addLink(1, items.get("eval_r2_businstrengths_loyalty_1_4_link"), "jr://wiz/35");
        if (iLoyal >= 4 && iLoyal <= 7)       reportBuilder.addLink(1, items.get("eval_r2_businstrengths_loyalty_5_7_link"), "jr://wiz/35");
        if (iLoyal > 7)       reportBuilder.addLink(1, items.get("eval_r2_businstrengths_loyalty_8_10_link"), "jr://wiz/35");
    }


    /**
     * Bands VALUE_OF_OFFERING and adds the text as a paragraph with the extra true argument
     * instead of as a link. It then adds the reasons paragraph and five links for PERFORMANCE,
     * FEATURES, BRAND_RECOG, SERVICEABILITY and RELIABILITY. The double bands match those in r2,
     * so a value that chose a given r2 link chooses the same band here.
     */
    void r21()
    {
              double dValue = ReportGenerator.getDouble("VALUE_OF_OFFERING");

        if (dValue < 4.0)       reportBuilder.addParagraph(items.get("eval_r21_businessstrengths_valueoffering__LT_4_link"), true);
        if (dValue >= 4.0 && dValue <= 7.0)       reportBuilder.addParagraph(items.get("eval_r21_businessstrengths_valueoffering__GT__EQ_4__LT__EQ_7_link"), true);
        if (dValue > 7.0)       reportBuilder.addParagraph(items.get("eval_r21_businessstrengths_valueoffering__GT_7_link"), true);

        // Sits after the banded paragraph and before the links, and is added whatever the band.
        reportBuilder.addParagraph(items.get("eval_r21_valueoffering_reliability_reasons"));
        // PERFORMANCE and the four inputs after it are ints, with keys labelled 1_4, 5_7 and 8_10.
        // As in r10, a value of 4 takes the 5_7 text because the middle test starts at 4.
        int iPerform = ReportGenerator.getInt("PERFORMANCE");
        if (iPerform < 4)       reportBuilder.addLink(1, items.get("eval_r21_priceperform_1_4_link"), "jr://wiz/6");
        if (iPerform >= 4 && iPerform <= 7)       reportBuilder.addLink(1, items.get("eval_r21_priceperform_5_7_link"), "jr://wiz/6");
        if (iPerform > 7)       reportBuilder.addLink(1, items.get("eval_r21_priceperform_8_10_link"), "jr://wiz/6");

                     int iFeat = ReportGenerator.getInt("FEATURES");
        if (iFeat < 4)       reportBuilder.addLink(1, items.get("eval_r21_valueoffering_features_1_4_link"), "jr://wiz/7");
        if (iFeat >= 4 && iFeat <= 7)       reportBuilder.addLink(1, items.get("eval_r21_valueoffering_features_5_7_link"), "jr://wiz/7");
        if (iFeat > 7)       reportBuilder.addLink(1, items.get("eval_r21_valueoffering_features_8_10_link"), "jr://wiz/7");

                    int iBrand = ReportGenerator.getInt("BRAND_RECOG");
        if (iBrand < 4)       reportBuilder.addLink(1, items.get("eval_r21_valueoffering_brandrecog_1_4_link"), "jr://wiz/8");
        if (iBrand >= 4 && iBrand <= 7)       reportBuilder.addLink(1, items.get("eval_r21_valueoffering_brandrecog_5_7_link"), "jr://wiz/8");
        if (iBrand > 7)       reportBuilder.addLink(1, items.get("eval_r21_valueoffering_brandrecog_8_10_link"), "jr://wiz/8");

                    int iServAbil = ReportGenerator.getInt("SERVICEABILITY");
        if (iServAbil < 4)       reportBuilder.addLink(1, items.get("eval_r21_valueoffering_service_1_4_link"), "jr://wiz/10");
        if (iServAbil >= 4 && iServAbil <= 7)       reportBuilder.addLink(1, items.get("eval_r21_valueoffering_service_5_7_link"), "jr://wiz/10");
        if (iServAbil > 7)       reportBuilder.addLink(1, items.get("eval_r21_valueoffering_service_8_10_link"), "jr://wiz/10");

                    int iReabil = ReportGenerator.getInt("RELIABILITY");
        if (iReabil < 4)       reportBuilder.addLink(1, items.get("eval_r21_valueoffering_reliability_1_4_link"), "jr://wiz/9");
        if (iReabil >= 4 && iReabil <= 7)       reportBuilder.addLink(1, items.get("eval_r21_valueoffering_reliability_5_7_link"), "jr://wiz/9");
        if (iReabil > 7)       reportBuilder.addLink(1, items.get("eval_r21_valueoffering_reliability_8_10_link"), "jr://wiz/9");
    }


    void r3()
    {
              double dBuy = ReportGenerator.getDouble("BARGAINING_POWER_OF_BUYERS");

        if (dBuy < 4.0)       reportBuilder.addLink(1, items.get("eval_r3_potential_buyers__LT_4_link"), "jr://res/Evaluations/r31");
        if (dBuy >= 4.0 && dBuy <= 7.0)       reportBuilder.addLink(1, items.get("eval_r3_potential_buyers__GT__EQ_4__LT__EQ_7_link"), "jr://res/Evaluations/r31");
        if (dBuy > 7.0)       reportBuilder.addLink(1, items.get("eval_r3_potential_buyers__GT_7_link"), "jr://res/Evaluations/r31");

              double dSupply = ReportGenerator.getDouble("BARGAINING_POWER_OF_SUPPLIERS");
        if (dSupply < 4.0)       reportBuilder.addLink(1, items.get("eval_r3_potential_suppliers__LT_4_link"), "jr://res/Evaluations/r32");
        if (dSupply >= 4.0 && dSupply <= 7.0)       reportBuilder.addLink(1, items.get("eval_r3_potential_suppliers__GT__EQ_4__LT__EQ_7_link"), "jr://res/Evaluations/r32");
        if (dSupply > 7.0)       reportBuilder.addLink(1, items.get("eval_r3_potential_suppliers__GT_7_link"), "jr://res/Evaluations/r32");

              int iSubs = ReportGenerator.getInt("THREAT_OF_SUBSTITUTES");
        if (iSubs < 4)       reportBuilder.addLink(1, items.get("eval_r3_potential_substitutes_1_4_link"), "jr://wiz/40");
        if (iSubs >= 4 && iSubs <= 7)       reportBuilder.addLink(1, items.get("eval_r3_potential_substitutes_5_7_link"), "jr://wiz/40");
        if (iSubs > 7)       reportBuilder.addLink(1, items.get("eval_r3_potential_substitutes_8_10_link"), "jr://wiz/40");

              double dEntr = ReportGenerator.getDouble("THREAT_OF_NEW_ENTRANTS");
        if (dEntr < 4.0)       reportBuilder.addLink(1, items.get("eval_r3_potential_newentr__LT_4_link"), "jr://res/Evaluations/r34");
        if (dEntr >= 4.0 && dEntr <= 7.0)       reportBuilder.addLink(1, items.get("eval_r3_potential_newentr__GT__EQ_4_link"), "jr://res/Evaluations/r34");
        if (dEntr > 7.0)       reportBuilder.addLink(1, items.get("eval_r3_potential_newentr__GT_7_link"), "jr://res/Evaluations/r34");

              // COMPETITIVE_RIVALRY is read with getDouble, so a value such
              // as 7.5 falls in the top band.
              double dRivalry = ReportGenerator.getDouble("COMPETITIVE_RIVALRY");
        if (dRivalry < 4.0)       reportBuilder.addLink(1, items.get("eval_r3_potential_rivalry__LT_4_link"), "jr://res/Evaluations/r342");
        if (dRivalry >= 4.0 && dRivalry <= 7.0)       reportBuilder.addLink(1, items.get("eval_r3_potential_rivalry__GT__EQ_4__LT__EQ_7_link"), "jr://res/Evaluations/r342");
        if (dRivalry > 7.0)       reportBuilder.addLink(1, items.get("eval_r3_potential_rivalry__GT_7_link"), "jr://res/Evaluations/r342");
    }


    void r31()
    {
        double dBuy = ReportGenerator.getDouble("BARGAINING_POWER_OF_BUYERS");
                          // Prints the raw buyer value to standard error on each call; this line
                          // writes nothing to the report.
                          System.err.println(dBuy);
        if (dBuy < 4.0)       reportBuilder.addParagraph(items.get("eval_r31_industryattract_bargainbuy__LT_4_link"), true);
        if (dBuy >= 4.0 && dBuy <= 7.0)       reportBuilder.addParagraph(items.get("eval_r31_industryattract_bargainbuy__GT__EQ_4__LT__EQ_7_link"), true);
        if (dBuy > 7.0)       reportBuilder.addParagraph(items.get("eval_r31_industryattract_bargainbuy__GT_7_link"), true);

        reportBuilder.addParagraph(items.get("eval_r31_bargainbuy_reasons"));

              int iNeg = ReportGenerator.getInt("NEGOTIATING_STRENGTH");
        if (iNeg < 4)       reportBuilder.addLink(1, items.get("eval_r31_bargainbuy_negotiate_1_4_link"), "jr://wiz/19");
        if (iNeg >= 4 && iNeg <= 7)       reportBuilder.addLink(1, items.get("eval_r31_bargainbuy_negotiate_5_7_link"), "jr://wiz/19");
        if (iNeg > 7)       reportBuilder.addLink(1, items.get("eval_r31_bargainbuy_negotiate_8_10_link"), "jr://wiz/19");

              int iPrice = ReportGenerator.getInt("PRICE_SENSITIVITY");
        if (iPrice < 4)       reportBuilder.addLink(1, items.get("eval_r31_bargainbuy_price_1_4_link"), "jr://wiz/16");
        if (iPrice >= 4 && iPrice <= 7)       reportBuilder.addLink(1, items.get("eval_r31_bargainbuy_price_5_7_link"), "jr://wiz/16");
        if (iPrice > 7)       reportBuilder.addLink(1, items.get("eval_r31_bargainbuy_price_8_10_link"), "jr://wiz/16");
    }


    void r32()
    {
        double dSupp = ReportGenerator.getDouble("BARGAINING_POWER_OF_SUPPLIERS");

        if (dSupp < 4.0)       reportBuilder.addParagraph(items.get("eval_r32_industryattract_bargainsuppliers__LT_4_link"), true);
        if (dSupp >= 4.0 && dSupp <= 7.0)       reportBuilder.addParagraph(items.get("eval_r32_industryattract_bargainsuppliers__GT__EQ_4__GT__EQ_7_link"), true);
        if (dSupp > 7.0)       reportBuilder.addParagraph(items.get("eval_r32_industryattract_bargainsuppliers__GT_7_link"), true);

        reportBuilder.addParagraph(items.get("eval_r32_industryattract_reasons"));

              int iEase = ReportGenerator.getInt("EASE_OF_SWITCHING_SUPPLIERS");
        if (iEase < 4)       reportBuilder.addLink(1, items.get("eval_r32_bargainsuppliers_ease_1_4_link"), "jr://wiz/42");
        if (iEase >= 4 && iEase <= 7)       reportBuilder.addLink(1, items.get("eval_r32_bargainsuppliers_ease_5_7_link"), "jr://wiz/42");
        if (iEase > 7)       reportBuilder.addLink(1, items.get("eval_r32_bargainsuppliers_ease_8_10_link"), "jr://wiz/42");

              int iElim = ReportGenerator.getInt("POTENTIAL_TO_ELIMINATE_SUPPLIE");
        if (iElim < 4)       reportBuilder.addLink(1, items.get("eval_r32_bargainsuppliers_eliminate_1_4_link"), "jr://wiz/43");
        if (iElim >= 4 && iElim <= 7)       reportBuilder.addLink(1, items.get("eval_r32_bargainsuppliers_eliminate_5_7_link"), "jr://wiz/43");
        if (iElim > 7)       reportBuilder.addLink(1, items.get("eval_r32_bargainsuppliers_eliminate_8_10_link"), "jr://wiz/43");
    }


    void r34()
    {
        double dEntrance = ReportGenerator.getDouble("THREAT_OF_NEW_ENTRANTS");

        if (dEntrance < 4.0)       reportBuilder.addParagraph(items.get("eval_r34_industryattract_newentrants__LT_4_link"), true);
        if (dEntrance >= 4.0 && dEntrance <= 7.0)       reportBuilder.addParagraph(items.get("eval_r34_industryattract_newentrants__GT__EQ_4__LT__EQ_7_link"), true);
        if (dEntrance > 7.0)       reportBuilder.addParagraph(items.get("eval_r34_industryattract_newentrants__GT_7_link"), true);

        reportBuilder.addParagraph(items.get("eval_r34_newentrants_reasons"));

              // The buyer and rivalry values use the same double tests as in r3, so each link text
              // here reflects the same band that r31 or r342 computes for that value.
              double dBuy = ReportGenerator.getDouble("BARGAINING_POWER_OF_BUYERS");
        if (dBuy < 4.0)       reportBuilder.addLink(1, items.get("eval_r34_newentrants_bargainbuy__LT_4_link"), "jr://res/Evaluations/r31");
        if (dBuy >= 4.0 && dBuy <= 7.0)       reportBuilder.addLink(1, items.get("eval_r34_newentrants_bargainbuy__GT__EQ_4__LT__EQ_7_link"), "jr://res/Evaluations/r31");
        if (dBuy > 7.0)       reportBuilder.addLink(1, items.get("eval_r34_newentrants_bargainbuy__GT_7_link"), "jr://res/Evaluations/r31");

              double dRival = ReportGenerator.getDouble("COMPETITIVE_RIVALRY");
        if (dRival < 4.0)       reportBuilder.addLink(1, items.get("eval_r34_newentrants_rivalry__LT_4_link"), "jr://res/Evaluations/r342");
        if (dRival >= 4.0 && dRival <= 7.0)       reportBuilder.addLink(1, items.get("eval_r34_newentrants_rivalry__GT__EQ_4__LT__EQ_7_link"), "jr://res/Evaluations/r342");
        if (dRival > 7.0)       reportBuilder.addLink(1, items.get("eval_r34_newentrants_rivalry__GT_7_link"), "jr://res/Evaluations/r342");

              // GOVERNMENT_ACTIONS is also banded in r1, with the same thresholds and target; only
              // the text keys differ.
              int iGov = ReportGenerator.getInt("GOVERNMENT_ACTIONS");
        if (iGov < 4) reportBuilder.addLink(1, items.get("eval_r34_newentrants_government__LT_4_link"), "jr://wiz/47");
        if (iGov >= 4 && iGov <= 7) reportBuilder.addLink(1, items.get("eval_r34_newentrants_government__GT__EQ_4__LT__EQ_7_link"), "jr://wiz/47");
        if (iGov > 7) reportBuilder.addLink(1, items.get("eval_r34_newentrants_government__GT_7_link"), "jr://wiz/47");

              int iDistr = ReportGenerator.getInt("ACCESS_TO_DISTRIBUTION");
        if (iDistr < 4) reportBuilder.addLink(1, items.get("eval_r34_newentrants_distribution__LT_4_link"), "jr://wiz/41");
        if (iDistr >= 4 && iDistr <= 7) reportBuilder.addLink(1, items.get("eval_r34_newentrants_distribution__GT__EQ_4__LT__EQ_7_link"), "jr://wiz/41");
        if (iDistr > 7) reportBuilder.addLink(1, items.get("eval_r34_newentrants_distribution__GT_7_link"), "jr://wiz/41");
    }



    void r342()
    {
              double dRival = ReportGenerator.getDouble("COMPETITIVE_RIVALRY");

        if (dRival < 4.0)       reportBuilder.addParagraph(items.get("eval_r342_industryattract_rivalry__LT_4_link"), true);
        if (dRival >= 4.0 && dRival <= 7.0)       reportBuilder.addParagraph(items.get("eval_r342_industryattract_rivalry__GT__EQ_4__LT__EQ_7_link"), true);
        if (dRival > 7.0)       reportBuilder.addParagraph(items.get("eval_r342_industryattract_rivalry__GT_7_link"), true);

        reportBuilder.addParagraph(items.get("eval_r342_industryattract_reasons"));

              int iLoyal = ReportGenerator.getInt("CUSTOMER_LOYALTY");
        if (iLoyal < 4)       reportBuilder.addLink(1, items.get("eval_r342_businstrengths_loyalty_1_4_link"), "jr://wiz/35");
        if (iLoyal >= 4 && iLoyal <= 7)       reportBuilder.addLink(1, items.get("eval_r342_businstrengths_loyalty_5_7_link"), "jr://wiz/35");
        if (iLoyal > 7)       reportBuilder.addLink(1, items.get("eval_r342_businstrengths_loyalty_8_10_link"), "jr://wiz/35");

              int iGro = ReportGenerator.getInt("MARKET_GROWTH");
        if (iGro < 4)       reportBuilder.addLink(1, items.get("eval_r342_marketshare_growth_1_4_link"), "jr://wiz/30");
        if (iGro >= 4 && iGro <= 7)       reportBuilder.addLink(1, items.get("eval_r342_marketshare_growth_5_7_link"), "jr://wiz/30");
        if (iGro > 7)       reportBuilder.addLink(1, items.get("eval_r342_marketshare_growth_8_10_link"), "jr://wiz/30");

              // A segment count of 3 takes the __LT_4 text, 4 through 7 take the middle text, and
              // 8 or more take __GT_7.
              int iSegment = ReportGenerator.getInt("NUMBER_OF_SEGMENTS");
        if (iSegment < 4)       reportBuilder.addLink(1, items.get("eval_r342_rivalry_segments__LT_4_link"), "jr://wiz/27");
        if (iSegment >= 4 && iSegment <= 7)       reportBuilder.addLink(1, items.get("eval_r342_rivalry_segments__GT__EQ_4__LT__EQ_7_link"), "jr://wiz/27");
        if (iSegment > 7)       reportBuilder.addLink(1, items.get("eval_r342_rivalry_segments__GT_7_link"), "jr://wiz/27");
    }


    /**
     * Adds two links, ways first and then size. The middle keys here end in __GT__EQ_4 only, but
     * the test still caps that band at 7, so 7 takes the middle text and 8 takes the __GT_7 text.
     */
    void r4()
    {
              int iWay = ReportGenerator.getInt("WAYS_TO_OBTAIN_ADVANTAGE");

        if (iWay < 4)       reportBuilder.addLink(1, items.get("eval_r4_industryadv_ways__LT_4_link"), "jr://wiz/39");
        if (iWay >= 4 && iWay <= 7)       reportBuilder.addLink(1, items.get("eval_r4_industryadv_ways__GT__EQ_4_link"), "jr://wiz/39");
        if (iWay > 7)       reportBuilder.addLink(1, items.get("eval_r4_industryadv_ways__GT_7_link"), "jr://wiz/39");

              int iSize = ReportGenerator.getInt("SIZE_OF_ADVANTAGE");
        if (iSize < 4)       reportBuilder.addLink(1, items.get("eval_r4_industryadv_size__LT_4_link"), "jr://wiz/38");
        if (iSize >= 4 && iSize <= 7)       reportBuilder.addLink(1, items.get("eval_r4_industryadv_size__GT__EQ_4_link"), "jr://wiz/38");
        if (iSize > 7)       reportBuilder.addLink(1, items.get("eval_r4_industryadv_size__GT_7_link"), "jr://wiz/38");
    }


    void r5()
    {
              int iScope = ReportGenerator.getInt("COMPETITIVE_SCOPE");
         if (iScope < 4)       reportBuilder.addLink(1, items.get("eval_r5_competitadv_scope_1_4_link"), "jr://wiz/26");
        if (iScope >= 4 && iScope <= 7)       reportBuilder.addLink(1, items.get("eval_r5_competitadv_scope_5_7_link"), "jr://wiz/26");
        if (iScope > 7)       reportBuilder.addLink(1, items.get("eval_r5_competitadv_scope_8_10_link"), "jr://wiz/26");

              int iAdv = ReportGenerator.getInt("COMPETITIVE_ADVANTAGE");
        if (iAdv < 4)       reportBuilder.addLink(1, items.get("eval_r5_competitadv_adv_1_4_link"), "jr://wiz/32");
        if (iAdv >= 4 && iAdv <= 7)       reportBuilder.addLink(1, items.get("eval_r5_competitadv_adv_5_7_link"), "jr://wiz/32");
        if (iAdv > 7)       reportBuilder.addLink(1, items.get("eval_r5_competitadv_adv_8_10_link"), "jr://wiz/32");
    }


    void r6()
    {
              int iRel = ReportGenerator.getInt("MARKET_SHARE_RELATIVE");
        if (iRel < 4)       reportBuilder.addLink(1, items.get("eval_r6_portfolio_share_1_4_link"), "jr://wiz/29");
        if (iRel >= 4 && iRel <= 7)       reportBuilder.addLink(1, items.get("eval_r6_portfolio_share_5_7_link"), "jr://wiz/29");
        if (iRel > 7)       reportBuilder.addLink(1, items.get("eval_r6_portfolio_share_8_10_link"), "jr://wiz/29");

              int iGro = ReportGenerator.getInt("MARKET_GROWTH");
        if (iGro < 4)       reportBuilder.addLink(1, items.get("eval_r6_portfolio_growth_1_4_link"), "jr://wiz/30");
        if (iGro >= 4 && iGro <= 7)       reportBuilder.addLink(1, items.get("eval_r6_portfolio_growth_5_7_link"), "jr://wiz/30");
        if (iGro > 7)       reportBuilder.addLink(1, items.get("eval_r6_portfolio_growth_8_10_link"), "jr://wiz/30");
    }


    void r7()
    {
           if (ReportGenerator.getBoolean("EvalParam71"))          reportBuilder.addLink(1, items.get("eval_r7_positioncompet_perform-install__LT__link"), "jr://wiz/6");
                                               else reportBuilder.addLink(1, items.get("eval_r7_positioncompet_perform-install__GT__EQ__link"), "jr://wiz/6");
                                                        if (ReportGenerator.getBoolean("EvalParam72"))          reportBuilder.addLink(1, items.get("eval_r7_positioncompet_feat-deliv__LT__link"), "jr://wiz/7");
                                               else reportBuilder.addLink(1, items.get("eval_r7_positioncompet_feat-deliv__GT__EQ__link"), "jr://wiz/7");
                                                        if (ReportGenerator.getBoolean("EvalParam73"))          reportBuilder.addLink(1, items.get("eval_r7_positioncompet_brand__LT__link"), "jr://wiz/8");
                                               else reportBuilder.addLink(1, items.get("eval_r7_positioncompet_brand__GT__EQ__link"), "jr://wiz/8");
                                                        if (ReportGenerator.getBoolean("EvalParam74"))          reportBuilder.addLink(1, items.get("eval_r7_positioncompet_serviceabil__LT__link"), "jr://wiz/10");
                                               else reportBuilder.addLink(1, items.get("eval_r7_positioncompet_serviceabil__GT__EQ__link"), "jr://wiz/10");
                                                        if (ReportGenerator.getBoolean("EvalParam75"))          reportBuilder.addLink(1, items.get("eval_r7_positioncompet_reliabil__LT__link"), "jr://wiz/9");
                                               else reportBuilder.addLink(1, items.get("eval_r7_positioncompet_reliabil__GT__EQ__link"), "jr://wiz/9");
                                                        if (ReportGenerator.getBoolean("EvalParam76"))          reportBuilder.addLink(1, items.get("eval_r7_positioncompet_price__LT__link"), "jr://wiz/5");
                                               else reportBuilder.addLink(1, items.get("eval_r7_positioncompet_price__GT__EQ__link"), "jr://wiz/5");
    }


    void r8()
    {
              int iImg = ReportGenerator.getInt("IMAGE");
        if (iImg < 4)       reportBuilder.addLink(1, items.get("eval_r8_positionconsumers_image_1_4_link"), "jr://wiz/12");
        if (iImg >= 4 && iImg <= 7)       reportBuilder.addLink(1, items.get("eval_r8_positionconsumers_image_5_7_link"), "jr://wiz/12");
        if (iImg > 7)       reportBuilder.addLink(1, items.get("eval_r8_positionconsumers_image_8_10_link"), "jr://wiz/12");

              int iFeat = ReportGenerator.getInt("FEATURES");
        if (iFeat < 4)       reportBuilder.addLink(1, items.get("eval_r8_positionconsumers_feat-deliv_1_4_link"), "jr://wiz/7");
        if (iFeat >= 4 && iFeat <= 7)       reportBuilder.addLink(1, items.get("eval_r8_positionconsumers_feat-deliv_5_7_link"), "jr://wiz/7");
        if (iFeat > 7)       reportBuilder.addLink(1, items.get("eval_r8_positionconsumers_feat-deliv_8_10_link"), "jr://wiz/7");
    }


    void r9()
    {
              int iRate = ReportGenerator.getInt("PRICE_RATE");
        if (iRate < 4)       reportBuilder.addLink(1, items.get("eval_r9_pricingpol_price_1_4_link"), "jr://wiz/5");
        if (iRate >= 4 && iRate <= 7)       reportBuilder.addLink(1, items.get("eval_r9_pricingpol_price_5_7_link"), "jr://wiz/5");
        if (iRate > 7)       reportBuilder.addLink(1, items.get("eval_r9_pricingpol_price_8_10_link"), "jr://wiz/5");

              int iAware = ReportGenerator.getInt("PRICE_AWARENESS");
        if (iAware < 4)       reportBuilder.addLink(1, items.get("eval_r9_pricingpol_priceaware_1_4_link"), "jr://wiz/17");
        if (iAware >= 4 && iAware <= 7)       reportBuilder.addLink(1, items.get("eval_r9_pricingpol_priceaware_5_7_link"), "jr://wiz/17");
        if (iAware > 7)       reportBuilder.addLink(1, items.get("eval_r9_pricingpol_priceaware_8_10_link"), "jr://wiz/17");
    }

}
