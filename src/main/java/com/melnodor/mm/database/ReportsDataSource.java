/*
 * Resolves report field names to values taken from the current rows of several DBm data sets.
 * Plain columns come back as Integer or String and computed measures from DBm as Double. An
 * introduction sentence is assembled from a resource bundle, and names starting with EvalParam are
 * answered by calling the method of that name on a new EvalCalc. Names are tested with equals in a
 * fixed order, so the first match wins, and a name with no match gives null. One DBm reference is
 * fetched in the constructor, and a lazily created shared instance is offered.
 */
package com.melnodor.mm.database;

import com.melnodor.mm.evaluations.EvalCalc;

import java.lang.reflect.Method;
import java.util.ResourceBundle;

public class ReportsDataSource {
  /**
   * Shared data module. It stays null if DBm.getDataModule throws in the constructor, and any
   * later column or measure lookup then fails with a NullPointerException.
   */
  DBm dBm;

  /**
   * Localized text for the INTRO sentence, loaded once when the class initializes; if the bundle
   * cannot be found, class initialization itself fails.
   */
  static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.database.Res");

  /**
   * Exceptions from jbInit are printed and swallowed, so construction succeeds even when no data
   * module could be obtained.
   */
  public ReportsDataSource() {
    try {
      jbInit();
    }catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Each branch reads its column from the data set that holds that field: environment,
   * our-product, market or enterprise data. sField must not be null, since equals is called on it.
   * Errors from the column reads propagate through the throws clause.
   */
  public Object getFieldValue(String sField)throws Exception{
    // INTRO joins the bundle's opening text, a space, the enterprise NAME, a comma and space, the
    // product NAME and the bundle's closing text; names E and P give opening + " E, P" + closing.
    // The seven measures, such as VALUE_OF_OFFERING, box the double returned by the matching DBm
    // method.
    if ( sField.equals("CULTURAL_CHANGES") )
      return new Integer(dBm.getEnvironmentsQDS().getInt("CULTURAL_CHANGES"));

    else if ( sField.equals("DEMOGRAPHIC_TRENDS") )
      return new Integer(dBm.getEnvironmentsQDS().getInt("DEMOGRAPHIC_TRENDS"));

    else if ( sField.equals("GOVERNMENT_ACTIONS") )
      return new Integer(dBm.getEnvironmentsQDS().getInt("GOVERNMENT_ACTIONS"));

    else if ( sField.equals("ECONOMIC_TRENDS") )
      return new Integer(dBm.getEnvironmentsQDS().getInt("ECONOMIC_TRENDS"));

    else if ( sField.equals("RAPID_TECHNOLOGICAL_DEVELOPMEN") )
      return new Integer(dBm.getEnvironmentsQDS().getInt("RAPID_TECHNOLOGICAL_DEVELOPMEN"));

    else if ( sField.equals("MARKET_SHARE_RELATIVE") )
      return new Integer(dBm.getOurProductsQDS().getInt("MARKET_SHARE_RELATIVE"));

    else if ( sField.equals("REPUTATION") )
      return new Integer(dBm.getOurProductsQDS().getInt("REPUTATION"));

    else if ( sField.equals("CUSTOMER_LOYALTY") )
      return new Integer(dBm.getOurProductsQDS().getInt("CUSTOMER_LOYALTY"));

    else if ( sField.equals("PERFORMANCE") )
      return new Integer(dBm.getOurProductsQDS().getInt("PERFORMANCE"));

    else if ( sField.equals("FEATURES") )
      return new Integer(dBm.getOurProductsQDS().getInt("FEATURES"));

    else if ( sField.equals("SERVICEABILITY") )
      return new Integer(dBm.getOurProductsQDS().getInt("SERVICEABILITY"));

    else if ( sField.equals("RELIABILITY") )
      return new Integer(dBm.getOurProductsQDS().getInt("RELIABILITY"));

    else if ( sField.equals("BRAND_RECOG") )
      return new Integer(dBm.getOurProductsQDS().getInt("BRAND_RECOG"));

    else if ( sField.equals("THREAT_OF_SUBSTITUTES") )
      return new Integer(dBm.getMarketsQDS().getInt("THREAT_OF_SUBSTITUTES"));

    else if (sField.equals("NEGOTIATING_STRENGTH") )
      return new Integer(dBm.getOurProductsQDS().getInt("NEGOTIATING_STRENGTH"));

    else if ( sField.equals("PRICE_SENSITIVITY") )
      return new Integer(dBm.getOurProductsQDS().getInt("PRICE_SENSITIVITY"));

    else if ( sField.equals("EASE_OF_SWITCHING_SUPPLIERS") )
      return new Integer(dBm.getEnterprisesQDS().getInt("EASE_OF_SWITCHING_SUPPLIERS"));

    else if ( sField.equals("POTENTIAL_TO_ELIMINATE_SUPPLIE") )
      return new Integer(dBm.getEnterprisesQDS().getInt("POTENTIAL_TO_ELIMINATE_SUPPLIE"));

    else if ( sField.equals("ACCESS_TO_DISTRIBUTION") )
      return new Integer(dBm.getEnterprisesQDS().getInt("ACCESS_TO_DISTRIBUTION"));

    else if ( sField.equals("MARKET_GROWTH") )
      return new Integer(dBm.getOurProductsQDS().getInt("MARKET_GROWTH"));

    else if ( sField.equals("NUMBER_OF_SEGMENTS") )
      return new Integer(dBm.getMarketsQDS().getInt("NUMBER_OF_SEGMENTS"));

    else if ( sField.equals("SIZE_OF_ADVANTAGE") )
      return new Integer(dBm.getOurProductsQDS().getInt("SIZE_OF_ADVANTAGE"));

    else if ( sField.equals("WAYS_TO_OBTAIN_ADVANTAGE") )
      return new Integer(dBm.getOurProductsQDS().getInt("WAYS_TO_OBTAIN_ADVANTAGE"));

    else if ( sField.equals("COMPETITIVE_SCOPE") )
      return new Integer(dBm.getOurProductsQDS().getInt("COMPETITIVE_SCOPE"));

    else if ( sField.equals("COMPETITIVE_ADVANTAGE") )
      return new Integer(dBm.getOurProductsQDS().getInt("COMPETITIVE_ADVANTAGE"));

    else if ( sField.equals("IMAGE") )
      return new Integer(dBm.getOurProductsQDS().getInt("IMAGE"));

    else if ( sField.equals("FEATURES") )
      return new Integer(dBm.getOurProductsQDS().getInt("FEATURES"));

    else if ( sField.equals("PRICE_AWARENESS") )
      return new Integer(dBm.getOurProductsQDS().getInt("PRICE_AWARENESS"));

    else if ( sField.equals("PRICE_RATE") )
      return new Integer(dBm.getOurProductsQDS().getInt("PRICE_RATE"));

    else if ( sField.equals("PROMOTIONAL_ABILITY") )
      return new Integer(dBm.getEnterprisesQDS().getInt("PROMOTIONAL_ABILITY"));

    else if ( sField.equals("IS_NEWLY_DEVELOPED") )
      return dBm.getOurProductsQDS().getString("PRODUCT_TYPE");

    else if ( sField.equals("PRODUCT_TYPE") )
      return dBm.getOurProductsQDS().getString("PRODUCT_TYPE");

    else if ( sField.equals("MARKET_TYPE") )
      return dBm.getMarketsQDS().getString("MARKET_TYPE");

    else if ( sField.equals("LIFECYCLE") )
      return dBm.getOurProductsQDS().getString("LIFECYCLE");

    else if ( sField.equals("OPPORTUNITY_FOR_COST_REDUCTION") )
      return new Integer(dBm.getEnterprisesQDS().getInt("OPPORTUNITY_FOR_COST_REDUCTION"));

    else if ( sField.equals("OPPORTUNITY_FOR_VALUE_ADDED") )
      return new Integer(dBm.getEnterprisesQDS().getInt("OPPORTUNITY_FOR_VALUE_ADDED"));

    else if ( sField.equals("PERCEIVED_DIFFERENCES_IN_OFFER") )
      return new Integer(dBm.getOurProductsQDS().getInt("PERCEIVED_DIFFERENCES_IN_OFFER"));

    else if ( sField.equals("COMPLEXITY_OF_OFFERING") )
      return new Integer(dBm.getOurProductsQDS().getInt("COMPLEXITY_OF_OFFERING"));

    else if ( sField.equals("COMMERCIAL_RISK") )
      return new Integer(dBm.getOurProductsQDS().getInt("COMMERCIAL_RISK"));

    else if ( sField.equals("MAIN_FOCUS") )
      return new Integer(dBm.getOurProductsQDS().getInt("MAIN_FOCUS"));

    else if ( sField.equals("CONSUMER_BUSINESS") )
      return new Integer(dBm.getMarketsQDS().getInt("CONSUMER_BUSINESS"));

    else if ( sField.equals("LIFECYCLE") )
      return new String(dBm.getOurProductsQDS().getString("LIFECYCLE"));

    else if ( sField.equals("INTRO"))
      return res.getString("The_present_report_is")
               + " " + dBm.getEnterprisesQDS().getString("NAME") + ", "
               + dBm.getOurProductsQDS().getString("NAME")
               + res.getString("_the_market_and_your");
    else if ( sField.equals("VALUE_OF_OFFERING"))
      return new Double(dBm.valueOfOffering());

    else if ( sField.equals("BARGAINING_POWER_OF_BUYERS"))
      return new Double(dBm.bargainingPowerOfByers());

    else if ( sField.equals("BARGAINING_POWER_OF_SUPPLIERS"))
      return new Double(dBm.bargainingPowerOfSuppliers());

    else if ( sField.equals("THREAT_OF_NEW_ENTRANTS"))
      return new Double(dBm.threatOfNewEntrants());

    else if ( sField.equals("COMPETITIVE_RIVALRY"))
      return new Double(dBm.competitiveRivalry());

    else if ( sField.equals("BUSINESS_STRENGHTS"))
      return new Double(dBm.businessStrengths());

    else if ( sField.equals("INDUSTRY_ATTRACTIVNESS"))
      return new Double(dBm.industryAttractiveness());

    else if ( sField.startsWith("EvalParam") ) {
      // Evaluation parameters are looked up by method name on EvalCalc
      EvalCalc ec = new EvalCalc();
      // The method name must equal sField exactly and take no arguments. A fresh EvalCalc is built
      // on every call, so no instance state carries over between fields.
      try {
        // getDeclaredMethod sees only methods declared on EvalCalc itself, not inherited ones; the
        // null parameter list selects the no-argument form.
        Method m = ec.getClass().getDeclaredMethod(sField, null);
        // The result arrives as Object, with primitive results boxed by reflection. A lookup or
        // invocation failure is printed and control falls through to return null.
        return (m.invoke(ec, null));
      }catch ( Exception ex ) {ex.printStackTrace();}
    }

    // Reached both for unknown names and for failed EvalParam calls, so callers receive null in
    // either case.
    return null;
  }

  private void jbInit() throws Exception {
    // Every lookup in getFieldValue reads through this single reference.
    dBm = DBm.getDataModule();
  }

  /**
   * Backs getTheInstance; the public constructor still allows other, separate instances.
   */
  private static ReportsDataSource theInstance;
  public static ReportsDataSource getTheInstance() {
    // Prints on every call, not only when the instance is first created.
    System.out.println("ReportsDataSource.getTheInstance()");
    // Created on the first request and reused afterwards, so all such callers share one dBm
    // reference.
    if (theInstance == null)
      theInstance = new ReportsDataSource();
    return theInstance;
  }
}
