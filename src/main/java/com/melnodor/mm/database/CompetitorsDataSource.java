/*
 * Reads single columns from the current row of the competitor-products data set in the shared DBm
 * module; the constructor first fetches that module, then moves the our-products data set to its
 * first row.
 */
package com.melnodor.mm.database;

public class CompetitorsDataSource {
  DBm dBm;
  public CompetitorsDataSource() {
    try {
      jbInit();
      postInit();

    }catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns an Integer for the two advantage columns, a String for NAME and null for any other
   * name.
   */
  public Object getFieldValue(String sField)throws Exception{
      if ( sField.equals("WAYS_TO_OBTAIN_ADVANTAGE") )
        return new Integer(dBm.getCompetitorProducsQDS().getInt("WAYS_TO_OBTAIN_ADVANTAGE"));
      if ( sField.equals("SIZE_OF_ADVANTAGE") )
        return new Integer(dBm.getCompetitorProducsQDS().getInt("SIZE_OF_ADVANTAGE"));
      if ( sField.equals( "NAME" ) )
        return dBm.getCompetitorProducsQDS().getString("NAME");
      return null;
  }

  private void postInit() {
    dBm.getOurProductsQDS().first();
  }
  private void jbInit() throws Exception {
    dBm = DBm.getDataModule();
  }
}
