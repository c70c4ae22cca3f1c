/*
 * Builds a modal dialog holding a table and two text fields laid out top to bottom in a grid-bag
 * layout, with a Save & Close button underneath. The fields are bound to the "Name" and
 * "StringValue" columns. The button only disposes the dialog, and the Parameters singleton is
 * fetched while the components are set up. Any modal flag passed to the constructor is overridden
 * to true during setup.
 */
package com.melnodor.mm.main;

import com.melnodor.mm.lib.Parameters;
import com.borland.dbswing.JdbTable;
import com.borland.dbswing.JdbTextField;
import com.borland.dbswing.TableScrollPane;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class ParametersDialog extends JDialog {
  static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.main.Res");
  JPanel panel1 = new JPanel();
  TableScrollPane tableScrollPane1 = new TableScrollPane();
  JdbTable jdbTable1 = new JdbTable();
  JButton saveCloseButton = new JButton();
  JdbTextField nameField = new JdbTextField();
  JdbTextField valueField = new JdbTextField();
  Parameters param;
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  public ParametersDialog(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      jbInit();
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public ParametersDialog() {
    this(null, "", false);
  }

  private void jbInit() throws Exception {
    param = Parameters.getTheInstance();

    panel1.setLayout(gridBagLayout1);
    saveCloseButton.setText(res.getString("Save_Close"));
    saveCloseButton.addActionListener(new parametersDialog_saveCloseButton_actionAdapter(this));
    // The initial texts are placeholders that are replaced once the fields are bound to a data
    // set.
    nameField.setText("jdbTextField1");
    nameField.setColumnName("Name");
    valueField.setText("jdbTextField2");
    valueField.setColumnName("StringValue");
    // Forces the dialog modal, whatever the constructor was given.
    setModal(true);
    getContentPane().add(panel1);
    // Negative internal padding (-88, -260) shrinks the table pane's preferred size, and the
    // weights of 1.0 let it fill the spare room.
    panel1.add(tableScrollPane1,
               new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                      , GridBagConstraints.CENTER,
                                      GridBagConstraints.BOTH,
                                      new Insets(10, 6, 0, 10), -88, -260));
    // An internal x-padding of 374 widens the text field's preferred size; horizontal fill
    // stretches it to the dialog's width.
    panel1.add(nameField,
               new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                                      , GridBagConstraints.WEST,
                                      GridBagConstraints.HORIZONTAL,
                                      new Insets(14, 6, 0, 10), 374, 0));
    panel1.add(valueField,
               new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
                                      , GridBagConstraints.WEST,
                                      GridBagConstraints.HORIZONTAL,
                                      new Insets(7, 6, 0, 10), 374, 0));
    // The large right inset of 293 pushes the unstretched button towards the left side of its
    // cell.
    panel1.add(saveCloseButton,
               new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                      , GridBagConstraints.CENTER,
                                      GridBagConstraints.NONE,
                                      new Insets(11, 6, 11, 293), 0, 0));
    tableScrollPane1.getViewport().add(jdbTable1, null);

  }

  /**
   * Dispose only closes the dialog; nothing is written here.
   */
  void saveCloseButton_actionPerformed(ActionEvent e) {
    dispose();
  }

}
