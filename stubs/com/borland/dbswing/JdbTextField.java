package com.borland.dbswing;

import com.borland.dx.dataset.DataSet;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** Text field showing a string column of the current row; each edit is written straight back. */
public class JdbTextField extends JTextField {
  private boolean enablePopupMenu = true;
  private final Binding binding = new Binding() {
    void show(boolean hasRow) {
      String v = hasRow ? dataSet.getString(column) : "";
      if (!v.equals(getText()))
        setText(v);
    }
  };

  public JdbTextField() {
    getDocument().addDocumentListener(new DocumentListener() {
      public void insertUpdate(DocumentEvent e) { edited(); }
      public void removeUpdate(DocumentEvent e) { edited(); }
      public void changedUpdate(DocumentEvent e) { }
    });
  }

  private void edited() {
    binding.write(new Runnable() {
      public void run() {
        if (!getText().equals(binding.dataSet.getString(binding.column)))
          binding.dataSet.setString(binding.column, getText());
      }
    });
  }

  public void setDataSet(DataSet dataSet) {
    binding.setDataSet(dataSet);
  }

  public void setColumnName(String columnName) {
    binding.setColumn(columnName);
  }

  /** Stored only. */
  public void setEnablePopupMenu(boolean enablePopupMenu) {
    // No popup menu is built here, so the flag has no effect, whereas dbswing's JdbTextField uses
    // it to show or hide its context menu.
    this.enablePopupMenu = enablePopupMenu;
  }
}
