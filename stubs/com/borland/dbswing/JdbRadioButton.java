package com.borland.dbswing;

import com.borland.dx.dataset.DataSet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.DefaultButtonModel;
import javax.swing.JRadioButton;

/**
 * Radio button selected when the column of the current row equals its selected data value. When
 * the user picks it, that value is written to the row. A value matching no button clears the group.
 */
public class JdbRadioButton extends JRadioButton {
  private String selectedDataValue;
  private final Binding binding = new Binding() {
    void show(boolean hasRow) {
      boolean match = hasRow && selectedDataValue != null && selectedDataValue.equals(dataSet.getString(column));
      if (match) {
        if (!isSelected())
          setSelected(true);
      } else if (isSelected()) {
        ButtonGroup g = group();
        if (g != null)
          g.clearSelection();
        else
          setSelected(false);
      }
    }
  };

  public JdbRadioButton() {
    addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        binding.write(new Runnable() {
          public void run() {
            if (isSelected() && selectedDataValue != null
                && !selectedDataValue.equals(binding.dataSet.getString(binding.column)))
              binding.dataSet.setString(binding.column, selectedDataValue);
          }
        });
      }
    });
  }

  private ButtonGroup group() {
    ButtonModel m = getModel();
    return m instanceof DefaultButtonModel ? ((DefaultButtonModel) m).getGroup() : null;
  }

  public void setDataSet(DataSet dataSet) {
    binding.setDataSet(dataSet);
  }

  public void setColumnName(String columnName) {
    binding.setColumn(columnName);
  }

  /** Adds this button to the group. */
  public void setButtonGroup(ButtonGroup buttonGroup) {
    buttonGroup.add(this);
  }

  public void setSelectedDataValue(String value) {
    selectedDataValue = value;
    binding.refresh();
  }

  public String getSelectedDataValue() {
    return selectedDataValue;
  }
}
