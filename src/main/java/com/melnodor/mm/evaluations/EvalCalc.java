/*
 * Computes evaluation figures from the DBm data module, which the constructor fetches through
 * jbInit. Each EvalParam method either reads columns of the current rows of the environments,
 * markets and our-products datasets or calls DBm's scoring methods, and returns an average, an
 * extreme or a position code. getPosition compares one of our product's parameters with the
 * highest competitor value, and both EvalParam7 and EvalParam71 to EvalParam76 are built on it.
 * EvalParam7 also stores its six codes in positions, which is the only state kept between calls.
 */
package com.melnodor.mm.evaluations;

import com.melnodor.mm.database.DBm;

import java.util.ResourceBundle;

public class EvalCalc {
    static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.evaluations.Res");
    DBm dBm;
    /**
     * Holds six 'i'/'g' codes in the order PERFORMANCE, FEATURES, BRAND_RECOG, SERVICEABILITY,
     * RELIABILITY, PRICE_RATE. It is null until EvalParam7 first runs and is replaced on each
     * call.
     */
    private char []positions;
  public EvalCalc() {
            // If jbInit throws, the exception is only printed and dBm stays unset.
            try {
        jbInit();
            }
            catch(Exception e) {
                    e.printStackTrace();
            }
    }
    /**
     * Sums five environment columns and divides by 5.0 so the mean keeps its fraction. For
     * example, 3+4+5+2+1 = 15 gives 3.0, and a sum of 16 gives 3.2.
     */
    public Double EvalParam1() {
        return new Double((
    dBm.getEnvironmentsQDS().getInt("RAPID_TECHNOLOGICAL_DEVELOPMEN") +
    dBm.getEnvironmentsQDS().getInt("DEMOGRAPHIC_TRENDS") +
    dBm.getEnvironmentsQDS().getInt("CULTURAL_CHANGES") +
    dBm.getEnvironmentsQDS().getInt("ECONOMIC_TRENDS") +
    dBm.getEnvironmentsQDS().getInt("GOVERNMENT_ACTIONS")
    )/5.0);
    }

    public int EvalParam11() {
        // Starting at 50 caps the result. If all five values exceed 50, then 50 is returned; for
        // example, 60, 70, 55, 80, 90 gives 50.
        int min = 50;
        int p;

        if((p=dBm.getEnvironmentsQDS().getInt("RAPID_TECHNOLOGICAL_DEVELOPMEN"))<min)
            min = p;
        if((p=dBm.getEnvironmentsQDS().getInt("DEMOGRAPHIC_TRENDS"))<min)
            min = p;
        if((p=dBm.getEnvironmentsQDS().getInt("CULTURAL_CHANGES"))<min)
            min = p;
        if((p=dBm.getEnvironmentsQDS().getInt("ECONOMIC_TRENDS"))<min)
            min = p;
        if((p=dBm.getEnvironmentsQDS().getInt("GOVERNMENT_ACTIONS"))<min)
            min = p;

        return min;
    }

    public int EvalParam12() {
        // Starting at -1 keeps the result at -1 or above, even when every column is lower.
        int max = -1;
        int p;

        if((p=dBm.getEnvironmentsQDS().getInt("RAPID_TECHNOLOGICAL_DEVELOPMEN"))>max)
            max = p;
        if((p=dBm.getEnvironmentsQDS().getInt("DEMOGRAPHIC_TRENDS"))>max)
            max = p;
        if((p=dBm.getEnvironmentsQDS().getInt("CULTURAL_CHANGES"))>max)
            max = p;
        if((p=dBm.getEnvironmentsQDS().getInt("ECONOMIC_TRENDS"))>max)
            max = p;
        if((p=dBm.getEnvironmentsQDS().getInt("GOVERNMENT_ACTIONS"))>max)
            max = p;

        return max;
    }
    public Double EvalParam2() {
            return new Double(
                    dBm.businessStrengths()
            );
    }

    public Double EvalParam3() {
            // Averages five terms, with the new-entrants score entering as 11 minus its value, so
            // a higher threat lowers the result. For example, 2+3+4+5+(11-6) = 19 gives 3.8.
            return new Double((
                    dBm.bargainingPowerOfByers()+dBm.bargainingPowerOfSuppliers()+dBm.competitiveRivalry()+
                    (dBm.getMarketsQDS().getInt("THREAT_OF_SUBSTITUTES"))+10+1-dBm.threatOfNewEntrants()
                            ) /
  5.0);
    }
    /**
     * Yields 'i' only when our value is strictly below the highest competitor value for param; a
     * tie or a higher value gives 'g'.
     */
    private char getPosition(String param) {
        if (dBm.getOurProductsQDS().getInt(param) < dBm.maxCompetitorParameter(param))
            return 'i';
        else return 'g';
    }
    /**
     * Returns 2 when all six parameters are 'i', 3 when all six are 'g', and 1 for any mix; the
     * six stay in positions.
     */
    public Integer EvalParam7() {
        positions = new char[] {
            getPosition("PERFORMANCE"),
            getPosition("FEATURES"),
            getPosition("BRAND_RECOG"),
            getPosition("SERVICEABILITY"),
            getPosition("RELIABILITY"),
            getPosition("PRICE_RATE")
    };
        if(positions[0]=='i'&&positions[1]=='i'&&positions[2]=='i'&&positions[3]=='i'&&positions[4]=='i'&&positions[5]=='i')
            return new Integer(2);
        else if(positions[0]=='g'&&positions[1]=='g'&&positions[2]=='g'&&positions[3]=='g'&&positions[4]=='g'&&positions[5]=='g')
            return new Integer(3);
        else return new Integer(1);
    }

    /**
     * Each of EvalParam71 to EvalParam76 recomputes one code through getPosition instead of
     * reading positions, so it does not depend on EvalParam7 having run.
     */
    public Boolean EvalParam71() {
        return new Boolean(getPosition("PERFORMANCE") == 'i');
    }
    public Boolean EvalParam72() {
        return new Boolean(getPosition("FEATURES") == 'i');
    }
    public Boolean EvalParam73() {
        return new Boolean(getPosition("BRAND_RECOG") == 'i');
    }
    public Boolean EvalParam74() {
        return new Boolean(getPosition("SERVICEABILITY") == 'i');
    }
    public Boolean EvalParam75() {
        return new Boolean(getPosition("RELIABILITY") == 'i');
    }
    public Boolean EvalParam76() {
        return new Boolean(getPosition("PRICE_RATE") == 'i');
    }

    private void jbInit() throws Exception {
      // Takes the data module from DBm.getDataModule; every EvalParam method reads through this
      // reference.
      dBm = DBm.getDataModule();
    }
}
