/*
 * Builds and drives one section of a larger wizard: a nested wizard whose cards are question
 * pages, each holding one editor bound to a column of the data module's data sets (enterprises,
 * our products, competitor products, markets, environments). jbInit wires every editor to its data
 * set and column, then registers each page as a card named "pageN". When the outer wizard moves,
 * showPage brings this section and the current card forward, onEnterPage loads the editors that
 * need explicit loading, and onLeavePage saves them and runs the checks on the name and competitor
 * pages. The highest page number left so far, together with two flags, decides whether those
 * checks run.
 */
package com.melnodor.mm.wizards;

import com.melnodor.mm.database.DBm;
import com.melnodor.mm.wizardLibrary.DefaultWizard;
import com.melnodor.mm.wizardLibrary.DefaultWizardSection;
import com.borland.dbswing.JdbTextField;
import com.borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

public class Section0 extends SectionPage {
  /**
   * Labels and messages all come from this bundle, loaded once when the class is initialised; a
   * missing bundle, or a missing key passed to getString, raises MissingResourceException.
   */
  static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.wizards.Res");
  /**
   * Inner wizard whose CardLayout holds every question page of this section; showPage flips it to
   * the card named by the current page descriptor.
   */
  DefaultWizard subWiz = new DefaultWizard();
  XYLayout xYLayout1 = new XYLayout();
  CardLayout cardLayout1 = new CardLayout();
  /**
   * Shared data module; jbInit fetches it first because every editor below is bound to one of its
   * data sets.
   */
  DBm dBm;
  DefaultWizardSection page2 = new DefaultWizardSection();
  JLabel enterpriseNameLabel = new JLabel();
  JdbTextField enterpriseTextField = new JdbTextField();
  DefaultWizardSection page3 = new DefaultWizardSection();
  JLabel offeringNameLabel = new JLabel();
  JdbTextField offeringTextField = new JdbTextField();
  DefaultWizardSection page4 = new DefaultWizardSection();
  /**
   * Editor for the list of competitor offerings; it is loaded on entering page4 and saved on
   * leaving it, before the at-least-one check runs.
   */
  CompetitorNamesPanel competitorNames = new CompetitorNamesPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  DefaultWizardSection page6 = new DefaultWizardSection();
  /**
   * Editors of the RatePanel type take both the our products and competitor products data sets,
   * and are loaded and saved explicitly by onEnterPage and onLeavePage.
   */
  RatePanel priceRatePanel = new RatePanel();
  DefaultWizardSection page7 = new DefaultWizardSection();
  DefaultWizardSection page8 = new DefaultWizardSection();
  DefaultWizardSection page9 = new DefaultWizardSection();
  DefaultWizardSection page10 = new DefaultWizardSection();
  DefaultWizardSection page11 = new DefaultWizardSection();
  DefaultWizardSection page12 = new DefaultWizardSection();
  DefaultWizardSection page13 = new DefaultWizardSection();
  DefaultWizardSection page14 = new DefaultWizardSection();
  DefaultWizardSection page15 = new DefaultWizardSection();
  DefaultWizardSection page17 = new DefaultWizardSection();
  RatePanel performanceRatePanel = new RatePanel();
  RatePanel featuresRatePanel = new RatePanel();
  RatePanel brandRecognitionPanel = new RatePanel();
  RatePanel reliabilityPanel = new RatePanel();
  RatePanel serviceabilityPanel = new RatePanel();
  RatePanel imagePanel = new RatePanel();
  RatePanel complexityOfOfferingPanel = new RatePanel();
  RatePanel commercialRiskPanel = new RatePanel();
  /**
   * Editors of the Jdb panel types get a single data set and column in jbInit and have no load or
   * save call anywhere in this class.
   */
  JdbRatePanel priceSensitivityPanel = new JdbRatePanel();
  DefaultWizardSection page18 = new DefaultWizardSection();
  DefaultWizardSection page19 = new DefaultWizardSection();
  DefaultWizardSection page20 = new DefaultWizardSection();
  RatePanel priceAwarenessPanel = new RatePanel();
  JdbRatePanel perceivedDifferencesPanel = new JdbRatePanel();
  JdbRatePanel negotiatingStrengthPanel = new JdbRatePanel();
  DefaultWizardSection page22 = new DefaultWizardSection();
  DefaultWizardSection page23 = new DefaultWizardSection();
  /**
   * Two-choice editors: each Fb and Sb pair sets the text shown and the code written to the
   * column, N or E.
   */
  JdbRBSelectionPanel productTypePanel = new JdbRBSelectionPanel();
  JdbRBSelectionPanel marketTypePanel = new JdbRBSelectionPanel();
  DefaultWizardSection page25 = new DefaultWizardSection();
  DefaultWizardSection page26 = new DefaultWizardSection();
  DefaultWizardSection page27 = new DefaultWizardSection();
  DefaultWizardSection page28 = new DefaultWizardSection();
  JdbRatePanel consumerBusinessPanel = new JdbRatePanel();
  JdbRatePanel mainFocusPanel = new JdbRatePanel();
  RatePanel competitiveScopeRatePanel = new RatePanel();
  /**
   * Bound to the LIFECYCLE column and shown on page12; like the Jdb panels it gets no load or save
   * call here.
   */
  LifeCyclePanel lifeCyclePanel = new LifeCyclePanel();
  JdbRatePanel numberOfSegmentsPanel = new JdbRatePanel();
  DefaultWizardSection page30 = new DefaultWizardSection();
  DefaultWizardSection page31 = new DefaultWizardSection();
  DefaultWizardSection page32 = new DefaultWizardSection();
  DefaultWizardSection page33 = new DefaultWizardSection();
  DefaultWizardSection page34 = new DefaultWizardSection();
  DefaultWizardSection page35 = new DefaultWizardSection();
  DefaultWizardSection page36 = new DefaultWizardSection();
  DefaultWizardSection page37 = new DefaultWizardSection();
  RatePanel marketShareRatePanel = new RatePanel();
  RatePanel marketGrowthRatePanel = new RatePanel();
  RatePanel reputationPanel = new RatePanel();
  RatePanel competitiveAdvantagePanel = new RatePanel();
  JdbRatePanel costReductionPanel = new JdbRatePanel();
  JdbRatePanel valueAddedPanel = new JdbRatePanel();
  RatePanel customerLoyaltyPanel = new RatePanel();
  JdbRatePanel promotionalAbilityPanel = new JdbRatePanel();
  DefaultWizardSection page39 = new DefaultWizardSection();
  DefaultWizardSection page40 = new DefaultWizardSection();
  DefaultWizardSection page41 = new DefaultWizardSection();
  DefaultWizardSection page42 = new DefaultWizardSection();
  DefaultWizardSection page43 = new DefaultWizardSection();
  DefaultWizardSection page44 = new DefaultWizardSection();
  RatePanel sizeOfAdvantagePanel = new RatePanel();
  RatePanel waysToObtainAdvantagePanel = new RatePanel();
  JdbRatePanel threatOfSubstitutesPanel = new JdbRatePanel();
  JdbRatePanel accessToDistributionPanel = new JdbRatePanel();
  JdbRatePanel easeOfSwitchingSuppliersPanel = new JdbRatePanel();
  JdbRatePanel eliminateSuppliersPanel = new JdbRatePanel();
  DefaultWizardSection page46 = new DefaultWizardSection();
  DefaultWizardSection page47 = new DefaultWizardSection();
  DefaultWizardSection page48 = new DefaultWizardSection();
  DefaultWizardSection page49 = new DefaultWizardSection();
  DefaultWizardSection page50 = new DefaultWizardSection();
  JdbRatePanel culturalChangesPanel = new JdbRatePanel();
  JdbRatePanel demographicTrendsPanel = new JdbRatePanel();
  JdbRatePanel governmentActionsPanel = new JdbRatePanel();
  JdbRatePanel technologicalDevelopmentPanel = new JdbRatePanel();
  JdbRatePanel economicTrendsPanel = new JdbRatePanel();
  /**
   * Grid bag layouts for the two name pages and the competitor page; the other pages are given no
   * layout in this class.
   */
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  GridBagLayout gridBagLayout3 = new GridBagLayout();

  /**
   * Builds the page; any exception from jbInit is printed and swallowed, so the object is still
   * returned, possibly with only part of its editors wired.
   */
  public Section0() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception {
    // Must run before any setDataSet call below, since each binding reads a data set from dBm.
    dBm = DBm.getDataModule();
    // setSubWiz registers the inner wizard with this section, and setParentSection below registers
    // this section with the inner wizard, so each can reach the other.
    this.setSubWiz(subWiz);
    // subWiz needs a CardLayout: showPage casts its layout to CardLayout when switching cards.
    subWiz.setLayout(cardLayout1);
    subWiz.setBorder(BorderFactory.createLoweredBevelBorder());
    subWiz.setParentSection(this);
    enterpriseNameLabel.setText(res.getString("Enterprise_name"));
    offeringNameLabel.setText(res.getString("Offering_name"));
    page2.setParentWizard(subWiz);
    page2.setLayout(gridBagLayout1);
    // Preferred heights differ per page: 51 for the single-field name pages, 150 for the
    // competitor list and 200 for the price page.
    page2.setPreferredSize(new Dimension(1, 51));
    page3.setParentWizard(subWiz);
    page3.setLayout(gridBagLayout2);
    page3.setPreferredSize(new Dimension(1, 51));
    page4.setLayout(gridBagLayout3);
    page4.setParentWizard(subWiz);
    page4.setPreferredSize(new Dimension(1, 150));
    page6.setParentWizard(subWiz);
    page6.setPreferredSize(new Dimension(1, 200));
    page7.setParentWizard(subWiz);
    page8.setParentWizard(subWiz);
    page9.setParentWizard(subWiz);
    page10.setParentWizard(subWiz);
    page11.setParentWizard(subWiz);
    page12.setParentWizard(subWiz);
    page13.setParentWizard(subWiz);
    page14.setParentWizard(subWiz);
    page15.setParentWizard(subWiz);
    page17.setParentWizard(subWiz);
    page18.setParentWizard(subWiz);
    page19.setParentWizard(subWiz);
    page20.setParentWizard(subWiz);
    page25.setParentWizard(subWiz);
    page26.setParentWizard(subWiz);
    page27.setParentWizard(subWiz);
    page28.setParentWizard(subWiz);
    page30.setParentWizard(subWiz);
    page31.setParentWizard(subWiz);
    page32.setParentWizard(subWiz);
    page33.setParentWizard(subWiz);
    page34.setParentWizard(subWiz);
    page35.setParentWizard(subWiz);
    page36.setParentWizard(subWiz);
    page37.setParentWizard(subWiz);
    page39.setParentWizard(subWiz);
    page40.setParentWizard(subWiz);
    page41.setParentWizard(subWiz);
    page42.setParentWizard(subWiz);
    page43.setParentWizard(subWiz);
    page44.setParentWizard(subWiz);
    page46.setParentWizard(subWiz);
    page47.setParentWizard(subWiz);
    page48.setParentWizard(subWiz);
    page49.setParentWizard(subWiz);
    page50.setParentWizard(subWiz);
    // Both name fields edit a NAME column, but of different data sets: the enterprise field writes
    // the enterprises row, the offering field the our products row. Their popup menus are turned
    // off.
    enterpriseTextField.setColumnName("NAME");
    enterpriseTextField.setDataSet(dBm.getEnterprisesQDS());
    enterpriseTextField.setEnablePopupMenu(false);
    offeringTextField.setColumnName("NAME");
    offeringTextField.setDataSet(dBm.getOurProductsQDS());
    offeringTextField.setEnablePopupMenu(false);
    // The competitor panel reads names from NAME and identifies rows by ID in the competitor
    // products data set; onLeavePage counts that data set's rows for the page4 check.
    competitorNames.setDataSet(dBm.getCompetitorProducsQDS());
    competitorNames.setCompetitorNameColumn("NAME");
    competitorNames.setIdColumn("ID");
    // Each RatePanel gets our products and competitor products data sets plus one rate column, so
    // one page covers the same column in both data sets. The min and max comments come from bundle
    // keys starting with 1 and 10; price is the only rate panel here given an ID column name.
    priceRatePanel.setOurProductDataSet(dBm.getOurProductsQDS());
    priceRatePanel.setCptrProductDataSet(dBm.getCompetitorProducsQDS());
    priceRatePanel.setRateColumnName("PRICE_RATE");
    priceRatePanel.setIdColumnName("ID");
    priceRatePanel.setCommentMin(res.getString("1The_lowest_price"));
    priceRatePanel.setCommentMax(res.getString("10_The_highest_price"));
    performanceRatePanel.setOurProductDataSet(dBm.getOurProductsQDS());
    performanceRatePanel.setCptrProductDataSet(dBm.getCompetitorProducsQDS());
    performanceRatePanel.setRateColumnName("PERFORMANCE");
    performanceRatePanel.setCommentMin(res.getString("1Worst_performance"));
    performanceRatePanel.setCommentMax(res.getString("10_Best_performance"));
    featuresRatePanel.setOurProductDataSet(dBm.getOurProductsQDS());
    featuresRatePanel.setCptrProductDataSet(dBm.getCompetitorProducsQDS());
    featuresRatePanel.setRateColumnName("FEATURES");
    featuresRatePanel.setCommentMin(res.getString("1The_least_value"));
    featuresRatePanel.setCommentMax(res.getString("10_The_greatest_value"));
    brandRecognitionPanel.setOurProductDataSet(dBm.getOurProductsQDS());
    brandRecognitionPanel.setCptrProductDataSet(dBm.getCompetitorProducsQDS());
    brandRecognitionPanel.setRateColumnName("BRAND_RECOG");
    brandRecognitionPanel.setCommentMin(res.getString("1Low_recognition"));
    brandRecognitionPanel.setCommentMax(res.getString("10_High_recognition"));
    reliabilityPanel.setOurProductDataSet(dBm.getOurProductsQDS());
    reliabilityPanel.setCptrProductDataSet(dBm.getCompetitorProducsQDS());
    reliabilityPanel.setRateColumnName("RELIABILITY");
    reliabilityPanel.setCommentMin(res.getString("1Low_reliability"));
    reliabilityPanel.setCommentMax(res.getString("10_High_reliability"));
    serviceabilityPanel.setOurProductDataSet(dBm.getOurProductsQDS());
    serviceabilityPanel.setCptrProductDataSet(dBm.getCompetitorProducsQDS());
    serviceabilityPanel.setRateColumnName("SERVICEABILITY");
    serviceabilityPanel.setCommentMin(res.getString("1Low_serviceability"));
    serviceabilityPanel.setCommentMax(res.getString("10_High"));
    imagePanel.setOurProductDataSet(dBm.getOurProductsQDS());
    imagePanel.setCptrProductDataSet(dBm.getCompetitorProducsQDS());
    imagePanel.setRateColumnName("IMAGE");
    imagePanel.setCommentMin(res.getString("1Undifferentiated_the"));
    imagePanel.setCommentMax(res.getString("10_Differentiated_the"));
    complexityOfOfferingPanel.setOurProductDataSet(dBm.getOurProductsQDS());
    complexityOfOfferingPanel.setCptrProductDataSet(dBm.getCompetitorProducsQDS());
    complexityOfOfferingPanel.setRateColumnName("COMPLEXITY_OF_OFFERING");
    complexityOfOfferingPanel.setCommentMin(res.getString("1Simple_familiar_and"));
    complexityOfOfferingPanel.setCommentMax(res.getString("10_Complex_requiring"));
    commercialRiskPanel.setOurProductDataSet(dBm.getOurProductsQDS());
    commercialRiskPanel.setCptrProductDataSet(dBm.getCompetitorProducsQDS());
    commercialRiskPanel.setRateColumnName("COMMERCIAL_RISK");
    commercialRiskPanel.setCommentMin(res.getString("1Low_risk"));
    commercialRiskPanel.setCommentMax(res.getString("10_High_risk"));
    // From here the JdbRatePanel editors write to one data set each, chosen per question among our
    // products, markets, enterprises and environments, so moving a question to another page does
    // not change where its value is stored.
    priceSensitivityPanel.setDataSet(dBm.getOurProductsQDS());
    priceSensitivityPanel.setColumnName("PRICE_SENSITIVITY");
    priceSensitivityPanel.setCommentMax(res.getString("10_Very_important"));
    priceSensitivityPanel.setCommentMin(res.getString("1Insignificant_price"));
    perceivedDifferencesPanel.setDataSet(dBm.getOurProductsQDS());
    perceivedDifferencesPanel.setColumnName("PERCEIVED_DIFFERENCES_IN_OFFER");
    perceivedDifferencesPanel.setCommentMax(res.getString("10_Many_potential"));
    perceivedDifferencesPanel.setCommentMin(res.getString("1None_potential"));
    negotiatingStrengthPanel.setDataSet(dBm.getOurProductsQDS());
    negotiatingStrengthPanel.setColumnName("NEGOTIATING_STRENGTH");
    negotiatingStrengthPanel.setCommentMax(res.getString("10_Strong_position"));
    negotiatingStrengthPanel.setCommentMin(res.getString("1Weak_position"));
    // page22 and page23 get their parent wizard here rather than in the block above; it still
    // comes before their registration with subWiz further down.
    page23.setParentWizard(subWiz);
    page22.setParentWizard(subWiz);
    // Both type panels use the same labels and codes but write to different data sets: product
    // type to our products, market type to markets.
    productTypePanel.setFbText(res.getString("New"));
    productTypePanel.setSbText(res.getString("Existing"));
    productTypePanel.setFbValue("N");
    productTypePanel.setSbValue("E");
    productTypePanel.setDataSet(dBm.getOurProductsQDS());
    productTypePanel.setColumnName("PRODUCT_TYPE");
    marketTypePanel.setFbText(res.getString("New"));
    marketTypePanel.setSbText(res.getString("Existing"));
    marketTypePanel.setFbValue("N");
    marketTypePanel.setSbValue("E");
    marketTypePanel.setDataSet(dBm.getMarketsQDS());
    marketTypePanel.setColumnName("MARKET_TYPE");
    consumerBusinessPanel.setDataSet(dBm.getMarketsQDS());
    consumerBusinessPanel.setColumnName("CONSUMER_BUSINESS");
    consumerBusinessPanel.setCommentMax(res.getString("10_Completely_to"));
    consumerBusinessPanel.setCommentMin(res.getString("1Completely_to"));
    mainFocusPanel.setDataSet(dBm.getOurProductsQDS());
    mainFocusPanel.setColumnName("MAIN_FOCUS");
    mainFocusPanel.setCommentMax(res.getString("10_Market"));
    mainFocusPanel.setCommentMin(res.getString("1Offering"));
    competitiveScopeRatePanel.setOurProductDataSet(dBm.getOurProductsQDS());
    competitiveScopeRatePanel.setCptrProductDataSet(dBm.getCompetitorProducsQDS());
    competitiveScopeRatePanel.setRateColumnName("COMPETITIVE_SCOPE");
    competitiveScopeRatePanel.setCommentMin(res.getString("1Focusing_on_small"));
    competitiveScopeRatePanel.setCommentMax(res.getString("10_Focusing_on_the"));
    lifeCyclePanel.setDataSet(dBm.getOurProductsQDS());
    lifeCyclePanel.setColumnName("LIFECYCLE");
    numberOfSegmentsPanel.setDataSet(dBm.getMarketsQDS());
    numberOfSegmentsPanel.setColumnName("NUMBER_OF_SEGMENTS");
    numberOfSegmentsPanel.setCommentMax(res.getString("10_Many_the_offering"));
    numberOfSegmentsPanel.setCommentMin(res.getString("1One_the_offering"));
    marketShareRatePanel.setOurProductDataSet(dBm.getOurProductsQDS());
    marketShareRatePanel.setCptrProductDataSet(dBm.getCompetitorProducsQDS());
    marketShareRatePanel.setRateColumnName("MARKET_SHARE_RELATIVE");
    marketShareRatePanel.setCommentMin(res.getString("1Smallest_share"));
    marketShareRatePanel.setCommentMax(res.getString("10_Largest_share"));
    marketGrowthRatePanel.setOurProductDataSet(dBm.getOurProductsQDS());
    marketGrowthRatePanel.setCptrProductDataSet(dBm.getCompetitorProducsQDS());
    marketGrowthRatePanel.setRateColumnName("MARKET_GROWTH");
    // The growth comments use long keys spelling out each end; like the others, they must exist in
    // the bundle or getString throws.
    marketGrowthRatePanel.setCommentMin(res.getString("1_Static,_market_size_is_stable_and_sales_are_stagnant"));
    marketGrowthRatePanel.setCommentMax(res.getString("10_Growing,_many_new_prospects_are_regularly_entering_the_market_and_the_demand_is_growing_rapidly"));
    reputationPanel.setOurProductDataSet(dBm.getOurProductsQDS());
    reputationPanel.setCptrProductDataSet(dBm.getCompetitorProducsQDS());
    reputationPanel.setRateColumnName("REPUTATION");
    reputationPanel.setCommentMin(res.getString("1Bad_Little_known"));
    reputationPanel.setCommentMax(res.getString("10_Good_Very_well"));
    // Cost reduction and value added are stored on the enterprises data set, not per offering.
    costReductionPanel.setDataSet(dBm.getEnterprisesQDS());
    costReductionPanel.setColumnName("OPPORTUNITY_FOR_COST_REDUCTION");
    costReductionPanel.setCommentMax(res.getString("10_Significant"));
    costReductionPanel.setCommentMin(res.getString("1No_opportunity_for"));
    valueAddedPanel.setDataSet(dBm.getEnterprisesQDS());
    valueAddedPanel.setColumnName("OPPORTUNITY_FOR_VALUE_ADDED");
    valueAddedPanel.setCommentMax(res.getString("10_Many_ways_to_add"));
    valueAddedPanel.setCommentMin(res.getString("1No_opportunity_to"));
    customerLoyaltyPanel.setOurProductDataSet(dBm.getOurProductsQDS());
    customerLoyaltyPanel.setCptrProductDataSet(dBm.getCompetitorProducsQDS());
    customerLoyaltyPanel.setRateColumnName("CUSTOMER_LOYALTY");
    customerLoyaltyPanel.setCommentMin(res.getString("1No_Loyalty"));
    customerLoyaltyPanel.setCommentMax(res.getString("10_Total_Loyalty"));
    // This panel edits PROMOTIONAL_ABILITY on the enterprises data set;
    // PRICE_SENSITIVITY is edited by priceSensitivityPanel on our products.
    promotionalAbilityPanel.setDataSet(dBm.getEnterprisesQDS());
    promotionalAbilityPanel.setColumnName("PROMOTIONAL_ABILITY");
    promotionalAbilityPanel.setCommentMax(res.getString("10_Significant1"));
    promotionalAbilityPanel.setCommentMin(res.getString("1No_resources_for"));
    sizeOfAdvantagePanel.setOurProductDataSet(dBm.getOurProductsQDS());
    sizeOfAdvantagePanel.setCptrProductDataSet(dBm.getCompetitorProducsQDS());
    sizeOfAdvantagePanel.setRateColumnName("SIZE_OF_ADVANTAGE");
    sizeOfAdvantagePanel.setCommentMin(res.getString("1Minimal_with_very"));
    sizeOfAdvantagePanel.setCommentMax(res.getString("10_Significant_will"));
    waysToObtainAdvantagePanel.setOurProductDataSet(dBm.getOurProductsQDS());
    waysToObtainAdvantagePanel.setCptrProductDataSet(dBm.getCompetitorProducsQDS());
    waysToObtainAdvantagePanel.setRateColumnName("WAYS_TO_OBTAIN_ADVANTAGE");
    waysToObtainAdvantagePanel.setCommentMin(res.getString("1Few_ways_to_obtain"));
    waysToObtainAdvantagePanel.setCommentMax(res.getString("10_Many_ways_to"));
    threatOfSubstitutesPanel.setDataSet(dBm.getMarketsQDS());
    threatOfSubstitutesPanel.setColumnName("THREAT_OF_SUBSTITUTES");
    threatOfSubstitutesPanel.setCommentMax(res.getString("10_Significant_there"));
    threatOfSubstitutesPanel.setCommentMin(res.getString("1No_threat_there_is"));
    accessToDistributionPanel.setDataSet(dBm.getEnterprisesQDS());
    accessToDistributionPanel.setColumnName("ACCESS_TO_DISTRIBUTION");
    accessToDistributionPanel.setCommentMax(res.getString("10_Channels_are"));
    accessToDistributionPanel.setCommentMin(res.getString("1Channels_are_easily"));
    easeOfSwitchingSuppliersPanel.setDataSet(dBm.getEnterprisesQDS());
    easeOfSwitchingSuppliersPanel.setColumnName("EASE_OF_SWITCHING_SUPPLIERS");
    easeOfSwitchingSuppliersPanel.setCommentMax(res.getString("10_Impossible_one_or"));
    easeOfSwitchingSuppliersPanel.setCommentMin(res.getString("1Easy_many_small_and"));
    eliminateSuppliersPanel.setDataSet(dBm.getEnterprisesQDS());
    // Column names are matched against the data set exactly as written, so spellings such as this
    // one and RAPID_TECHNOLOGICAL_DEVELOPMEN must stay as they are unless the column itself
    // changes too.
    eliminateSuppliersPanel.setColumnName("POTENTIAL_TO_ELIMINATE_SUPPLIE");
    eliminateSuppliersPanel.setCommentMax(res.getString("10_Impossible"));
    eliminateSuppliersPanel.setCommentMin(res.getString("1Easy"));
    // The five environment questions all write to the environments data set; cultural changes and
    // demographic trends share the same pair of bundle keys, so they show identical end labels.
    culturalChangesPanel.setDataSet(dBm.getEnvironmentsQDS());
    culturalChangesPanel.setColumnName("CULTURAL_CHANGES");
    culturalChangesPanel.setCommentMax(res.getString("10_Disruptive_trends"));
    culturalChangesPanel.setCommentMin(res.getString("1Supportive_trends"));
    demographicTrendsPanel.setDataSet(dBm.getEnvironmentsQDS());
    demographicTrendsPanel.setColumnName("DEMOGRAPHIC_TRENDS");
    demographicTrendsPanel.setCommentMax(res.getString("10_Disruptive_trends"));
    demographicTrendsPanel.setCommentMin(res.getString("1Supportive_trends"));
    governmentActionsPanel.setDataSet(dBm.getEnvironmentsQDS());
    governmentActionsPanel.setColumnName("GOVERNMENT_ACTIONS");
    governmentActionsPanel.setCommentMax(res.getString("10_Disruptive"));
    governmentActionsPanel.setCommentMin(res.getString("1Supportive"));
    technologicalDevelopmentPanel.setDataSet(dBm.getEnvironmentsQDS());
    technologicalDevelopmentPanel.setColumnName("RAPID_TECHNOLOGICAL_DEVELOPMEN");
    technologicalDevelopmentPanel.setCommentMax(res.getString("10_New_technologies"));
    technologicalDevelopmentPanel.setCommentMin(res.getString("1No_new_technologies"));
    economicTrendsPanel.setDataSet(dBm.getEnvironmentsQDS());
    economicTrendsPanel.setColumnName("ECONOMIC_TRENDS");
    economicTrendsPanel.setCommentMax(res.getString("10_Detrimental"));
    economicTrendsPanel.setCommentMin(res.getString("1Beneficial"));
    // priceAwarenessPanel and competitiveAdvantagePanel are configured last but shown on page18
    // and page33; card order in subWiz follows the add calls below, not the order of setup.
    priceAwarenessPanel.setOurProductDataSet(dBm.getOurProductsQDS());
    priceAwarenessPanel.setCptrProductDataSet(dBm.getCompetitorProducsQDS());
    priceAwarenessPanel.setRateColumnName("PRICE_AWARENESS");
    priceAwarenessPanel.setCommentMin(res.getString("1Unaware_of_any_other"));
    priceAwarenessPanel.setCommentMax(res.getString("10_Very_knowledgeable"));
    competitiveAdvantagePanel.setOurProductDataSet(dBm.getOurProductsQDS());
    competitiveAdvantagePanel.setCptrProductDataSet(dBm.getCompetitorProducsQDS());
    competitiveAdvantagePanel.setRateColumnName("COMPETITIVE_ADVANTAGE");
    competitiveAdvantagePanel.setCommentMin(res.getString("1Lowest_cost"));
    competitiveAdvantagePanel.setCommentMax(res.getString("10_Highest"));
    // Cards are added in page-number order, with gaps in the numbering; CardLayout keeps insertion
    // order for its next and previous moves, while showPage selects by name.
    subWiz.add(page2,"page2");
    // Label in column 0 with no weight, field in column 1 with weightx 1.0, so any extra width
    // goes to the field; the insets give 15 pixels at the outer edges and 5 between label and
    // field.
    page2.add(enterpriseNameLabel,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15, 15, 15, 5), 0, 0));
    page2.add(enterpriseTextField,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15, 5, 15, 15), 0, 0));
    subWiz.add(page3,"page3");
    // Unlike page2, the offering label uses fill NONE, so it keeps its natural width instead of
    // stretching within its cell.
    page3.add(offeringNameLabel,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 15, 15, 5), 0, 0));
    page3.add(offeringTextField,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15, 5, 15, 15), 0, 0));
    subWiz.add(page4, "page4");
    // The competitor list sits alone in one grid cell, filling it horizontally and taking all
    // extra width.
    page4.add(competitorNames, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15, 5, 15, 15), 0, 0));
    subWiz.add(page6, "page6");
    // From page6 on, each card holds a single editor, added without constraints.
    page6.add(priceRatePanel);
    subWiz.add(page7, "page7");
    page7.add(performanceRatePanel);
    subWiz.add(page8, "page8");
    page8.add(featuresRatePanel);
    subWiz.add(page9, "page9");
    page9.add(brandRecognitionPanel);
    subWiz.add(page10, "page10");
    page10.add(reliabilityPanel);
    subWiz.add(page11, "page11");
    page11.add(serviceabilityPanel);
    subWiz.add(page12, "page12");
    // page12 holds the life cycle editor and, like every page whose editor is neither a RatePanel
    // nor the competitor list, gets no load or save call in onEnterPage or onLeavePage.
    page12.add(lifeCyclePanel);
    subWiz.add(page13, "page13");
    page13.add(imagePanel);
    subWiz.add(page14, "page14");
    page14.add(complexityOfOfferingPanel);
    subWiz.add(page15, "page15");
    page15.add(commercialRiskPanel);
    subWiz.add(page17, "page17");
    page17.add(priceSensitivityPanel);
    subWiz.add(page18, "page18");
    page18.add(priceAwarenessPanel);
    subWiz.add(page19, "page19");
    page19.add(perceivedDifferencesPanel);
    subWiz.add(page20, "page20");
    page20.add(negotiatingStrengthPanel);
    subWiz.add(page22, "page22");
    page22.add(productTypePanel);
    subWiz.add(page23, "page23");
    page23.add(marketTypePanel);
    subWiz.add(page25, "page25");
    page25.add(consumerBusinessPanel);
    subWiz.add(page26, "page26");
    page26.add(mainFocusPanel);
    subWiz.add(page27, "page27");
    page27.add(competitiveScopeRatePanel);
    subWiz.add(page28, "page28");
    page28.add(numberOfSegmentsPanel);
    subWiz.add(page30, "page30");
    page30.add(marketShareRatePanel);
    subWiz.add(page31, "page31");
    page31.add(marketGrowthRatePanel);
    subWiz.add(page32, "page32");
    page32.add(reputationPanel);
    subWiz.add(page33, "page33");
    page33.add(competitiveAdvantagePanel);
    subWiz.add(page34, "page34");
    page34.add(costReductionPanel);
    subWiz.add(page35, "page35");
    page35.add(valueAddedPanel);
    subWiz.add(page36, "page36");
    page36.add(customerLoyaltyPanel);
    subWiz.add(page37, "page37");
    page37.add(promotionalAbilityPanel);
    subWiz.add(page39, "page39");
    page39.add(sizeOfAdvantagePanel);
    subWiz.add(page40, "page40");
    page40.add(waysToObtainAdvantagePanel);
    subWiz.add(page41, "page41");
    page41.add(threatOfSubstitutesPanel);
    subWiz.add(page42, "page42");
    page42.add(accessToDistributionPanel);
    subWiz.add(page43, "page43");
    page43.add(easeOfSwitchingSuppliersPanel);
    subWiz.add(page44, "page44");
    page44.add(eliminateSuppliersPanel);
    subWiz.add(page46, "page46");
    page46.add(culturalChangesPanel);
    subWiz.add(page47, "page47");
    page47.add(demographicTrendsPanel);
    subWiz.add(page48, "page48");
    page48.add(governmentActionsPanel);
    subWiz.add(page49, "page49");
    page49.add(technologicalDevelopmentPanel);
    subWiz.add(page50, "page50");
    page50.add(economicTrendsPanel);
  }
  /**
   * Makes this section visible in the outer wizard by showing its card named section0, then flips
   * the inner wizard to the card whose name the inherited page descriptor cpd holds.
   * CardLayout.show does nothing for a name it does not know, so an unknown name leaves the
   * previous card showing.
   */
  public void showPage() {
    super.showPage();
    // The casts assume the parent wizard is a DefaultWizard laid out by a CardLayout; any other
    // parent or layout throws ClassCastException.
    DefaultWizard wz = (DefaultWizard)getParentWizard();
    ((CardLayout)wz.getLayout()).show(wz, "section0");
    ((CardLayout)subWiz.getLayout()).show(subWiz, cpd.getPageName());
  }
  /**
   * Runs the inherited entry handling, then loads the editor of the page just entered if it is
   * page4 or a RatePanel page; names matched by no branch fall through without loading. The page
   * name is also printed to standard output.
   */
  public void onEnterPage() {
    super.onEnterPage();
    String pageName = cpd.getPageName();
    System.out.println("onEnterPage: " +  pageName);
    // Comparisons are exact string matches against the names used in subWiz.add; renaming a card
    // means changing it here and in onLeavePage as well.
    if (pageName.equals("page4")) {
       competitorNames.loadFromDB();
    }
    else if (pageName.equals("page6")) {
       priceRatePanel.loadFromDB();
    }
    else if (pageName.equals("page7")) {
       performanceRatePanel.loadFromDB();
    }
    else if (pageName.equals("page8")) {
       featuresRatePanel.loadFromDB();
    }
    else if (pageName.equals("page9")) {
       brandRecognitionPanel.loadFromDB();
    }
    else if (pageName.equals("page10")) {
       reliabilityPanel.loadFromDB();
    }
    else if (pageName.equals("page11")) {
       serviceabilityPanel.loadFromDB();
    }
    else if (pageName.equals("page13")) {
       imagePanel.loadFromDB();
    }
    else if (pageName.equals("page14")) {
       complexityOfOfferingPanel.loadFromDB();
    }
    else if (pageName.equals("page15")) {
       commercialRiskPanel.loadFromDB();
    }
    else if (pageName.equals("page18")) {
       priceAwarenessPanel.loadFromDB();
    }
    else if (pageName.equals("page27")) {
       competitiveScopeRatePanel.loadFromDB();
    }
    else if (pageName.equals("page30")) {
       marketShareRatePanel.loadFromDB();
    }
    else if (pageName.equals("page31")) {
       marketGrowthRatePanel.loadFromDB();
    }
    else if (pageName.equals("page32")) {
       reputationPanel.loadFromDB();
    }
    else if (pageName.equals("page33")) {
       competitiveAdvantagePanel.loadFromDB();
    }
    else if (pageName.equals("page36")) {
       customerLoyaltyPanel.loadFromDB();
    }
    else if (pageName.equals("page39")) {
       sizeOfAdvantagePanel.loadFromDB();
    }
    else if (pageName.equals("page40")) {
       waysToObtainAdvantagePanel.loadFromDB();
    }
    // Leaves 205 pixels below the divider
    contentSplitPane.setDividerLocation(contentSplitPane.getHeight() - 205);
    contentSplitPane.updateUI();
  }
  /**
   * Runs the inherited leave handling, records progress, then checks or saves the page being left;
   * an InvalidDataException from a check propagates to the caller.
   */
  public void onLeavePage() throws InvalidDataException {
    super.onLeavePage();
    String pageName = cpd.getPageName();
    System.out.println("onLeavePage: " +  pageName);
    // Records the highest page number left by stripping the four-letter prefix: leaving page31
    // gives 31. Every card name must be "page" followed by digits, or parseInt throws
    // NumberFormatException. The update comes before the checks, so leaving page2 for the first
    // time sets iMaxPage to 2, and since 2 > 2 is false its name check is skipped unless
    // performValidation is set.
    iMaxPage = Math.max(iMaxPage, Integer.parseInt(pageName.substring(4)));
    if (pageName.equals("page2")) {
       // trim makes a field holding only spaces count as empty.
       if (isPerformingValidation(2) && enterpriseTextField.getText().trim().length() == 0) {
          throw new InvalidDataException(res.getString("Please_enter_enterprise_name"));
       }
    }
    else if (pageName.equals("page3")) {
       if (isPerformingValidation(3) && offeringTextField.getText().trim().length() == 0) {
          throw new InvalidDataException(res.getString("Please_enter_offering_name"));
       }
    }
    else if (pageName.equals("page4")) {
       // The save runs before the count check and runs even when the check then throws, so the
       // competitor data set is updated either way.
       competitorNames.saveToDB();
       // Requires at least one row in competitor products. Example: after leaving page6 and coming
       // back, iMaxPage is at least 6, so leaving page4 with no rows throws.
       if (isPerformingValidation(4) && dBm.getCompetitorProducsQDS().getRowCount() == 0) {
          throw new InvalidDataException(res.getString("Please_enter_at_least_one_competitive_offering"));
       }
    }
    else if (pageName.equals("page6")) {
       // Each RatePanel page saves only its own editor on leave, matching the load in onEnterPage;
       // pages with no branch save nothing here.
       priceRatePanel.saveToDB();
    }
    else if (pageName.equals("page7")) {
       performanceRatePanel.saveToDB();
    }
    else if (pageName.equals("page8")) {
       featuresRatePanel.saveToDB();
    }
    else if (pageName.equals("page9")) {
       brandRecognitionPanel.saveToDB();
    }
    else if (pageName.equals("page10")) {
       reliabilityPanel.saveToDB();
    }
    else if (pageName.equals("page11")) {
       serviceabilityPanel.saveToDB();
    }
    else if (pageName.equals("page13")) {
       imagePanel.saveToDB();
    }
    else if (pageName.equals("page14")) {
       complexityOfOfferingPanel.saveToDB();
    }
    else if (pageName.equals("page15")) {
       commercialRiskPanel.saveToDB();
    }
    else if (pageName.equals("page18")) {
       priceAwarenessPanel.saveToDB();
    }
    else if (pageName.equals("page27")) {
       competitiveScopeRatePanel.saveToDB();
    }
    else if (pageName.equals("page30")) {
       marketShareRatePanel.saveToDB();
    }
    else if (pageName.equals("page31")) {
       marketGrowthRatePanel.saveToDB();
    }
    else if (pageName.equals("page32")) {
       reputationPanel.saveToDB();
    }
    else if (pageName.equals("page33")) {
       competitiveAdvantagePanel.saveToDB();
    }
    else if (pageName.equals("page36")) {
       customerLoyaltyPanel.saveToDB();
    }
    else if (pageName.equals("page39")) {
       sizeOfAdvantagePanel.saveToDB();
    }
    else if (pageName.equals("page40")) {
       waysToObtainAdvantagePanel.saveToDB();
    }
  }
  /* The validation of the fields is performed either if
     performValidation is set
     OR if the maximum number of visited pages is greater
     than the current page number
  */
  private boolean performValidation = false;
  // skipValidation has higher precedence over the other factors
  private boolean skipValidation = false;
  /**
   * Highest page number passed through onLeavePage so far, starting at 0; it never decreases,
   * because onLeavePage takes the max.
   */
  private int iMaxPage = 0;

  /**
   * Returns false whenever skipValidation is set; otherwise true if performValidation is set or a
   * page numbered above pageNumber has been left. Example with both flags false and iMaxPage 4:
   * true for 2 and 3, false for 4.
   */
  public boolean isPerformingValidation(int pageNumber) {
    return !skipValidation && (performValidation || iMaxPage > pageNumber);
  }
  /**
   * Sets the override checked first by isPerformingValidation; while it is true no check in
   * onLeavePage fires, but the saves and the iMaxPage update still happen.
   */
  public void setSkipValidation(boolean skip) {
    skipValidation = skip;
  }
  /**
   * Forces checks on every page regardless of iMaxPage, unless skipValidation is also set.
   */
  public void setPerformingValidation(boolean performingValidation) {
    this.performValidation = performingValidation;
  }
}
