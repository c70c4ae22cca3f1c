/*
 * Builds the strategy section of a report by reading assessment scores through ReportGenerator's
 * static getters and adding a title and a paragraph to a report builder for each recommendation
 * that matches. Most section methods split two scores at 5.5 into four low/high combinations and
 * add the text of each combination whose test passes. p5c and p1 instead compare single-letter
 * codes, and p5 and p6 always add their text. All text is looked up by key in ReportItemHash, and
 * each title is tagged with a NavigationController prefix plus the section id. The builder
 * receives sections in the order the caller invokes these methods, and getStrategyContent then
 * returns what it holds.
 */
package com.melnodor.util.reports;

import com.melnodor.mm.main.NavigationController;
import com.melnodor.util.reports.builder.AbstractReportBuilder;
import com.melnodor.util.reports.builder.HTMLReportBuilder;

import java.util.ResourceBundle;

/**
 *
 * Class description:
 *    Class used to build the strategy page
 */
class StrategyGenerator {
    /**
     * Both bundles are loaded when the class initialises; if ResourceBundle.getBundle cannot find
     * a bundle it throws MissingResourceException, so the class fails to initialise.
     */
    static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.strategies.Res");
    /**
     * resDemo supplies the two messages that DEMO writes.
     */
    static ResourceBundle resDemo = ResourceBundle.getBundle("com.melnodor.util.reports.Res");
    /**
     * Source of every title and body text, looked up by the literal keys used in each section
     * method; what an unknown key yields depends on ReportItemHash.get.
     */
    ReportItemHash items;
    /**
     * Declared as the abstract type so that the section methods only need addTitle and
     * addParagraph, while DEMO casts to the HTML subtype for raw HTML.
     */
    AbstractReportBuilder reportBuilder;
    /**
     * Joined with a section id to form the second argument of addTitle, for example prefix + "p5a"
     * for the portfolio section.
     */
    String prefix;
    /**
     * When true, the trailing || TEST_SHOW_ALL makes every condition pass, so all variants of
     * every section are added. Because && binds tighter than ||, the flag overrides the whole pair
     * of comparisons, not just the second one.
     */
    private static final boolean TEST_SHOW_ALL = false;

    /**
     * Class constructor.
     */
    StrategyGenerator() {
        // Both collaborators come from getInstance calls, and the prefix is read once here. Every
        // method below writes into this one builder and reads from this one item source.
        items = ReportItemHash.getInstance();
        reportBuilder = HTMLReportBuilder.getInstance();
        prefix = NavigationController.URL_PREFIX_STRATEGIES;
    }
    /**
     *
     * @return the strategy page
     */
    String getStrategyContent() {
        // Returns whatever the builder holds when called, so the section methods have to run
        // first; sections added afterwards are not in this string.
        return reportBuilder.getReportContent();
    }
    /**
     * Appends a demo notice as raw HTML, made of two resDemo messages joined by a line break. The
     * instanceof test skips the call when reportBuilder holds a type without addPlainHTML; with
     * the builder set in the constructor, the test passes.
     */
    void DEMO(){
        if (reportBuilder instanceof HTMLReportBuilder) {
            ((HTMLReportBuilder) reportBuilder).addPlainHTML(
                    resDemo.getString("demo_strat_eval_rep") + "<br>" + resDemo.getString("demo_get_full"));
        }
    }
    
    /**
     * Add the strategy suggestions for distribution policy
     */
    void p8(){
        // Both scores are ints, so neither can equal 5.5: each is strictly below or above it, and
        // exactly one of the four conditions holds. For example, nComplex 5 and nBuzz 7 match
        // condition 3 only.
        int nComplex = ReportGenerator.getInt("COMPLEXITY_OF_OFFERING");
        int nBuzz = ReportGenerator.getInt("CONSUMER_BUSINESS");
        // check condition 1
        if( (nComplex < 5.5) && (nBuzz < 5.5)|| TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p8_distribution__LT___LT__long_title"),
                    prefix + "p8");
            // The paragraph is added right after its title, so each suggestion appears as a
            // heading followed by its text; with TEST_SHOW_ALL set, the four pairs follow in
            // branch order.
            reportBuilder.addParagraph(items.get("strat_p8_distribution__LT___LT__long_body"));
        }
        // check condition 2
        if( (nComplex > 5.5) && (nBuzz < 5.5)|| TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p8_distribution__GT___LT__relatelong_title"),
                    prefix + "p8");
            reportBuilder.addParagraph(items.get("strat_p8_distribution__GT___LT__relatelong_body"));
        }
        // check condition 3
        if( (nComplex < 5.5) && (nBuzz > 5.5)|| TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p8_distribution__LT___GT__short_title"),
                    prefix + "p8");
            reportBuilder.addParagraph(items.get("strat_p8_distribution__LT___GT__short_body"));
        }
        // check condition 4
        if( (nComplex > 5.5) && (nBuzz > 5.5) || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p8_distribution__GT___GT__direct_title"),
                    prefix + "p8");
            reportBuilder.addParagraph(items.get("strat_p8_distribution__GT___GT__direct_body"));
        }
    }
    
    /**
     * Add the strategy suggestions for promotion
     */
    void p7(){
        // Uses the same COMPLEXITY_OF_OFFERING score as p8, here paired with commercial risk. With
        // int scores exactly one branch matches; risk 8 with complexity 3 selects condition 2
        // only.
        int nRisk = ReportGenerator.getInt("COMMERCIAL_RISK");
        int nOffer = ReportGenerator.getInt("COMPLEXITY_OF_OFFERING");
        // check condition 1
        if( (nRisk < 5.5) && (nOffer < 5.5)|| TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p7_promotionmix__LT___LT__advertise_title"),
                    prefix + "p7");
            reportBuilder.addParagraph(items.get("strat_p7_promotionmix__LT___LT__advertise_body"));
        }
        // check condition 2
        if( (nRisk > 5.5) && (nOffer < 5.5)|| TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p7_promotionmix__GT___LT__pselling_title"),
                    prefix + "p7");
            reportBuilder.addParagraph(items.get("strat_p7_promotionmix__GT___LT__pselling_body"));
        }
        // check condition 3
        if( (nRisk < 5.5) && (nOffer > 5.5)|| TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p7_promotionmix__LT___GT__sellingcomplex_title"),
                    prefix + "p7");
            reportBuilder.addParagraph(items.get("strat_p7_promotionmix__LT___GT__sellingcomplex_body"));
        }
        // check condition 4
        if( (nRisk > 5.5) && (nOffer > 5.5) || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p7_promotionmix__GT___GT__force_title"),
                    prefix + "p7");
            reportBuilder.addParagraph(items.get("strat_p7_promotionmix__GT___GT__force_body"));
        }
    }
    
    /**
     * Add the strategy suggestions for the generic pricing strategy
     */
    void p6(){
        // No score is read here; this section is added every time the method runs, independent of
        // TEST_SHOW_ALL.
        reportBuilder.addTitle(items.get("strat_p6_pricing_title"),
                prefix + "p6");
        reportBuilder.addParagraph(items.get("strat_p6_pricing_body"));
    }
    
    /**
     * Add the strategy suggestions for price adjustment policy
     */
    void p6b(){
        // The branch order differs from p8 and p7: the second branch tests low price sensitivity
        // with a high perceived difference. With int scores any pair lands in exactly one branch;
        // for example, 2 and 9 select condition 2.
        int nPrice = ReportGenerator.getInt("PRICE_SENSITIVITY");
        int nOffer = ReportGenerator.getInt("PERCEIVED_DIFFERENCES_IN_OFFER");
        // check condition 1
        if( (nPrice < 5.5) && (nOffer < 5.5) || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p6b_pricing_priceadjust__LT___LT__hybrid_title"),
                    prefix + "p6b");
            reportBuilder.addParagraph(items.get("strat_p6b_pricing_priceadjust__LT___LT__hybrid_body"));
        }
        // check condition 2
        if( (nPrice < 5.5) && (nOffer > 5.5) || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p6b_pricing_priceadjust__LT___GT__special_title"),
                    prefix + "p6b");
            reportBuilder.addParagraph(items.get("strat_p6b_pricing_priceadjust__LT___GT__special_body"));
        }
        // check condition 3
        if( (nPrice > 5.5) && (nOffer < 5.5) || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p6b_pricing_priceadjust__GT___LT__commodity_title"),
                    prefix + "p6b");
            reportBuilder.addParagraph(items.get("strat_p6b_pricing_priceadjust__GT___LT__commodity_body"));
        }
        // check condition 4
        if( (nPrice > 5.5) && (nOffer > 5.5) || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p6b_pricing_priceadjust__GT___GT__transition_title"),
                    prefix + "p6b");
            reportBuilder.addParagraph(items.get("strat_p6b_pricing_priceadjust__GT___GT__transition_body"));
        }
    }
    
    /**
     * Add the strategy suggestions for a specific pricing strategy
     */
    void p6a(){
        // Cost-reduction and value-added scores are split at 5.5. For example, 7 and 4 fall into
        // condition 3 only and add the penetration-pricing text.
        int nReduct = ReportGenerator.getInt("OPPORTUNITY_FOR_COST_REDUCTION");
        int nAdded = ReportGenerator.getInt("OPPORTUNITY_FOR_VALUE_ADDED");
        // check condition 1
        if( (nReduct < 5.5) && (nAdded < 5.5) || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p6a_pricing_pricestrat__LT___LT__followleader_title"),
                    prefix + "p6a");
            reportBuilder.addParagraph(items.get("strat_p6a_pricing_pricestrat__LT___LT__followleader_body"));
        }
        // check condition 2
        if( (nReduct < 5.5) && (nAdded > 5.5) || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p6a_pricing_pricestrat__LT___GT__skimprice_title"),
                    prefix + "p6a");
            reportBuilder.addParagraph(items.get("strat_p6a_pricing_pricestrat__LT___GT__skimprice_body"));
        }
        // check condition 3
        if( (nReduct > 5.5) && (nAdded < 5.5) || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p6a_pricing_pricestrat__GT___LT__penetrateprice_title"),
                    prefix + "p6a");
            reportBuilder.addParagraph(items.get("strat_p6a_pricing_pricestrat__GT___LT__penetrateprice_body"));
        }
        // check condition 4
        if( (nReduct > 5.5) && (nAdded > 5.5) || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p6a_pricing_pricestrat__GT___GT__priceleader_title"),
                    prefix + "p6a");
            reportBuilder.addParagraph(items.get("strat_p6a_pricing_pricestrat__GT___GT__priceleader_body"));
        }
    }
    
    /**
     * Add the strategy suggestions for the product policy
     */
    void p5(){
        // Like p6, this adds its section unconditionally, without reading any score.
        reportBuilder.addTitle(items.get("strat_p5_product_title"),
                prefix + "p5");
        reportBuilder.addParagraph(items.get("strat_p5_product_body"));
    }
    
    /**
     * Add the strategy suggestions for the marketing mix by lifecycle stage
     */
    void p5c(){
        // I, G, M and D each select one lifecycle stage, and any other value adds nothing. Because
        // equals is called on sLife, a null from getString throws NullPointerException at the
        // first test, before any section is added.
        String sLife = ReportGenerator.getString("LIFECYCLE");
        // check condition 1
        if( sLife.equals("I") || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p5c_marketmix_intro_title"),
                    prefix + "p5c");
            reportBuilder.addParagraph(items.get("strat_p5c_marketmix_intro_body"));
        }
        // check condition 2
        if( sLife.equals("G") || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p5c_marketmix_growth_title"), 
                    prefix + "p5c");
            reportBuilder.addParagraph(items.get("strat_p5c_marketmix_growth_body"));
        }
        // check condition 3
        if( sLife.equals("M") || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p5c_marketmix_mature_title"),
                    prefix + "p5c");
            reportBuilder.addParagraph(items.get("strat_p5c_marketmix_mature_body"));
        }
        // check condition 4
        if( sLife.equals("D") || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p5c_marketmix_decline_title"), 
                    prefix + "p5c");
            reportBuilder.addParagraph(items.get("strat_p5c_marketmix_decline_body"));
        }
    }
    
    /**
     * Add the strategy suggestions for the directional policy
     */
    void p5b(){
        // These scores are doubles, so exactly 5.5 is possible. The >= tests put 5.5 in the high
        // half and the < tests put it in the low half, so exactly one branch still matches.
        // Strength 5.5 with attractiveness 7.2 selects condition 3 only.
        double nStrength = ReportGenerator.getDouble("BUSINESS_STRENGHTS");
        double nInd = ReportGenerator.getDouble("INDUSTRY_ATTRACTIVNESS");
        // check condition 1
        if( (nStrength < 5.5) && (nInd >= 5.5) || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p5b_directpolicy__LT___GT__grow_title"), 
                    prefix + "p5b");
            reportBuilder.addParagraph(items.get("strat_p5b_directpolicy__LT___GT__grow_body"));
        }
        // check condition 2
        if( (nStrength < 5.5) && (nInd < 5.5) || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p5b_directpolicy__LT___LT__divest_title"), 
                    prefix + "p5b");
            reportBuilder.addParagraph(items.get("strat_p5b_directpolicy__LT___LT__divest_body"));
        }    
        // check condition 3
        if( (nStrength >= 5.5) && (nInd >= 5.5) || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p5b_directpolicy__GT___GT__invest_title"), 
                    prefix + "p5b");
            reportBuilder.addParagraph(items.get("strat_p5b_directpolicy__GT___GT__invest_body"));
        }
        // check condition 4
        if( (nStrength >= 5.5) && (nInd < 5.5) || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p5b_directpolicy__GT___LT__harvest_title"), 
                    prefix + "p5b");
            reportBuilder.addParagraph(items.get("strat_p5b_directpolicy__GT___LT__harvest_body"));
        }
    }
    
    /**
     * Add the strategy suggestions for a portfolio policy
     */
    void p5a(){
        // Here the branches run from high/high down to low/low. Both scores are ints, so share 6
        // with growth 3 selects condition 2 only.
        int nShare = ReportGenerator.getInt("MARKET_SHARE_RELATIVE");
        int nGrowth = ReportGenerator.getInt("MARKET_GROWTH");
        // check condition 1
        if( (nShare > 5.5) && (nGrowth > 5.5) || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p5a_portfolio__GT___GT__reinvest_title"), 
                    prefix + "p5a");
            reportBuilder.addParagraph(items.get("strat_p5a_portfolio__GT___GT__reinvest_body"));
        }
        // check condition 2
        if( (nShare > 5.5) && (nGrowth < 5.5) || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p5a_portfolio__GT___LT__invest_title"), 
                    prefix + "p5a");
            reportBuilder.addParagraph(items.get("strat_p5a_portfolio__GT___LT__invest_body"));
        }
        // check condition 3
        if( (nShare < 5.5) && (nGrowth > 5.5) || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p5a_portfolio__LT___GT__investcut_title"), 
                    prefix + "p5a");
            reportBuilder.addParagraph(items.get("strat_p5a_portfolio__LT___GT__investcut_body"));
        }
        // check condition 4
        if( (nShare < 5.5) && (nGrowth < 5.5) || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p5a_portfolio__LT___LT__cut_title"), 
                    prefix + "p5a");
            reportBuilder.addParagraph(items.get("strat_p5a_portfolio__LT___LT__cut_body"));
        }
    }
    
    /**
     * Add the strategy suggestions for market segmentation 
     */
    void p4(){
        // The four branches cover each combination of low and high focus and business score
        // exactly once. For example, focus 8 with a business score of 2 selects condition 2.
        int nFokus = ReportGenerator.getInt("MAIN_FOCUS");
        int nBuzz = ReportGenerator.getInt("CONSUMER_BUSINESS");
        // check condition 1
        if( (nFokus < 5.5) && (nBuzz < 5.5) || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p4_segment__LT___LT__buyeroffer_title"), 
                    prefix + "p4");
            reportBuilder.addParagraph(items.get("strat_p4_segment__LT___LT__buyeroffer_body"));
        }
        // check condition 2
        if( (nFokus > 5.5) && (nBuzz < 5.5) || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p4_segment__LT___GT__consumermarket_title"), 
                    prefix + "p4");
            reportBuilder.addParagraph(items.get("strat_p4_segment__LT___GT__consumermarket_body"));
        }
        // check condition 3
        if( (nFokus > 5.5) && (nBuzz > 5.5) || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p4_segment__GT___GT__businessmarket_title"), 
                    prefix + "p4");
            reportBuilder.addParagraph(items.get("strat_p4_segment__GT___GT__businessmarket_body"));
        }
        // check condition 4
        if( (nFokus < 5.5) && (nBuzz > 5.5) || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p4_segment__GT___LT__company_title"), 
                    prefix + "p4");
            reportBuilder.addParagraph(items.get("strat_p4_segment__GT___LT__company_body"));
        }
    }
    
    /**
     * Add the strategy suggestions for competitive advantage
     */
    void p3(){
        // Scope is the first operand in every test. For example, scope 7 with advantage 9
        // satisfies only condition 3 and adds the differentiation section.
        int nScope = ReportGenerator.getInt("COMPETITIVE_SCOPE"); //competitive scope
        int nAdv = ReportGenerator.getInt("COMPETITIVE_ADVANTAGE"); // competitive advantage
        // check condition 1
        if( (nScope > 5.5) && (nAdv < 5.5) || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p3_competitiveadv__GT___LT__leadership_title"), 
                    prefix + "p3");
            reportBuilder.addParagraph(items.get("strat_p3_competitiveadv__GT___LT__leadership_body"));
        }
        // check condition 2
        if( (nScope < 5.5) && (nAdv < 5.5) || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p3_competitiveadv__LT___LT__costfocus_title"), 
                    prefix + "p3");
            reportBuilder.addParagraph(items.get("strat_p3_competitiveadv__LT___LT__costfocus_body"));
        }
        // check condition 3
        if( (nScope > 5.5) && (nAdv > 5.5) || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p3_competitiveadv__GT___GT__differentiate_title"), 
                    prefix + "p3");
            reportBuilder.addParagraph(items.get("strat_p3_competitiveadv__GT___GT__differentiation_body"));
        }
        // check condition 4
        if( (nScope < 5.5) && (nAdv > 5.5) || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p3_competitiveadv__LT___GT__differfocus_title"), 
                    prefix + "p3");
            reportBuilder.addParagraph(items.get("strat_p3_competitiveadv__LT___GT__differfocus_body"));
        }
    }
    
    /**
     * Add the strategy suggestions for market forces
     */
    void p2(){
        // invert the threat of new entrants on the 1-10 scale
        double strength = 11.0 - ReportGenerator.getDouble("THREAT_OF_NEW_ENTRANTS");
        // The int substitutes score joins double arithmetic, so the average can keep a half. For
        // example, entrants 3 gives strength 8.0, and with substitutes 4 the average is (8.0 + 4)
        // / 2.0 = 6.0, which counts as high.
        int sub = ReportGenerator.getInt("THREAT_OF_SUBSTITUTES");
        // The average can land exactly on 5.5; for example, entrants 4.0 gives 7.0, and with
        // substitutes 4 the result is 11.0 / 2.0 = 5.5. The >= branches below count that case as
        // high.
        double nCompetitive = (strength + sub) / 2.0;
        
        // Buyer power is a double split with < and >=, so combined with the competitive average
        // exactly one of the four branches matches.
        double nBuyer = ReportGenerator.getDouble("BARGAINING_POWER_OF_BUYERS");  
        
        // check condition 1
        if( (nCompetitive < 5.5) && (nBuyer < 5.5) || TEST_SHOW_ALL){
            // A low competitive average and low buyer power select only this branch; for example,
            // averages 5.0 and 3.0 add the maintain section.
            reportBuilder.addTitle(items.get("strat_p2_marketforces__LT___LT__maintain_title"), 
                    prefix + "p2");
            reportBuilder.addParagraph(items.get("strat_p2_marketforces__LT___LT__maintain_body"));
        }
        
        // check condition 2
        if( (nCompetitive < 5.5) && (nBuyer >= 5.5) || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p2_marketforces__LT___GT__differentiate_title"), 
                    prefix + "p2");
            reportBuilder.addParagraph(items.get("strat_p2_marketforces__LT___GT__differentiate_body"));
        }
        
        // check condition 3
        if( (nCompetitive >= 5.5) && (nBuyer >= 5.5) || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p2_marketforces__GT___GT__hold_title"), 
                    prefix + "p2");
            reportBuilder.addParagraph(items.get("strat_p2_marketforces__GT___GT__hold_body"));
        }
        
        // check condition 4
        if( (nCompetitive >= 5.5) && (nBuyer < 5.5) || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p2_marketforces__GT___LT__makeprofit_title"), 
                    prefix + "p2");
            reportBuilder.addParagraph(items.get("strat_p2_marketforces__GT___LT__makeprofit_body"));
        }
    }
    
    /**
     * Add the strategy suggestion for growth strategy analysis
     */
    void p1(){
        // read the variables used to check conditions
        String nDevelop = ReportGenerator.getString("IS_NEWLY_DEVELOPED");
        // Both codes are compared with N and E, so only these four combinations add a section, and
        // any other letter adds nothing. A null nDevelop throws NullPointerException at the first
        // equals call. A null nOldMarket throws only when nDevelop is N or E, because && skips the
        // second call otherwise.
        String nOldMarket = ReportGenerator.getString("MARKET_TYPE");
        // check condition 1
        if( nDevelop.equals("N")&&nOldMarket.equals("N") || TEST_SHOW_ALL){
            // Condition 1 requires N for both codes; development E with market N instead reaches
            // only condition 2.
            reportBuilder.addTitle(items.get("strat_p1_growth_new_new_diversification_title"), 
                    prefix + "p1");
            reportBuilder.addParagraph(items.get("strat_p1_growth_new_new_diversification_body"));
        }
        // check condition 2
        if( nDevelop.equals("E")&&nOldMarket.equals("N") || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p1_growth_exist_new_marketdevelop_title"), 
                    prefix + "p1");
            reportBuilder.addParagraph(items.get("strat_p1_growth_exist_new_marketdevelop_body"));
        }
        // check condition 3
        if( nDevelop.equals("E")&&nOldMarket.equals("E") || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p1_growth_exist_exist_marketpenetrate_title"), 
                    prefix + "p1");
            reportBuilder.addParagraph(items.get("strat_p1_growth_exist_exist_marketpenetarte_body"));
        }
        // check condition 4
        if( nDevelop.equals("N")&&nOldMarket.equals("E") || TEST_SHOW_ALL){
            reportBuilder.addTitle(items.get("strat_p1_growth_new_exist_productdevelop_title"), 
                    prefix + "p1");
            reportBuilder.addParagraph(items.get("strat_p1_growth_new_exist_productdevelop_body"));
        }  
    }
}
