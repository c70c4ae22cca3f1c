package com.borland.dbswing;

import com.borland.dx.dataset.DataSet;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Binds a JSlider to an int column: the slider shows getInt, a change is written with setInt. */
public class DBSliderDataBinder {
  private JSlider slider;
  private final Binding binding = new Binding() {
    void show(boolean hasRow) {
      if (slider == null)
        return;
      int v = hasRow ? dataSet.getInt(column) : slider.getMinimum();
      if (slider.getValue() != v)
        slider.setValue(v);
    }
  };
  private final ChangeListener listener = new ChangeListener() {
    public void stateChanged(ChangeEvent e) {
      binding.write(new Runnable() {
        public void run() {
          if (binding.dataSet.getInt(binding.column) != slider.getValue())
            binding.dataSet.setInt(binding.column, slider.getValue());
        }
      });
    }
  };

  public void setJSlider(JSlider jSlider) {
    if (slider != null)
      slider.removeChangeListener(listener);
    slider = jSlider;
    if (slider != null)
      slider.addChangeListener(listener);
    binding.refresh();
  }

  public void setDataSet(DataSet dataSet) {
    binding.setDataSet(dataSet);
  }

  public DataSet getDataSet() {
    return binding.dataSet;
  }

  public void setColumnName(String columnName) {
    binding.setColumn(columnName);
  }

  public String getColumnName() {
    return binding.column;
  }
}
