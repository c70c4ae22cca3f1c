/*
 * Keeps six linked in-memory datasets in one shared instance and stores them together in a single
 * analysis file. jbInit builds every column, then gives each set its columns, an edit listener and
 * a master link: enterprisesQDS follows wizardsQDS, and the four remaining sets follow
 * enterprisesQDS. save writes each set as a "###DATASET:<key>" section of '|'-separated text
 * through one TextDataFile, ends with an EOF marker, and writes each set's schema under the
 * product home. open splits the file at those markers and loads each section against its schema,
 * then raises the shared ID counter past every loaded ID. The rating methods average integer
 * columns taken from the current row of several sets, so their results depend on where each cursor
 * stands.
 */
package com.melnodor.mm.database;

import com.melnodor.mm.lib.MelnodorPreferences;
import com.melnodor.mm.lib.ExtendedQDS;
import com.melnodor.mm.lib.Parameters;
import com.melnodor.mm.main.MainApp;
import com.melnodor.mm.main.MainFrame;
import com.melnodor.mm.wizardLibrary.MasterChangeListener;
import com.melnodor.mm.wizards.WizardToc;
import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.DataModule;
import com.borland.dx.dataset.DataRow;
import com.borland.dx.dataset.DataSet;
import com.borland.dx.dataset.MasterLinkDescriptor;
import com.borland.dx.dataset.ReadRow;
import com.borland.dx.dataset.TextDataFile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

/**
 * Implements the DataExpress DataModule interface; getDataModule hands out the instance kept in
 * myDM.
 */
public class DBm implements DataModule {
  /**
   * Holds the shared instance; it is null until the first getDataModule call and is returned
   * unchanged by every later one.
   */
  private static DBm myDM;
  /**
   * Root of the master-detail chain built at the end of jbInit. Its current row also carries the
   * two wizard page numbers that save writes and open restores.
   */
  ExtendedQDS wizardsQDS = new ExtendedQDS();
  /**
   * A column takes part in a dataset only through the setColumns calls at the end of jbInit; the
   * number in a field name says nothing about the column's position in any set.
   */
  Column column1 = new Column();
  Column column2 = new Column();
  Column column4 = new Column();
  Column column6 = new Column();
  Column column9 = new Column();
  Column column11 = new Column();
  Column column13 = new Column();
  Column column15 = new Column();
  Column column17 = new Column();
  Column column19 = new Column();
  Column column21 = new Column();
  Column column23 = new Column();
  /**
   * Detail of wizardsQDS, matched through WZ_ID, and master of the product, market and environment
   * sets, which match its ID through ENT_ID.
   */
  ExtendedQDS enterprisesQDS = new ExtendedQDS();
  Column column8 = new Column();
  Column column10 = new Column();
  Column column14 = new Column();
  Column column16 = new Column();
  Column column18 = new Column();
  Column column20 = new Column();
  Column column25 = new Column();
  Column column26 = new Column();
  Column column27 = new Column();
  Column column29 = new Column();
  /**
   * Supplies most inputs to the rating methods below, which always read its current row.
   */
  ExtendedQDS ourProductsQDS = new ExtendedQDS();
  /**
   * newAnalysis gives every other set a starting row but gives this one none;
   * valueOfCompetitorOffering and maxCompetitorParameter read from it.
   */
  ExtendedQDS competitorProductsQDS = new ExtendedQDS();
  Column column48 = new Column();
  Column column49 = new Column();
  Column column50 = new Column();
  Column column51 = new Column();
  Column column52 = new Column();
  Column column53 = new Column();
  Column column54 = new Column();
  Column column55 = new Column();
  Column column56 = new Column();
  Column column57 = new Column();
  Column column58 = new Column();
  Column column59 = new Column();
  Column column60 = new Column();
  Column column61 = new Column();
  Column column62 = new Column();
  Column column64 = new Column();
  /**
   * Supplies NUMBER_OF_SEGMENTS and THREAT_OF_SUBSTITUTES to the rating methods from its current
   * row.
   */
  ExtendedQDS marketsQDS = new ExtendedQDS();
  Column column72 = new Column();
  Column column73 = new Column();
  Column column74 = new Column();
  Column column75 = new Column();
  Column column76 = new Column();
  Column column77 = new Column();
  Column column79 = new Column();
  Column column80 = new Column();
  Column column82 = new Column();
  Column column22 = new Column();
  /**
   * Supplies GOVERNMENT_ACTIONS to threatOfNewEntrants from its current row.
   */
  ExtendedQDS environmentsQDS = new ExtendedQDS();
  Column column83 = new Column();
  Column column84 = new Column();
  Column column85 = new Column();
  Column column86 = new Column();
  Column column87 = new Column();
  Column column88 = new Column();
  Column column89 = new Column();
  Column column3 = new Column();
  Column column5 = new Column();
  Column column7 = new Column();
  Column column12 = new Column();
  Column column24 = new Column();
  Column column28 = new Column();
  Column column30 = new Column();
  Column column31 = new Column();
  Column column32 = new Column();
  Column column33 = new Column();
  Column column34 = new Column();
  Column column35 = new Column();
  Column column36 = new Column();
  Column column37 = new Column();
  Column column38 = new Column();
  Column column40 = new Column();
  Column column41 = new Column();
  Column column42 = new Column();
  Column column43 = new Column();
  Column column44 = new Column();
  Column column45 = new Column();
  Column column46 = new Column();
  Column column47 = new Column();
  Column column63 = new Column();
  Column column65 = new Column();
  Column column66 = new Column();
  Column column66a = new Column();
  Column column69 = new Column();
  Column column70 = new Column();
  Column column71 = new Column();
  Column column78 = new Column();
  Column column81 = new Column();
  /**
   * A single TextDataFile serves every save and load. Because both directions use the settings
   * made in jbInit, a file written here is read back with the same separator and encoding.
   */
  TextDataFile textDataFile = new TextDataFile();

  /**
   * Path of the current analysis file, and null after newAnalysis. save builds a File from it
   * directly, so a null name makes the File constructor throw NullPointerException; the catch then
   * shows the write error and save returns false.
   */
  private String name = null;

  // The id of the next new row
  private int nextId = 1;

  /**
   * The gen argument is ignored, so all six sets draw from the one counter and IDs are unique
   * across sets, not only within one. The post-increment returns the current value: with nextId at
   * 5 the call returns 5 and leaves 6.
   */
  private int getNewId(String gen) {
    return nextId++;
  }

  /**
   * Assigned at the start of jbInit. It supplies the product home used for schema paths and the
   * maintenance flag that picks the schema target in saveDataSet.
   */
  Parameters param;

  /**
   * Resets the change flag of all six sets together, so isDataChanged reports false until the next
   * edit. save calls it only after every section was written, and open only after every section
   * was loaded.
   */
  private void clearDataChanged() { //trying to reflect true data was saved to file
    environmentsQDS.setDataChanged(false);
    marketsQDS.setDataChanged(false);
    competitorProductsQDS.setDataChanged(false);
    ourProductsQDS.setDataChanged(false);
    enterprisesQDS.setDataChanged(false);
    wizardsQDS.setDataChanged(false);
  }

  /**
   * Maps the key written in each section header back to its dataset; the keys are spelled exactly
   * like the fields. Any other string throws "Invalid option", which save and open catch. A null
   * key throws NullPointerException from compareTo.
   */
  private ExtendedQDS getDataSetByKey(String dsKey) throws Exception {
    if ( dsKey.compareTo("wizardsQDS")==0 )
      return wizardsQDS;
    else if ( dsKey.compareTo("enterprisesQDS")==0 )
      return enterprisesQDS;
    else if ( dsKey.compareTo("ourProductsQDS")==0 )
      return ourProductsQDS;
    else if ( dsKey.compareTo("marketsQDS")==0 )
      return marketsQDS;
    else if ( dsKey.compareTo("environmentsQDS")==0 )
      return environmentsQDS;
    else if ( dsKey.compareTo("competitorProductsQDS")==0 )
      return competitorProductsQDS;
    else
      throw new Exception("Invalid option");
  }
  /**
   * Opens wizards first, then enterprises, then the four sets linked to enterprises. open,
   * newAnalysis and maxCompetitorParameter call it before they touch any rows.
   */
  private void openAllDataSets(){
    wizardsQDS.open();
    enterprisesQDS.open();
    marketsQDS.open();
    environmentsQDS.open();
    ourProductsQDS.open();
    competitorProductsQDS.open();
  }

  /**
   * Writes one section: a header line "###DATASET:<key>" followed by the text that TextDataFile
   * produces for that set. The data is first collected in a memory buffer and then copied into f,
   * while the schema goes to a file of its own.
   */
  private void saveDataSet(FileOutputStream f, String dsKey) throws IOException, Exception{
    f.write(("###DATASET:"+dsKey+ '\n').getBytes());
    ByteArrayOutputStream b = new ByteArrayOutputStream(500000);
    String sFileName = "database"+Parameters.SLASH+dsKey+".schema";
    // Creates the database directory when it does not exist, because a FileOutputStream cannot
    // create missing parent directories and would throw FileNotFoundException.
    if (!(new File(param.getProductHome()+Parameters.SLASH+"database").exists()))
      new File(param.getProductHome()+Parameters.SLASH+"database").mkdirs();
    // Prints the relative schema path to standard error on every section save.
    System.err.println(sFileName);
    // The maintenance flag picks the schema target. In maintenance mode dummy.schema receives it
    // and <key>.schema is left untouched; otherwise the save overwrites the <key>.schema file that
    // loadDataSet reads.
    textDataFile.save(getDataSetByKey(dsKey), b,(param.isMaintenanceMode())?( new FileOutputStream(param.getProductHome()+"/database/dummy.schema")):(new FileOutputStream(param.getProductHome()+Parameters.SLASH+sFileName)));
    f.write(b.toByteArray());
  }

  /**
   * Finds this set's section within the whole file. b is placed just after the key in its header
   * and e on the next "###DATASET" marker, so the slice [b, e) holds only this set's data. save
   * always ends the file with "###DATASET:EOF", so the last set also has a marker after it. A key
   * that does not occur in the file throws "Wrong file format".
   */
  private void loadDataSet(byte[] buf, String dsKey) throws Exception{
    String s = new String(buf);
    int b = s.indexOf(dsKey);
    if (b == -1)
      throw new Exception("Wrong file format");
    // The search starts 10 characters after the key begins. Every one of the six keys is at least
    // 10 characters long (marketsQDS is exactly 10), so the search begins past this section's own
    // header and finds the following one.
    int e = s.indexOf("###DATASET", b+10);
    // Skips the key and the newline written after it. For example, "marketsQDS" found at offset
    // 200 puts the data start at 200 + 10 + 1 = 211.
    b += dsKey.length()+1;
    String sFileName = "database"+Parameters.SLASH+dsKey+".schema";
    // When the schema file is absent, it is first requested from Parameters.xtractDatabaseArch
    // with the relative name; load then reads it from the product home.
    if (!(new File(param.getProductHome()+Parameters.SLASH+sFileName).exists()))
         Parameters.xtractDatabaseArch(sFileName);
    textDataFile.load(getDataSetByKey(dsKey),  // dataset
                      new ByteArrayInputStream(buf, b, e-b), // bytes from data file
                      new FileInputStream(param.getProductHome()+Parameters.SLASH+sFileName)); // empty structure file
  }
  /**
   * Writes the whole analysis to the file named by name. The sections follow a fixed order and end
   * with the EOF marker that loadDataSet needs after the last set. On any failure the name held
   * before the last setName comes back, the write error dialog is shown and false is returned; the
   * change flags are cleared only after a successful write.
   */
  public boolean save() {
    // The current WizardToc page numbers go into the current wizard row so that they travel with
    // the file. These two calls run outside the try, so an exception from them reaches the caller
    // instead of the error dialog.
    getWizardsQDS().setInt("lastWizardPage",WizardToc.iLastPageNumber);
    getWizardsQDS().setInt("lastAccessedWizardPage",WizardToc.iLastAccesiblePage);

    try {
      // The file is created or truncated as soon as the stream opens, before any section is
      // written.
      File fd = new File(name);
      FileOutputStream f = new FileOutputStream(fd);
      try {
        saveDataSet(f,"wizardsQDS");
        saveDataSet(f,"enterprisesQDS");
        saveDataSet(f,"ourProductsQDS");
        saveDataSet(f,"marketsQDS");
        saveDataSet(f,"environmentsQDS");
        saveDataSet(f,"competitorProductsQDS");
        f.write("###DATASET:EOF".getBytes());
      } finally {
        // Closing in finally releases the file even when a section fails partway, in which case a
        // partly written file stays on disk.
        f.close();
      }
      // Outside demo mode, a successful write adds the file to the recent-analyses preferences and
      // menu and remembers its folder. It also puts the name in the frame title, enables Save As,
      // and passes false to MasterChangeListener.
      if (!MainFrame.DEMO) {
        MasterChangeListener.getInstance().throwGotToSaveEvent(false);
        MelnodorPreferences.addAnalise(fd.getAbsolutePath());
        MelnodorPreferences.setLastPath(fd.getParentFile().getAbsolutePath());
        MainApp.getFrame().initLast4AnalisesMenu();
        MainApp.getFrame().setTitle(MainFrame.res.getString("Marketing_Manager") + " - " + name);
        MainApp.getFrame().analysisSaveAsMenuItem.setEnabled(true);
      }
    } catch (Exception ex) {
	 // oldName holds what the last setName replaced, so after a failed save(File) the previous
	 // file name is current again.
	 name=oldName; //taking back the name has old name
     showCantSaveDlg();
      return false;
    }

    clearDataChanged(); //trying to reflect true data was saved to file
    return true;
  }

  /**
   * Names the target first, which keeps the previous name in oldName for the rollback in save,
   * then returns the result of the common save unchanged.
   */
  public boolean save(File f){
	setName(f.getPath());  
	return save();
  }
  
  /**
   * Takes both texts from the Res bundle of this package and shows a modal error dialog over the
   * main frame.
   */
  public void showCantSaveDlg(){
    ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.database.Res");
    JOptionPane.showMessageDialog(MainFrame.getInstance(),
                                  res.getString("WriteERROR"),
                                  res.getString("WriteERROR_title"), JOptionPane.ERROR_MESSAGE);
  }

  /**
   * Opens an analysis file; an error before its reading starts is printed, not reported to the
   * caller (one in the reading is shown, see below).
   */
  public void open(File fd) {
    // Outside demo mode, the recent list, the last path and the menu are updated before a single
    // byte is read. A file that then fails to load therefore still appears among the recent
    // analyses.
    try {
      if (!MainFrame.DEMO) {
        MelnodorPreferences.addAnalise(fd.getAbsolutePath());
        MelnodorPreferences.setLastPath(fd.getParentFile().getAbsolutePath());
        MainApp.getFrame().initLast4AnalisesMenu();
        MainApp.getFrame().analysisSaveAsMenuItem.setEnabled(true);
      }
      // fd.getPath() becomes the name shown in the title and, after a full load, the target of
      // later saves.
      open(new FileInputStream(fd), fd.getPath());
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Loads an analysis from any stream. name is used for the title and, once all six sets have
   * loaded, as the save target. The frame trees are reset first, the stream is read into memory,
   * the sets are opened, wizard rows are removed, and then each section is loaded in the same
   * order that save wrote them.
   */
  public void open(InputStream is, String name) {
    try {
      MainApp.getFrame().resetTrees();

      // The buffer size comes from available() and is filled by a single read; the stream is
      // closed here by this method, not by the caller.
      byte[] buf = new byte[is.available()];
      is.read(buf);
      is.close();

      openAllDataSets();
      wizardsQDS.deleteAllRows();

      MainApp.getFrame().setTitle(MainFrame.res.getString("Marketing_Manager") +" - " + name);
      // Each call scans the whole buffer for its own key, so the sections could be found in any
      // order within the file.
      loadDataSet(buf, "wizardsQDS");
      loadDataSet(buf, "enterprisesQDS");
      loadDataSet(buf, "ourProductsQDS");
      loadDataSet(buf, "marketsQDS");
      loadDataSet(buf, "environmentsQDS");
      loadDataSet(buf, "competitorProductsQDS");
      // Rows read from the file keep their IDs, so the counter moves past the highest one: a row
      // added later must not share an ID with a loaded row (the wizard panels find rows by ID).
      for (ExtendedQDS ds : new ExtendedQDS[] {wizardsQDS, enterprisesQDS, ourProductsQDS, marketsQDS, environmentsQDS, competitorProductsQDS}) {
        // Example: loaded IDs running from 1 to 12 across the sets, with nextId at 1, raise the
        // counter to 13. Because Math.max only raises the counter, a value already above every ID
        // in the file is kept.
        for (int i = 0; i < ds.getRowCount(); i++) {
          ds.goToRow(i);
          nextId = Math.max(nextId, ds.getInt("ID") + 1);
        }
        // Leaves each cursor on the first row; the prints below read the first wizard row, and the
        // rating methods read the first row of each set.
        ds.first();
      }

      // Reached only when all six sets loaded. A failure above is handled in the catch below.
      this.name = name;

      // Logs the fields of the loaded wizard row to standard output.
      System.out.println("id = " + wizardsQDS.getInt("ID"));
      System.out.println("isCompleted = " + wizardsQDS.getString("isCompleted"));
      System.out.println("lastWizardPage = "+wizardsQDS.getInt("lastWizardPage"));
      System.out.println("lastAccessedWizardPages = "+wizardsQDS.getInt("lastAccessedWizardPage"));

      // Clearing the flags here makes isDataChanged report false for a file that was just opened,
      // until the user edits something.
      clearDataChanged(); //trying to reflect true data was saved to file

      // Copies back the page numbers that save stored in the wizard row, which is the reverse of
      // the two setInt calls at the start of save.
      WizardToc.iLastPageNumber = getWizardsQDS().getInt("lastWizardPage");
      WizardToc.iLastAccesiblePage = getWizardsQDS().getInt("lastAccessedWizardPage");
    } catch (Exception ex) {
      // The sets may be partly loaded and the title names the file: the user is told, and a new
      // analysis takes their place (the save question was asked before the open).
      ex.printStackTrace();
      JOptionPane.showMessageDialog(MainFrame.getInstance(), MainFrame.res.getString("Error_occured_"),
                                    MainFrame.res.getString("Error"), JOptionPane.ERROR_MESSAGE);
      try {
        // Sends false to MasterChangeListener, the same signal a successful save sends, and then
        // replaces the half-loaded analysis with a new one.
        MasterChangeListener.getInstance().throwGotToSaveEvent(false);
        MainApp.getFrame().newAnalysis();
      } catch (Exception ex1) {
        ex1.printStackTrace();
      }
    }
  }

  /**
   * Starts an empty analysis: the sets are opened, the wizard rows are removed and the name is
   * cleared, so save has no target until setName is called. Each insertRow/post pair adds one row
   * that carries the column defaults, for example every rating at 1, isCompleted 'N' and both page
   * numbers 0. Rows are added master before detail, following the links made in jbInit.
   */
  public void newAnalysis(){
    openAllDataSets();
    wizardsQDS.deleteAllRows();
    name=null;

    // insertRow(false) places the row after the current one, and post commits it to the set before
    // the next set gets its row.
    wizardsQDS.insertRow(false);
    wizardsQDS.post();
    enterprisesQDS.insertRow(false);
    enterprisesQDS.post();
    ourProductsQDS.insertRow(false);
    ourProductsQDS.post();
    marketsQDS.insertRow(false);
    marketsQDS.post();
    environmentsQDS.insertRow(false);
    environmentsQDS.post();
  }

  public void deleteAnalysis(){
    // Deletes only the current wizards row; this method does not touch the other sets.
    wizardsQDS.deleteRow();
  }

  public boolean isDataChanged() {
    // Returns true when any of the six sets has unsaved edits; clearDataChanged resets all six
    // flags together.
    return wizardsQDS.isDataChanged() || enterprisesQDS.isDataChanged()
        || ourProductsQDS.isDataChanged() || competitorProductsQDS.isDataChanged()
        || marketsQDS.isDataChanged() || environmentsQDS.isDataChanged();
  }

  // Business logic
  public double valueOfOffering(){
    // Mean of five ratings of the current own-product row. The cast applies to the int sum before
    // the division, so fractions survive: 4+6+5+7+8 = 30 gives 6.0, and a sum of 31 gives 6.2.
    // With every column at its default of 1 the result is 1.0.
    return (double)(getOurProductsQDS().getInt("PERFORMANCE")+
    getOurProductsQDS().getInt("FEATURES")+
    getOurProductsQDS().getInt("SERVICEABILITY")+
    getOurProductsQDS().getInt("RELIABILITY")+
    getOurProductsQDS().getInt("BRAND_RECOG"))/5;
  }

  public double valueOfCompetitorOffering(){
    // Uses the same five-column mean as valueOfOffering, but over the current competitor row,
    // whose rating columns carry the same names.
    return (double)(getCompetitorProducsQDS().getInt("PERFORMANCE")+
    getCompetitorProducsQDS().getInt("FEATURES")+
    getCompetitorProducsQDS().getInt("SERVICEABILITY")+
    getCompetitorProducsQDS().getInt("RELIABILITY")+
    getCompetitorProducsQDS().getInt("BRAND_RECOG"))/5;
  }

  public double bargainingPowerOfSuppliers(){
    // Mean of two supplier ratings of the current enterprise row; for example, 3 and 6 give 4.5.
    return (double)(getEnterprisesQDS().getInt("EASE_OF_SWITCHING_SUPPLIERS")+
                    getEnterprisesQDS().getInt("POTENTIAL_TO_ELIMINATE_SUPPLIE"))/2;
  }

  public double bargainingPowerOfByers(){
    // 11 minus the price sensitivity reverses that rating before it is averaged with negotiating
    // strength. Sensitivity 3 and strength 5 give (8 + 5) / 2 = 6.5, and two default ratings of 1
    // give (10 + 1) / 2 = 5.5.
    return (double)(11-getOurProductsQDS().getInt("PRICE_SENSITIVITY")+
                    getOurProductsQDS().getInt("NEGOTIATING_STRENGTH"))/2;
  }

  public double competitiveRivalry(){
    // Combines two own-product ratings with the reversed segment count from the current market
    // row. Loyalty 4, growth 6 and 2 segments give (4 + 6 + 9) / 3 ≈ 6.333.
    return (double)(ourProductsQDS.getInt("CUSTOMER_LOYALTY")+
                    ourProductsQDS.getInt("MARKET_GROWTH")+
                    11-marketsQDS.getInt("NUMBER_OF_SEGMENTS"))/3;
  }

  public double threatOfNewEntrants(){
    // Averages the two methods above with one environment rating and one enterprise rating, each
    // taken from its current row. Continuing the examples, government actions 4 and access to
    // distribution 3 give (6.5 + 6.333 + 4 + 3) / 4 ≈ 4.958.
    return (bargainingPowerOfByers()+competitiveRivalry()+
                    environmentsQDS.getInt("GOVERNMENT_ACTIONS")+
                    enterprisesQDS.getInt("ACCESS_TO_DISTRIBUTION"))/4;
  }

  public double industryAttractiveness(){
    // Averages five terms, the last being 11 minus threatOfNewEntrants, so a larger threat lowers
    // the result. With the example values and substitutes rated 5: (4.5 + 5 + 6.333 + 6.5 + 6.042)
    // / 5 ≈ 5.675. competitiveRivalry and bargainingPowerOfByers each run twice, once more inside
    // threatOfNewEntrants, against the same current rows.
    return (bargainingPowerOfSuppliers()+
                    marketsQDS.getInt("THREAT_OF_SUBSTITUTES") +
                    competitiveRivalry()+bargainingPowerOfByers() +
                    11 - threatOfNewEntrants())/5;
  }

  public double businessStrengths(){
    // Mean of the offering value and three more ratings from the current own-product row; for
    // example, 6.0 + 5 + 4 + 3 gives 18 / 4 = 4.5.
    return (valueOfOffering() + getOurProductsQDS().getInt("REPUTATION") + getOurProductsQDS().getInt("CUSTOMER_LOYALTY") + getOurProductsQDS().getInt("MARKET_SHARE_RELATIVE"))/4;
  }

  public int maxCompetitorParameter(String name){
    // Returns the highest value of the named int column over the rows that competitorProductsQDS
    // holds. The scan starts from 0, so an empty set, or values all at or below 0, give 0. The
    // sets are opened first, and the cursor is left on the last row scanned. The parameter name
    // hides the name field inside this method.
    openAllDataSets();
    int v=0;
    for (int i=0;i<competitorProductsQDS.getRowCount();i++){
      competitorProductsQDS.goToRow(i);
      int par = competitorProductsQDS.getInt(name);
      if ( par>v )
        v =par;
    }
    return v;
  }

  public DBm() {
    // Errors from the setup are printed and swallowed, so the new instance may be only partly
    // configured.
    try {
      jbInit();
      postInit();
    }
    catch( Exception e ) {
      e.printStackTrace();
    }
  }
  /**
   * Runs after jbInit in the constructor and does nothing.
   */
  private void postInit() {
  }

  /**
   * Builds the whole schema in memory: the TextDataFile format, each column's name, type, default
   * and table, and finally each set's columns, edit listener and master link. The "1" defaults on
   * the rating columns are the values new rows carry, and so the values the rating methods read
   * until the user edits them.
   */
  private void jbInit() throws Exception {
    param=Parameters.getTheInstance();

    // These three settings fix the file format: fields split by '|', no string delimiter, and the
    // Cp1252 encoding. Changing any of them changes how existing files are read.
    textDataFile.setDelimiter("");
    textDataFile.setEncoding("Cp1252");
    textDataFile.setSeparator("|");
    // Each set's ID column is marked as a row ID; column1 is the wizard key that enterprise rows
    // match through WZ_ID.
    column1.setColumnName("ID");
    column1.setDataType(com.borland.dx.dataset.Variant.INT);
    column1.setPreferredOrdinal(1);
    column1.setRowId(true);
    column1.setTableName("WIZ_WIZARDS");
    column1.setServerColumnName("ID");
    column1.setSqlType(java.sql.Types.INTEGER);
    column2.setCaption("COMPETITIVE_ADVANTAGE");
    column2.setColumnName("COMPETITIVE_ADVANTAGE");
    column2.setDataType(com.borland.dx.dataset.Variant.INT);
    column2.setDefault("1");
    column2.setPreferredOrdinal( -1);
    column2.setTableName("MM_PRODUCTS");
    column2.setServerColumnName("COMPETITIVE_ADVANTAGE");
    column2.setSqlType(java.sql.Types.INTEGER);
    column3.setColumnName("ID");
    column3.setDataType(com.borland.dx.dataset.Variant.INT);
    column3.setRowId(true);
    column3.setTableName("MM_OUR_PRODUCTS");
    column3.setVisible(1);
    column3.setServerColumnName("ID");
    column3.setSqlType(java.sql.Types.INTEGER);
    column4.setColumnName("PGNO");
    column4.setDataType(com.borland.dx.dataset.Variant.INT);
    column4.setTableName("WIZ_WIZARD_PAGES");
    column4.setServerColumnName("PGNO");
    column4.setSqlType(java.sql.Types.INTEGER);
    column5.setColumnName("IMAGE");
    column5.setDataType(com.borland.dx.dataset.Variant.INT);
    column5.setDefault("1");
    column5.setTableName("MM_OUR_PRODUCTS");
    column5.setServerColumnName("IMAGE");
    column5.setSqlType(java.sql.Types.INTEGER);
    column6.setColumnName("DESCR");
    column6.setDataType(com.borland.dx.dataset.Variant.STRING);
    column6.setPrecision(2000);
    column6.setTableName("WIZ_WIZARD_PAGES");
    column6.setServerColumnName("DESCR");
    column6.setSqlType(java.sql.Types.VARCHAR);
    column7.setColumnName("PERFORMANCE");
    column7.setDataType(com.borland.dx.dataset.Variant.INT);
    column7.setDefault("1");
    column7.setTableName("MM_OUR_PRODUCTS");
    column7.setServerColumnName("PERFORMANCE");
    column7.setSqlType(java.sql.Types.INTEGER);
    column8.setColumnName("ID");
    column8.setDataType(com.borland.dx.dataset.Variant.INT);
    column8.setRowId(true);
    column8.setTableName("MM_ENTERPRISES");
    column8.setVisible(1);
    column8.setServerColumnName("ID");
    column8.setSqlType(java.sql.Types.INTEGER);
    column9.setColumnName("NAME");
    column9.setDataType(com.borland.dx.dataset.Variant.STRING);
    column9.setPrecision(250);
    column9.setTableName("MM_ENTERPRISES");
    column9.setServerColumnName("NAME");
    column9.setSqlType(java.sql.Types.VARCHAR);
    column10.setColumnName("NAME");
    column10.setDataType(com.borland.dx.dataset.Variant.STRING);
    column10.setDefault("");
    column10.setPrecision(250);
    column10.setTableName("MM_ENTERPRISES");
    column10.setServerColumnName("NAME");
    column10.setSqlType(java.sql.Types.VARCHAR);
    column11.setColumnName("ACCESS_TO_DISTRIBUTION");
    column11.setDataType(com.borland.dx.dataset.Variant.INT);
    column11.setTableName("MM_ENTERPRISES");
    column11.setServerColumnName("ACCESS_TO_DISTRIBUTION");
    column11.setSqlType(java.sql.Types.INTEGER);
    column12.setColumnName("MARKET_GROWTH");
    column12.setDataType(com.borland.dx.dataset.Variant.INT);
    column12.setDefault("1");
    column12.setTableName("MM_OUR_PRODUCTS");
    column12.setServerColumnName("MARKET_GROWTH");
    column12.setSqlType(java.sql.Types.INTEGER);
    column13.setColumnName("COMPETITIVE_FOCUS");
    column13.setDataType(com.borland.dx.dataset.Variant.INT);
    column13.setTableName("MM_ENTERPRISES");
    column13.setServerColumnName("COMPETITIVE_FOCUS");
    column13.setSqlType(java.sql.Types.INTEGER);
    column14.setColumnName("ACCESS_TO_DISTRIBUTION");
    column14.setDataType(com.borland.dx.dataset.Variant.INT);
    column14.setDefault("1");
    column14.setTableName("MM_ENTERPRISES");
    column14.setServerColumnName("ACCESS_TO_DISTRIBUTION");
    column14.setSqlType(java.sql.Types.INTEGER);
    column15.setColumnName("WAYS_TO_OBTAIN_ADVANTAGE");
    column15.setDataType(com.borland.dx.dataset.Variant.INT);
    column15.setTableName("MM_ENTERPRISES");
    column15.setServerColumnName("WAYS_TO_OBTAIN_ADVANTAGE");
    column15.setSqlType(java.sql.Types.INTEGER);
    column16.setColumnName("EASE_OF_SWITCHING_SUPPLIERS");
    column16.setDataType(com.borland.dx.dataset.Variant.INT);
    column16.setDefault("1");
    column16.setTableName("MM_ENTERPRISES");
    column16.setServerColumnName("EASE_OF_SWITCHING_SUPPLIERS");
    column16.setSqlType(java.sql.Types.INTEGER);
    column17.setColumnName("POTENTIAL_TO_ELIMINATE_SUPPLIE");
    column17.setDataType(com.borland.dx.dataset.Variant.INT);
    column17.setTableName("MM_ENTERPRISES");
    column17.setServerColumnName("POTENTIAL_TO_ELIMINATE_SUPPLIE");
    column17.setSqlType(java.sql.Types.INTEGER);
    column18.setColumnName("COMPETITIVE_FOCUS");
    column18.setDataType(com.borland.dx.dataset.Variant.INT);
    column18.setDefault("1");
    column18.setTableName("MM_ENTERPRISES");
    column18.setServerColumnName("COMPETITIVE_FOCUS");
    column18.setSqlType(java.sql.Types.INTEGER);
    column19.setColumnName("OPPORTUNITY_FOR_VALUE_ADDED");
    column19.setDataType(com.borland.dx.dataset.Variant.INT);
    column19.setTableName("MM_ENTERPRISES");
    column19.setServerColumnName("OPPORTUNITY_FOR_VALUE_ADDED");
    column19.setSqlType(java.sql.Types.INTEGER);
    column20.setColumnName("PROMOTIONAL_ABILITY");
    column20.setDataType(com.borland.dx.dataset.Variant.INT);
    column20.setDefault("1");
    column20.setTableName("MM_ENTERPRISES");
    column20.setServerColumnName("PROMOTIONAL_ABILITY");
    column20.setSqlType(java.sql.Types.INTEGER);
    column21.setColumnName("MRKT_ID");
    column21.setDataType(com.borland.dx.dataset.Variant.INT);
    column21.setTableName("MM_ENTERPRISES");
    column21.setServerColumnName("MRKT_ID");
    column21.setSqlType(java.sql.Types.INTEGER);
    column22.setColumnName("WAYS_TO_OBTAIN_ADVANTAGE");
    column22.setDataType(com.borland.dx.dataset.Variant.INT);
    column22.setDefault("1");
    column22.setTableName("MM_PRODUCTS");
    column22.setServerColumnName("WAYS_TO_OBTAIN_ADVANTAGE");
    column22.setSqlType(java.sql.Types.INTEGER);
    column23.setColumnName("OPRD_ID");
    column23.setDataType(com.borland.dx.dataset.Variant.INT);
    column23.setTableName("MM_ENTERPRISES");
    column23.setServerColumnName("OPRD_ID");
    column23.setSqlType(java.sql.Types.INTEGER);
    column24.setColumnName("FEATURES");
    column24.setDataType(com.borland.dx.dataset.Variant.INT);
    column24.setDefault("1");
    column24.setTableName("MM_OUR_PRODUCTS");
    column24.setServerColumnName("FEATURES");
    column24.setSqlType(java.sql.Types.INTEGER);
    column25.setColumnName("POTENTIAL_TO_ELIMINATE_SUPPLIE");
    column25.setDataType(com.borland.dx.dataset.Variant.INT);
    column25.setDefault("1");
    column25.setTableName("MM_ENTERPRISES");
    column25.setServerColumnName("POTENTIAL_TO_ELIMINATE_SUPPLIE");
    column25.setSqlType(java.sql.Types.INTEGER);
    column26.setColumnName("OPPORTUNITY_FOR_COST_REDUCTION");
    column26.setDataType(com.borland.dx.dataset.Variant.INT);
    column26.setDefault("1");
    column26.setTableName("MM_ENTERPRISES");
    column26.setServerColumnName("OPPORTUNITY_FOR_COST_REDUCTION");
    column26.setSqlType(java.sql.Types.INTEGER);
    column27.setColumnName("OPPORTUNITY_FOR_VALUE_ADDED");
    column27.setDataType(com.borland.dx.dataset.Variant.INT);
    column27.setDefault("1");
    column27.setTableName("MM_ENTERPRISES");
    column27.setServerColumnName("OPPORTUNITY_FOR_VALUE_ADDED");
    column27.setSqlType(java.sql.Types.INTEGER);
    column28.setColumnName("NAME");
    column28.setDataType(com.borland.dx.dataset.Variant.STRING);
    column28.setDefault("");
    column28.setPrecision(250);
    column28.setTableName("MM_OUR_PRODUCTS");
    column28.setServerColumnName("NAME");
    column28.setSqlType(java.sql.Types.VARCHAR);
    column29.setColumnName("WZ_ID");
    column29.setDataType(com.borland.dx.dataset.Variant.INT);
    column29.setTableName("MM_ENTERPRISES");
    column29.setVisible(1);
    column29.setServerColumnName("WZ_ID");
    column29.setSqlType(java.sql.Types.INTEGER);
    column30.setColumnName("COMMERCIAL_RISK");
    column30.setDataType(com.borland.dx.dataset.Variant.INT);
    column30.setDefault("1");
    column30.setTableName("MM_OUR_PRODUCTS");
    column30.setServerColumnName("COMMERCIAL_RISK");
    column30.setSqlType(java.sql.Types.INTEGER);
    column31.setColumnName("RELIABILITY");
    column31.setDataType(com.borland.dx.dataset.Variant.INT);
    column31.setDefault("1");
    column31.setTableName("MM_OUR_PRODUCTS");
    column31.setServerColumnName("RELIABILITY");
    column31.setSqlType(java.sql.Types.INTEGER);
    column32.setColumnName("BRAND_RECOG");
    column32.setDataType(com.borland.dx.dataset.Variant.INT);
    column32.setDefault("1");
    column32.setTableName("MM_OUR_PRODUCTS");
    column32.setServerColumnName("BRAND_RECOG");
    column32.setSqlType(java.sql.Types.INTEGER);
    column33.setColumnName("SERVICEABILITY");
    column33.setDataType(com.borland.dx.dataset.Variant.INT);
    column33.setDefault("1");
    column33.setTableName("MM_OUR_PRODUCTS");
    column33.setServerColumnName("SERVICEABILITY");
    column33.setSqlType(java.sql.Types.INTEGER);
    column34.setColumnName("MARKET_SHARE_RELATIVE");
    column34.setDataType(com.borland.dx.dataset.Variant.INT);
    column34.setDefault("1");
    column34.setTableName("MM_OUR_PRODUCTS");
    column34.setServerColumnName("MARKET_SHARE_RELATIVE");
    column34.setSqlType(java.sql.Types.INTEGER);
    column35.setColumnName("COMPLEXITY_OF_OFFERING");
    column35.setDataType(com.borland.dx.dataset.Variant.INT);
    column35.setDefault("1");
    column35.setTableName("MM_OUR_PRODUCTS");
    column35.setServerColumnName("COMPLEXITY_OF_OFFERING");
    column35.setSqlType(java.sql.Types.INTEGER);
    column36.setColumnName("PRICE_RATE");
    column36.setDataType(com.borland.dx.dataset.Variant.INT);
    column36.setDefault("1");
    column36.setTableName("MM_OUR_PRODUCTS");
    column36.setServerColumnName("PRICE_RATE");
    column36.setSqlType(java.sql.Types.INTEGER);
    column37.setColumnName("COMPETITIVE_ADVANTAGE");
    column37.setDataType(com.borland.dx.dataset.Variant.INT);
    column37.setDefault("1");
    column37.setTableName("MM_OUR_PRODUCTS");
    column37.setServerColumnName("COMPETITIVE_ADVANTAGE");
    column37.setSqlType(java.sql.Types.INTEGER);
    column38.setColumnName("PURCHASE_FREQUENCY");
    column38.setDataType(com.borland.dx.dataset.Variant.INT);
    column38.setDefault("1");
    column38.setTableName("MM_OUR_PRODUCTS");
    column38.setServerColumnName("PURCHASE_FREQUENCY");
    column38.setSqlType(java.sql.Types.INTEGER);
    column40.setColumnName("PERCEIVED_DIFFERENCES_IN_OFFER");
    column40.setDataType(com.borland.dx.dataset.Variant.INT);
    column40.setDefault("1");
    column40.setTableName("MM_OUR_PRODUCTS");
    column40.setServerColumnName("PERCEIVED_DIFFERENCES_IN_OFFER");
    column40.setSqlType(java.sql.Types.INTEGER);
    column41.setColumnName("MAIN_FOCUS");
    column41.setDataType(com.borland.dx.dataset.Variant.INT);
    column41.setDefault("1");
    column41.setTableName("MM_OUR_PRODUCTS");
    column41.setServerColumnName("MAIN_FOCUS");
    column41.setSqlType(java.sql.Types.INTEGER);
    column42.setColumnName("ENT_ID");
    column42.setDataType(com.borland.dx.dataset.Variant.INT);
    column42.setTableName("MM_OUR_PRODUCTS");
    column42.setVisible(1);
    column42.setServerColumnName("ENT_ID");
    column42.setSqlType(java.sql.Types.INTEGER);
    column43.setColumnName("LIFECYCLE");
    column43.setDataType(com.borland.dx.dataset.Variant.STRING);
    column43.setDefault("I");
    column43.setPrecision(1);
    column43.setTableName("MM_OUR_PRODUCTS");
    column43.setServerColumnName("LIFECYCLE");
    column43.setSqlType(java.sql.Types.CHAR);
    column44.setColumnName("PRICE_SENSITIVITY");
    column44.setDataType(com.borland.dx.dataset.Variant.INT);
    column44.setDefault("1");
    column44.setTableName("MM_OUR_PRODUCTS");
    column44.setServerColumnName("PRICE_SENSITIVITY");
    column44.setSqlType(java.sql.Types.INTEGER);
    column45.setColumnName("PRICE_AWARENESS");
    column45.setDataType(com.borland.dx.dataset.Variant.INT);
    column45.setDefault("1");
    column45.setTableName("MM_OUR_PRODUCTS");
    column45.setServerColumnName("PRICE_AWARENESS");
    column45.setSqlType(java.sql.Types.INTEGER);
    column46.setColumnName("NEGOTIATING_STRENGTH");
    column46.setDataType(com.borland.dx.dataset.Variant.INT);
    column46.setDefault("1");
    column46.setTableName("MM_OUR_PRODUCTS");
    column46.setServerColumnName("NEGOTIATING_STRENGTH");
    column46.setSqlType(java.sql.Types.INTEGER);
    // isCompleted is a one-character string that defaults to 'N'; open prints it after loading.
    column47.setCaption("isCompleted");
    column47.setColumnName("isCompleted");
    column47.setDataType(com.borland.dx.dataset.Variant.STRING);
    column47.setDefault("N");
    column47.setPrecision(1);
    column47.setPreferredOrdinal(2);
    column47.setServerColumnName("NewColumn1");
    column47.setSqlType(0);
    column48.setColumnName("REPUTATION");
    column48.setDataType(com.borland.dx.dataset.Variant.INT);
    column48.setDefault("1");
    column48.setTableName("MM_COMPETITORS");
    column48.setServerColumnName("REPUTATION");
    column48.setSqlType(java.sql.Types.INTEGER);
    column49.setColumnName("ENT_ID");
    column49.setDataType(com.borland.dx.dataset.Variant.INT);
    column49.setTableName("MM_COMPETITORS");
    column49.setServerColumnName("ENT_ID");
    column49.setSqlType(java.sql.Types.INTEGER);
    column50.setCaption("ID");
    // Unlike the other ID columns, the competitor ID has the default 0, which
    // competitorProducsQDS_inserted replaces with a counter value.
    column50.setColumnName("ID");
    column50.setDataType(com.borland.dx.dataset.Variant.INT);
    column50.setDefault("0");
    column50.setPreferredOrdinal(0);
    column50.setRowId(true);
    column50.setTableName("MM_PRODUCTS");
    column50.setServerColumnName("ID");
    column50.setSqlType(java.sql.Types.INTEGER);
    column51.setColumnName("IMAGE");
    column51.setDataType(com.borland.dx.dataset.Variant.INT);
    column51.setDefault("1");
    column51.setTableName("MM_PRODUCTS");
    column51.setServerColumnName("IMAGE");
    column51.setSqlType(java.sql.Types.INTEGER);
    column52.setColumnName("PERFORMANCE");
    column52.setDataType(com.borland.dx.dataset.Variant.INT);
    column52.setDefault("1");
    column52.setTableName("MM_PRODUCTS");
    column52.setServerColumnName("PERFORMANCE");
    column52.setSqlType(java.sql.Types.INTEGER);
    column53.setColumnName("MARKET_GROWTH");
    column53.setDataType(com.borland.dx.dataset.Variant.INT);
    column53.setDefault("1");
    column53.setTableName("MM_PRODUCTS");
    column53.setServerColumnName("MARKET_GROWTH");
    column53.setSqlType(java.sql.Types.INTEGER);
    column54.setColumnName("FEATURES");
    column54.setDataType(com.borland.dx.dataset.Variant.INT);
    column54.setDefault("1");
    column54.setTableName("MM_PRODUCTS");
    column54.setServerColumnName("FEATURES");
    column54.setSqlType(java.sql.Types.INTEGER);
    column55.setColumnName("NAME");
    column55.setDataType(com.borland.dx.dataset.Variant.STRING);
    column55.setPrecision(250);
    column55.setTableName("MM_PRODUCTS");
    column55.setServerColumnName("NAME");
    column55.setSqlType(java.sql.Types.VARCHAR);
    column56.setColumnName("COMMERCIAL_RISK");
    column56.setDataType(com.borland.dx.dataset.Variant.INT);
    column56.setDefault("1");
    column56.setTableName("MM_PRODUCTS");
    column56.setServerColumnName("COMMERCIAL_RISK");
    column56.setSqlType(java.sql.Types.INTEGER);
    column57.setColumnName("RELIABILITY");
    column57.setDataType(com.borland.dx.dataset.Variant.INT);
    column57.setDefault("1");
    column57.setTableName("MM_PRODUCTS");
    column57.setServerColumnName("RELIABILITY");
    column57.setSqlType(java.sql.Types.INTEGER);
    column58.setColumnName("BRAND_RECOG");
    column58.setDataType(com.borland.dx.dataset.Variant.INT);
    column58.setDefault("1");
    column58.setTableName("MM_PRODUCTS");
    column58.setServerColumnName("BRAND_RECOG");
    column58.setSqlType(java.sql.Types.INTEGER);
    column59.setColumnName("SERVICEABILITY");
    column59.setDataType(com.borland.dx.dataset.Variant.INT);
    column59.setDefault("1");
    column59.setTableName("MM_PRODUCTS");
    column59.setServerColumnName("SERVICEABILITY");
    column59.setSqlType(java.sql.Types.INTEGER);
    column60.setColumnName("MARKET_SHARE_RELATIVE");
    column60.setDataType(com.borland.dx.dataset.Variant.INT);
    column60.setDefault("1");
    column60.setTableName("MM_PRODUCTS");
    column60.setServerColumnName("MARKET_SHARE_RELATIVE");
    column60.setSqlType(java.sql.Types.INTEGER);
    column61.setColumnName("COMPLEXITY_OF_OFFERING");
    column61.setDataType(com.borland.dx.dataset.Variant.INT);
    column61.setDefault("1");
    column61.setTableName("MM_PRODUCTS");
    column61.setServerColumnName("COMPLEXITY_OF_OFFERING");
    column61.setSqlType(java.sql.Types.INTEGER);
    column62.setColumnName("PRICE_RATE");
    column62.setDataType(com.borland.dx.dataset.Variant.INT);
    column62.setDefault("1");
    column62.setTableName("MM_PRODUCTS");
    column62.setServerColumnName("PRICE_RATE");
    column62.setSqlType(java.sql.Types.INTEGER);
    column63.setColumnName("PRODUCT_TYPE");
    column63.setDataType(com.borland.dx.dataset.Variant.STRING);
    column63.setDefault("E");
    column63.setPrecision(1);
    column63.setTableName("MM_OUR_PRODUCTS");
    column63.setServerColumnName("PRODUCT_TYPE");
    column63.setSqlType(java.sql.Types.CHAR);
    // Named CPTR_ID_LINK inside the set but mapped to the server column CPTR_ID.
    column64.setColumnName("CPTR_ID_LINK");
    column64.setDataType(com.borland.dx.dataset.Variant.INT);
    column64.setTableName("MM_PRODUCTS");
    column64.setServerColumnName("CPTR_ID");
    column64.setSqlType(java.sql.Types.INTEGER);
    column65.setCaption("PRICE_AWARENESS");
    column65.setColumnName("PRICE_AWARENESS");
    column65.setDataType(com.borland.dx.dataset.Variant.INT);
    column65.setDefault("1");
    column65.setPreferredOrdinal( -1);
    column65.setTableName("MM_PRODUCTS");
    column65.setServerColumnName("PRICE_AWARENESS");
    column65.setSqlType(java.sql.Types.INTEGER);
    // This column and column66a hold the two wizard positions. save fills them from WizardToc,
    // open copies them back, and both default to 0 in a new analysis.
    column66.setColumnName("lastWizardPage");
    column66.setDataType(com.borland.dx.dataset.Variant.INT);
    column66.setDefault("0");
    column66.setPreferredOrdinal(3);
    column66.setTableName("WIZ_WIZARDS");
    column66.setServerColumnName("lastWizardPages");
    column66.setSqlType(0);
    column66a.setColumnName("lastAccessedWizardPage");
    column66a.setDataType(com.borland.dx.dataset.Variant.INT);
    column66a.setDefault("0");
    column66a.setPreferredOrdinal(3);
    column66a.setTableName("WIZ_WIZARDS");
    column66a.setServerColumnName("lastAccessedWizardPages");
    column66a.setSqlType(0);
    column69.setColumnName("COMPETITIVE_SCOPE");
    column69.setDataType(com.borland.dx.dataset.Variant.INT);
    column69.setDefault("1");
    column69.setTableName("MM_OUR_PRODUCTS");
    column69.setServerColumnName("COMPETITIVE_SCOPE");
    column69.setSqlType(java.sql.Types.INTEGER);
    column70.setColumnName("REPUTATION");
    column70.setDataType(com.borland.dx.dataset.Variant.INT);
    column70.setDefault("1");
    column70.setTableName("MM_OUR_PRODUCTS");
    column70.setServerColumnName("REPUTATION");
    column70.setSqlType(java.sql.Types.INTEGER);
    column71.setColumnName("CUSTOMER_LOYALTY");
    column71.setDataType(com.borland.dx.dataset.Variant.INT);
    column71.setDefault("1");
    column71.setTableName("MM_OUR_PRODUCTS");
    column71.setServerColumnName("CUSTOMER_LOYALTY");
    column71.setSqlType(java.sql.Types.INTEGER);
    column72.setColumnName("ID");
    column72.setDataType(com.borland.dx.dataset.Variant.INT);
    column72.setRowId(true);
    column72.setTableName("MM_MARKETS");
    column72.setServerColumnName("ID");
    column72.setSqlType(java.sql.Types.INTEGER);
    column73.setColumnName("THREAT_OF_SUBSTITUTES");
    column73.setDataType(com.borland.dx.dataset.Variant.INT);
    column73.setDefault("1");
    column73.setTableName("MM_MARKETS");
    column73.setServerColumnName("THREAT_OF_SUBSTITUTES");
    column73.setSqlType(java.sql.Types.INTEGER);
    column74.setColumnName("NUMBER_OF_SEGMENTS");
    column74.setDataType(com.borland.dx.dataset.Variant.INT);
    column74.setDefault("1");
    column74.setTableName("MM_MARKETS");
    column74.setServerColumnName("NUMBER_OF_SEGMENTS");
    column74.setSqlType(java.sql.Types.INTEGER);
    column75.setCaption("CONSUMER_BUSINESS");
    column75.setColumnName("CONSUMER_BUSINESS");
    column75.setDataType(com.borland.dx.dataset.Variant.INT);
    column75.setDefault("1");
    column75.setTableName("MM_MARKETS");
    column75.setServerColumnName("CONSUMER_BUSINESS");
    column75.setSqlType(java.sql.Types.INTEGER);
    column76.setColumnName("ENT_ID");
    column76.setDataType(com.borland.dx.dataset.Variant.INT);
    column76.setTableName("MM_MARKETS");
    column76.setVisible(1);
    column76.setServerColumnName("ENT_ID");
    column76.setSqlType(java.sql.Types.INTEGER);
    column77.setColumnName("MARKET_TYPE");
    column77.setDataType(com.borland.dx.dataset.Variant.STRING);
    column77.setDefault("E");
    column77.setPrecision(1);
    column77.setTableName("MM_MARKETS");
    column77.setServerColumnName("MARKET_TYPE");
    column77.setSqlType(java.sql.Types.CHAR);
    column78.setColumnName("SIZE_OF_ADVANTAGE");
    column78.setDataType(com.borland.dx.dataset.Variant.INT);
    column78.setDefault("1");
    column78.setTableName("MM_OUR_PRODUCTS");
    column78.setServerColumnName("SIZE_OF_ADVANTAGE");
    column78.setSqlType(java.sql.Types.INTEGER);
    column79.setColumnName("COMPETITIVE_SCOPE");
    column79.setDataType(com.borland.dx.dataset.Variant.INT);
    column79.setDefault("1");
    column79.setRowId(false);
    column79.setServerColumnName("COMPETITIVE_SCOPE");
    column79.setSqlType(java.sql.Types.INTEGER);
    column80.setColumnName("CUSTOMER_LOYALTY");
    column80.setDataType(com.borland.dx.dataset.Variant.INT);
    column80.setDefault("1");
    column80.setServerColumnName("CUSTOMER_LOYALTY");
    column80.setSqlType(java.sql.Types.INTEGER);
    column81.setColumnName("WAYS_TO_OBTAIN_ADVANTAGE");
    column81.setDataType(com.borland.dx.dataset.Variant.INT);
    column81.setDefault("1");
    column81.setTableName("MM_OUR_PRODUCTS");
    column81.setServerColumnName("WAYS_TO_OBTAIN_ADVANTAGE");
    column81.setSqlType(java.sql.Types.INTEGER);
    column82.setColumnName("SIZE_OF_ADVANTAGE");
    column82.setDataType(com.borland.dx.dataset.Variant.INT);
    column82.setDefault("1");
    column82.setTableName("MM_PRODUCTS");
    column82.setServerColumnName("SIZE_OF_ADVANTAGE");
    column82.setSqlType(java.sql.Types.INTEGER);
    column83.setColumnName("ID");
    column83.setDataType(com.borland.dx.dataset.Variant.INT);
    column83.setRowId(true);
    column83.setTableName("MM_ENVIRONMENTS");
    column83.setServerColumnName("ID");
    column83.setSqlType(java.sql.Types.INTEGER);
    column84.setColumnName("RAPID_TECHNOLOGICAL_DEVELOPMEN");
    column84.setDataType(com.borland.dx.dataset.Variant.INT);
    column84.setDefault("1");
    column84.setTableName("MM_ENVIRONMENTS");
    column84.setServerColumnName("RAPID_TECHNOLOGICAL_DEVELOPMEN");
    column84.setSqlType(java.sql.Types.INTEGER);
    column85.setColumnName("DEMOGRAPHIC_TRENDS");
    column85.setDataType(com.borland.dx.dataset.Variant.INT);
    column85.setDisplayMask("");
    column85.setDefault("1");
    column85.setTableName("MM_ENVIRONMENTS");
    column85.setServerColumnName("DEMOGRAPHIC_TRENDS");
    column85.setSqlType(java.sql.Types.INTEGER);
    column86.setColumnName("CULTURAL_CHANGES");
    column86.setDataType(com.borland.dx.dataset.Variant.INT);
    column86.setDefault("1");
    column86.setTableName("MM_ENVIRONMENTS");
    column86.setServerColumnName("CULTURAL_CHANGES");
    column86.setSqlType(java.sql.Types.INTEGER);
    column87.setColumnName("ECONOMIC_TRENDS");
    column87.setDataType(com.borland.dx.dataset.Variant.INT);
    column87.setDefault("1");
    column87.setTableName("MM_ENVIRONMENTS");
    column87.setServerColumnName("ECONOMIC_TRENDS");
    column87.setSqlType(java.sql.Types.INTEGER);
    column88.setColumnName("GOVERNMENT_ACTIONS");
    column88.setDataType(com.borland.dx.dataset.Variant.INT);
    column88.setDefault("1");
    column88.setTableName("MM_ENVIRONMENTS");
    column88.setServerColumnName("GOVERNMENT_ACTIONS");
    column88.setSqlType(java.sql.Types.INTEGER);
    column89.setColumnName("ENT_ID");
    column89.setDataType(com.borland.dx.dataset.Variant.INT);
    column89.setTableName("MM_ENVIRONMENTS");
    column89.setVisible(1);
    column89.setServerColumnName("ENT_ID");
    column89.setSqlType(java.sql.Types.INTEGER);
    ourProductsQDS.setMetaDataUpdate(0);
    competitorProductsQDS.setMetaDataUpdate(0);
    enterprisesQDS.setMetaDataUpdate(0);
    marketsQDS.setMetaDataUpdate(0);
    environmentsQDS.setMetaDataUpdate(0);
    // wizardsQDS holds four columns: ID, isCompleted and the two page numbers.
    wizardsQDS.setColumns(new Column[] {column1, column47, column66, column66a});
    // Each adapter receives this module, which gives it access to the package-private *_inserted
    // methods below.
    wizardsQDS.addEditListener(new com.melnodor.mm.database.DBm_wizardsQDS_editAdapter(this));
    enterprisesQDS.setColumns(new Column[] {column8, column10, column14, column16, column18, column20, column25, column26, column27, column29});
    enterprisesQDS.addEditListener(new com.melnodor.mm.database.DBm_enterprisesQDS_editAdapter(this));
    // Enterprise rows are matched to the current wizard row by WZ_ID = ID. The four later links do
    // the same with ENT_ID against the current enterprise, which makes those sets follow the
    // enterprise cursor.
    enterprisesQDS.setMasterLink(new MasterLinkDescriptor(wizardsQDS, new String[] {"ID"}, new String[] {"WZ_ID"}, true, false, true));
    environmentsQDS.setColumns(new Column[] {column83, column84, column85, column86, column87, column88, column89});
    environmentsQDS.addEditListener(new com.melnodor.mm.database.DBm_environmentsQDS_editAdapter(this));
    environmentsQDS.setMasterLink(new MasterLinkDescriptor(enterprisesQDS, new String[] {"ID"}, new String[] {"ENT_ID"}, true, false, true));
    ourProductsQDS.setColumns(new Column[] {column3, column5, column7, column12, column24, column28, column30, column31, column32, column33, column34, column35, column36, column37, column38, column40, column41, column42, column43, column44, column45, column46, column63, column69, column70, column71, column78, column81});
    ourProductsQDS.addEditListener(new com.melnodor.mm.database.DBm_ourProductsQDS_editAdapter(this));
    ourProductsQDS.setMasterLink(new MasterLinkDescriptor(enterprisesQDS, new String[] {"ID"}, new String[] {"ENT_ID"}, true, false, true));
    // Competitor rows carry the same rating columns as own-product rows, which lets
    // valueOfCompetitorOffering use the valueOfOffering formula.
    competitorProductsQDS.setColumns(new Column[] {column50, column48, column49, column51, column52, column53, column54, column55, column56, column57, column58, column59, column60, column61, column62, column64, column79, column80, column82, column22, column2, column65});
    competitorProductsQDS.addEditListener(new com.melnodor.mm.database.DBm_competitorProducsQDS_editAdapter(this));
    competitorProductsQDS.setMasterLink(new MasterLinkDescriptor(enterprisesQDS, new String[] {"ID"}, new String[] {"ENT_ID" }, true, false, true));
    marketsQDS.setColumns(new Column[] {column72, column73, column74, column75, column76, column77});
    marketsQDS.addEditListener(new com.melnodor.mm.database.DBm_marketsQDS_editAdapter(this));
    marketsQDS.setMasterLink(new MasterLinkDescriptor(enterprisesQDS, new String[] {"ID"}, new String[] {"ENT_ID"}, true, false, true));
  }

  /**
   * Static method getDataModule
   *
   * @return DBm
   */
  public static DBm getDataModule() {
    // Creates the instance on the first call and returns that same instance on every later call.
    if (myDM == null)
      myDM = new DBm();
    return myDM;
  }

  public ExtendedQDS getWizardsQDS() {
    return wizardsQDS;
  }

  void wizardsQDS_inserted(DataSet dataSet) {
    // Stamps the current wizard row's ID from the shared counter.
    wizardsQDS.setInt("ID", getNewId("WIZ_WIZARDS_ID"));
  }

  public ExtendedQDS getEnterprisesQDS() {
    return enterprisesQDS;
  }

  void enterprisesQDS_inserted(DataSet dataSet) {
    // Stamps the current enterprise row's ID from the same counter, so it never equals a wizard ID
    // drawn from it.
    enterprisesQDS.setInt("ID", getNewId("MM_ENTERPRISES_ID"));
  }
  public ExtendedQDS getOurProductsQDS() {
    return ourProductsQDS;
  }

  void ourProductsQDS_inserted(DataSet dataSet) {
    // Stamps the current own-product row's ID from the shared counter.
    ourProductsQDS.setInt("ID", getNewId("MM_OUR_PRODUCTS_ID"));
  }
  public ExtendedQDS getCompetitorProducsQDS() {
    return competitorProductsQDS;
  }

  void competitorProducsQDS_inserted(DataSet dataSet) {
   // Draws two numbers from the counter and stores only the second, so each competitor row uses up
   // two IDs: with nextId at 7 the row gets 8 and the counter moves on to 9.
   getNewId("MM_COMPETITORS_ID");
    competitorProductsQDS.setInt("ID", getNewId("MM_PRODUCTS_ID"));
  }

  void competitorProductsQDS_calcFields(ReadRow changedRow, DataRow calcRow, boolean isPosted) {
    // Only prints a line; it sets no calculated field.
    System.out.println("calc fields");
  }
  public ExtendedQDS getMarketsQDS() {
    return marketsQDS;
  }

  void marketsQDS_inserted(DataSet dataSet) {
    // Stamps the current market row's ID from the shared counter.
    marketsQDS.setInt("ID", getNewId("MM_MARKETS_ID"));
  }

  public ExtendedQDS getEnvironmentsQDS() {
    return environmentsQDS;
  }

  void environmentsQDS_inserted(DataSet dataSet) {
    // Stamps the current environment row's ID from the shared counter.
    environmentsQDS.setInt("ID", getNewId("MM_ENVIRONMENTS_ID"));
  }

  public TextDataFile getTextDataFile() {
    // Returns the same instance that save and open use, so any change to its settings also changes
    // the file format.
    return textDataFile;
  }

  public String getName() {
    // Returns null until a file is opened or named, and null again after newAnalysis.
    return name;
  }
  /**
   * Holds the previous name, which setName keeps so that save can restore it when writing fails.
   */
  private String oldName = null;
  public void setName(String name) {
    // Each call overwrites oldName, so save can undo only the most recent change of name.
    this.oldName = this.name;
    this.name = name;
  }

}
