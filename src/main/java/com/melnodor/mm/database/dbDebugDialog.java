/*
 * Debug dialog that shows six DBm data sets as grids: wizards, enterprises, our products,
 * competitor products, environments and markets. Each data set has a button that inserts a new row
 * into it. jbInit binds each grid to its data set, wires the buttons through separate
 * ActionListener adapter classes and places everything on one GridBag panel. The constructor then
 * packs the dialog to the size the layout requests, and Close only hides it.
 */
package com.melnodor.mm.database;

import com.borland.dbswing.JdbTable;
import com.borland.dbswing.TableScrollPane;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class dbDebugDialog extends JDialog {
  JPanel panel1 = new JPanel();
  JButton closeButton = new JButton();
  TableScrollPane wizardsTableScrollPane = new TableScrollPane();
  JdbTable wizardsTable = new JdbTable();
  /**
   * Set in jbInit; both the grid bindings and the insert handlers go through this module.
   */
  DBm dBm;
  JButton newWizardButton = new JButton();
  TableScrollPane enterprisesTableScrollPane = new TableScrollPane();
  JdbTable enterprisesTable = new JdbTable();
  JButton newEnterpriseButton = new JButton();
  JButton newOurProductButton = new JButton();
  TableScrollPane ourProductTableScrollPane = new TableScrollPane();
  JdbTable ourProductTable = new JdbTable();
  JButton newCompetitorProductButton = new JButton();
  TableScrollPane competitorProductsTableScrollPane = new TableScrollPane();
  JdbTable competitorProductsTable = new JdbTable();
  TableScrollPane environmentsTableScrollPane = new TableScrollPane();
  JdbTable environmentsTable = new JdbTable();
  TableScrollPane marketsTableScrollPane = new TableScrollPane();
  JdbTable marketsTable = new JdbTable();
  JButton newMarketButton = new JButton();
  JButton newEnvironmentButton = new JButton();
  /**
   * Single layout for panel1; each component's place comes from the constraints given in jbInit.
   */
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * Runs jbInit, then pack. If jbInit throws, the exception is printed and pack is skipped,
   * leaving only the components added so far.
   */
  public dbDebugDialog(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      jbInit();
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  public dbDebugDialog() {
    // No owner frame, empty title, non-modal.
    this(null, "", false);
  }
  private void jbInit() throws Exception {
    // Must run before the setDataSet calls below, since every binding reads its data set from this
    // module.
    dBm = DBm.getDataModule();
    panel1.setLayout(gridBagLayout1);
    closeButton.setText("Close");
    closeButton.addActionListener(new dbDebugDialog_closeButton_actionAdapter(this));
    // Each grid is bound to a data set object handed out by DBm, so it displays that object's
    // rows.
    wizardsTable.setDataSet(dBm.getWizardsQDS());
    newWizardButton.setText("New wizard");
    newWizardButton.addActionListener(new dbDebugDialog_newWizardButton_actionAdapter(this));
    enterprisesTable.setDataSet(dBm.getEnterprisesQDS());
    newEnterpriseButton.setText("New enterprise");
    newEnterpriseButton.addActionListener(new dbDebugDialog_newEnterpriseButton_actionAdapter(this));
    newOurProductButton.setText("New our product");
    newOurProductButton.addActionListener(new dbDebugDialog_newOurProductButton_actionAdapter(this));
    ourProductTable.setDataSet(dBm.getOurProductsQDS());
    newCompetitorProductButton.setText("New competitor product");
    newCompetitorProductButton.addActionListener(new dbDebugDialog_newCompetitorProductButton_actionAdapter(this));
    competitorProductsTable.setDataSet(dBm.getCompetitorProducsQDS());
    environmentsTable.setDataSet(dBm.getEnvironmentsQDS());
    marketsTable.setDataSet(dBm.getMarketsQDS());
    newMarketButton.setText("New market");
    newMarketButton.addActionListener(new dbDebugDialog_newMarketButton_actionAdapter(this));
    newEnvironmentButton.setText("New envioronment");
    newEnvironmentButton.addActionListener(new dbDebugDialog_newEnvironmentButton_actionAdapter(this));
    this.getContentPane().add(panel1);
    // Layout rows: buttons in rows 0, 2, 4, 6 and 8, tables in rows 1, 3, 5, 7 and 9, Close in row
    // 10. Row 1 is split, with wizards in columns 0–1 and environments in 2–3, while the other
    // tables span all four columns. Tables take weight 1.0 both ways so resizing grows them, and
    // buttons keep weight 0 with fill NONE. The last two numbers are internal padding added to
    // each component's measured size; negative values such as -231 and -287 shrink what the cell
    // requests, and they therefore set the size pack gives the dialog.
    panel1.add(wizardsTableScrollPane,
               new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0
                                      ,GridBagConstraints.CENTER,
                                      GridBagConstraints.BOTH
                                      ,new Insets(6, 5, 0, 0), -231, -287));
    // The large right inset narrows the button's area: with a left inset of 5, the centred button
    // lands about (146 − 5) / 2 ≈ 70 pixels left of its two-column cell's middle.
    panel1.add(newWizardButton,
               new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
                                      ,GridBagConstraints.CENTER,
                                      GridBagConstraints.NONE
                                      ,new Insets(5, 5, 0, 146), 0, 0));
    // The table goes into the scroll pane's viewport. The other five tables are added the same way
    // at the end; that order works because pack runs only after jbInit returns.
    wizardsTableScrollPane.getViewport().add(wizardsTable, null);
    panel1.add(newEnterpriseButton,
               new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0
                                      ,GridBagConstraints.CENTER,
                                      GridBagConstraints.NONE
                                      ,new Insets(6, 5, 0, 127), 0, 0));
    // The enterprise grid spans all four columns; ipadx 127 widens its request while ipady -365
    // takes height away.
    panel1.add(enterprisesTableScrollPane,
               new GridBagConstraints(0, 3, 4, 1, 1.0, 1.0
                                      ,GridBagConstraints.CENTER,
                                      GridBagConstraints.BOTH
                                      ,new Insets(6, 5, 0, 6), 127, -365));
    panel1.add(newOurProductButton,
               new GridBagConstraints(0, 4, 2, 1, 0.0, 0.0
                                      ,GridBagConstraints.CENTER,
                                      GridBagConstraints.NONE
                                      ,new Insets(6, 5, 0, 121), 0, 0));
    panel1.add(ourProductTableScrollPane,
               new GridBagConstraints(0, 5, 4, 1, 1.0, 1.0
                                      ,GridBagConstraints.CENTER,
                                      GridBagConstraints.BOTH
                                      ,new Insets(6, 5, 0, 6), 123, -370));
    panel1.add(newCompetitorProductButton,
               new GridBagConstraints(0, 6, 2, 1, 0.0, 0.0
                                      ,GridBagConstraints.CENTER,
                                      GridBagConstraints.NONE
                                      ,new Insets(0, 5, 0, 87), 0, 0));
    panel1.add(competitorProductsTableScrollPane,
               new GridBagConstraints(0, 7, 4, 1, 1.0, 1.0
                                      ,GridBagConstraints.CENTER,
                                      GridBagConstraints.BOTH
                                      ,new Insets(6, 5, 0, 6), 121, -320));
    // Environments sit beside the wizards in row 1, columns 2–3, with a left inset of 8 separating
    // the two grids.
    panel1.add(environmentsTableScrollPane,
               new GridBagConstraints(2, 1, 2, 1, 1.0, 1.0
                                      ,GridBagConstraints.CENTER,
                                      GridBagConstraints.BOTH
                                      ,new Insets(6, 8, 0, 6), -122, -304));
    // Close sits alone in row 10, and its bottom inset of 12 forms the dialog's lower margin.
    panel1.add(closeButton,
               new GridBagConstraints(0, 10, 1, 1, 0.0, 0.0
                                      ,GridBagConstraints.CENTER,
                                      GridBagConstraints.NONE
                                      ,new Insets(10, 5, 12, 0), 0, 0));
    panel1.add(marketsTableScrollPane,
               new GridBagConstraints(0, 9, 4, 1, 1.0, 1.0
                                      ,GridBagConstraints.CENTER,
                                      GridBagConstraints.BOTH
                                      ,new Insets(0, 5, 0, 6), 123, -339));
    panel1.add(newMarketButton,
               new GridBagConstraints(0, 8, 2, 1, 0.0, 0.0
                                      ,GridBagConstraints.CENTER,
                                      GridBagConstraints.NONE
                                      ,new Insets(0, 11, 0, 142), 0, 0));
    panel1.add(newEnvironmentButton,
               new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                      ,GridBagConstraints.CENTER,
                                      GridBagConstraints.NONE
                                      ,new Insets(5, 12, 0, 0), 0, 0));
    marketsTableScrollPane.getViewport().add(marketsTable, null);
    environmentsTableScrollPane.getViewport().add(environmentsTable, null);
    competitorProductsTableScrollPane.getViewport().add(competitorProductsTable, null);
    ourProductTableScrollPane.getViewport().add(ourProductTable, null);
    enterprisesTableScrollPane.getViewport().add(enterprisesTable, null);
  }

  /**
   * Hides rather than disposes, so the same dialog and its bindings can be shown again.
   */
  void closeButton_actionPerformed(ActionEvent e) {
    hide();
  }

  void newWizardButton_actionPerformed(ActionEvent e) {
    // insertRow(true) adds a new row before the current row. It goes through DBm's package-visible
    // field rather than the getter used for the grid binding.
    dBm.wizardsQDS.insertRow(true);
  }

  void newEnterpriseButton_actionPerformed(ActionEvent e) {
    // Same insert, applied to the enterprise data set.
    dBm.enterprisesQDS.insertRow(true);
  }

  void newOurProductButton_actionPerformed(ActionEvent e) {
    // Same insert, applied to the our-products data set.
    dBm.ourProductsQDS.insertRow(true);
  }

  void newCompetitorProductButton_actionPerformed(ActionEvent e) {
    // Same insert, applied to the competitor-products data set.
    dBm.competitorProductsQDS.insertRow(true);
  }

  void newMarketButton_actionPerformed(ActionEvent e) {
    // Same insert, applied to the markets data set.
    dBm.marketsQDS.insertRow(true);
  }

  void newEnvironmentButton_actionPerformed(ActionEvent e) {
    // Same insert, applied to the environments data set.
    dBm.environmentsQDS.insertRow(true);
  }

  void jButton6_actionPerformed(ActionEvent e) {
    // Moves the wizard data set to its next row.
    dBm.wizardsQDS.next();
  }
}
