/*
 * Defines the table of contents for one report section. The constructor fills the inherited toc
 * array with 33 ReportTocDescriptor entries, each holding a localized title from the Res bundle, a
 * report file name, a nesting level and a reports url.
 */
package com.melnodor.mm.report;

import com.melnodor.mm.main.NavigationController;

import java.util.ResourceBundle;

public class L0Section extends ReportSection {
    /**
     * Loads the same bundle as ReportSection. A key missing from it makes getString throw
     * MissingResourceException when the constructor runs.
     */
    static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.report.Res");

    /**
     * The ReportSection constructor runs first and fetches Parameters. toc is set only afterwards,
     * so nothing in that constructor may read it.
     */
    public L0Section() {
        String prefix = NavigationController.URL_PREFIX_REPORTS;
        // Entries are in reading order, and their url suffixes run from 0 to 32, matching the
        // array index. For example, index 3 has the url prefix plus "3", level 2 and file a_01_i.
        // Level 0 marks INTRODUCTION, ANALYSIS and STRATEGIES, level 1 a chapter and level 2 a
        // subsection; getTocTitles indents level times three spaces, so 6 for level 2. Joining the
        // prefix with an int, as in prefix + 1, gives the same string as prefix + "1".
        toc = new ReportTocDescriptor[]{
            new ReportTocDescriptor(
            res.getString("INTRODUCTION"), "i_00", 0,prefix + "0"),
            new ReportTocDescriptor(res.getString("ANALYSIS"), "a_00", 0,prefix + 1),
            new ReportTocDescriptor(res.getString("1Environment"), "a_01", 1,prefix + 2),
            new ReportTocDescriptor(res.getString("11_Environment_and"),
            "a_01_i", 2,prefix + 3),
            new ReportTocDescriptor(res.getString("2Industry_and"), "a_02", 1,prefix + 4),
            new ReportTocDescriptor(res.getString("21_Potential_for"),
            "a_02_i", 2,prefix + 5),
            new ReportTocDescriptor(res.getString("22_Industry"),
            "a_02_ii", 2,prefix + 6),
            new ReportTocDescriptor(res.getString("23_Type_of"),
            "a_02_iii", 2,prefix + 7),
            new ReportTocDescriptor(res.getString("24_Competitor"),
            "a_02_iv", 2,prefix + 8),
            new ReportTocDescriptor(res.getString("3Business_strengths"),
            "a_03", 1,prefix + 9),
            new ReportTocDescriptor(res.getString("4Product"), "a_04", 1,prefix + 10),
            new ReportTocDescriptor(res.getString("41_Portfolio_position"),
            "a_04_i", 2,prefix + 11),
            new ReportTocDescriptor(res.getString("42_Positioning"),
            "a_04_ii", 2,prefix + 12),
            new ReportTocDescriptor(res.getString("43_Positioning_in"),
            "a_04_iii", 2,prefix + 13),
            new ReportTocDescriptor(res.getString("5Pricing"), "a_05", 1,prefix + 14),
            new ReportTocDescriptor(res.getString("51_Pricing_policy"),
            "a_05_i", 2,prefix + 15),
            new ReportTocDescriptor(res.getString("52_Pricing_fit"),
            "a_05_ii", 2,prefix + 16),
            new ReportTocDescriptor(res.getString("6Promotion"), "a_06", 1,prefix + 17),
            new ReportTocDescriptor(res.getString("61_Promotional"),
            "a_06_i", 2,prefix + 18),
            new ReportTocDescriptor(res.getString("STRATEGIES"), "s_00", 0,prefix + 19),
            new ReportTocDescriptor(res.getString("1Growth_strategy"),
            "s_01", 1,prefix + 20),
            new ReportTocDescriptor(res.getString("2Reaction_to_market"),
            "s_02", 1,prefix + 21),
            new ReportTocDescriptor(res.getString("3Competitive"),
            "s_03", 1,prefix + 22),
            new ReportTocDescriptor(res.getString("4Segmentation"),
            "s_04", 1,prefix + 23),
            new ReportTocDescriptor(res.getString("5Product_strategy"),
            "s_05", 1,prefix + 24),
            new ReportTocDescriptor(res.getString("51_Portfolio_strategy"),
            "s_05_i", 2,prefix + 25),
            new ReportTocDescriptor(res.getString("52_Directional"),
            "s_05_ii", 2,prefix + 26),
            new ReportTocDescriptor(res.getString("53_Marketing_mix"),
            "s_05_iii", 2,prefix + 27),
            new ReportTocDescriptor(res.getString("6Pricing"), "s_06", 1,prefix + 28),
            new ReportTocDescriptor(res.getString("61_Pricing_strategy"),
            "s_06_i", 2,prefix + 29),
            new ReportTocDescriptor(res.getString("62_Pricing"),
            "s_06_ii", 2,prefix + 30),
            new ReportTocDescriptor(res.getString("7Promotional_strategy"),
            "s_07", 1,prefix + 31),
            new ReportTocDescriptor(res.getString("8Distribution"),
            "s_08", 1,prefix + 32),}
        ;
    }

}
