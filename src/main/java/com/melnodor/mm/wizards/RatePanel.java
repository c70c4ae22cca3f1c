/*
 * Shows one rate slider for our product and up to nMaxCompetitors sliders for competitor products,
 * and copies the rates between those sliders and two DataSets. Callers must set both data sets and
 * the name, id and rate column names before calling loadFromDB or saveToDB; checkDbSettings opens
 * the data sets when needed. loadFromDB rebuilds the competitor labels and sliders on every call
 * and registers every slider with the shared MasterChangeListener. It also saves the static
 * bDataChange flag before loading and restores it afterwards, so filling the sliders from the
 * database leaves that flag as it was.
 */
package com.melnodor.mm.wizards;

import com.melnodor.mm.lib.Parameters;
import com.melnodor.mm.wizardLibrary.MasterChangeListener;
import com.borland.dx.dataset.DataRow;
import com.borland.dx.dataset.DataSet;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class RatePanel extends JPanel
{
    static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.wizards.Res");

    private DataSet ourProductDataSet;
    private DataSet cptrProductDataSet;

    private String nameColumn = "NAME";
    /**
     * Unlike the name and id columns this has no default, so checkDbSettings reports missing
     * settings until setRateColumnName has been called.
     */
    private String rateColumn;
    private String idColumn = "ID";

    RateSliderPanel ourProductRateSlider = new RateSliderPanel();
    JLabel ourProductNameLabel = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     * Read once in postInit; it fixes the length of rsa and jla and so caps how many competitor
     * rows loadFromDB can show.
     */
    private int nMaxCompetitors;

    public RatePanel()
    {
        try
        {
            jbInit();
            // postInit needs param, which jbInit assigns; if jbInit throws, postInit is skipped
            // and rsa and jla stay null.
            postInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        param = Parameters.getTheInstance();
        this.setLayout(gridBagLayout1);
        ourProductNameLabel.setText("our product name");
        commentMaxLabel.setText("comment max");
        commentMinLabel.setText("comment min");
        // Rows 0 and 1 hold the comment labels across all four columns, and row 2 holds our
        // product; loadFromDB places competitors from row 3 on, and also in columns 2 and 3.
        this.add(commentMinLabel,             new GridBagConstraints(0, 0, 4, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15, 15, 0, 15), 0, 0));
        this.add(commentMaxLabel,            new GridBagConstraints(0, 1, 4, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 15, 10, 15), 0, 0));
        this.add(ourProductNameLabel,     new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 15, 5, 5), 0, 0));
        this.add(ourProductRateSlider,    new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    }

    private void postInit()
    {
        nMaxCompetitors = param.getNMaxCompetitors();
        rsa = new RateSliderPanel[nMaxCompetitors];
        jla = new JLabel[nMaxCompetitors];
    }

    private boolean cptrProductsAdded;
    {
        cptrProductsAdded = false;
    }
    private RateSliderPanel[] rsa;
    private JLabel[] jla;
    Parameters param;

    public void setOurProductDataSet(DataSet ourProductDataSet)
    {
        this.ourProductDataSet = ourProductDataSet;
    }

    public void setCptrProductDataSet(DataSet cptrProductDataSet)
    {
        this.cptrProductDataSet = cptrProductDataSet;
    }

    public void setNameColumnName(String nameColumnName)
    {
        this.nameColumn = nameColumnName;
    }

    public void setRateColumnName(String rateColumnName)
    {
        this.rateColumn = rateColumnName;
    }

    public void setIdColumnName(String idColumnName)
    {
        this.idColumn = idColumnName;
    }

    public DataSet getOurProductDataSet()
    {
        return ourProductDataSet;
    }

    public DataSet getCptrProductDataSet()
    {
        return cptrProductDataSet;
    }

    public String getNameColumnName()
    {
        return nameColumn;
    }

    public String getRateColumnName()
    {
        return rateColumn;
    }

    public String getIdColumnName()
    {
        return idColumn;
    }

    /**
     * A missing setting is only printed as a stack trace; the method returns normally and does not
     * stop its caller.
     */
    private void checkDbSettings()
    {
        if(ourProductDataSet == null || cptrProductDataSet == null || nameColumn == null || idColumn == null || rateColumn == null)
        {
            new Exception("Set database parameters").printStackTrace();
            return;
        }

        if(!ourProductDataSet.isOpen())
        {
            ourProductDataSet.open();
        }

        if(!cptrProductDataSet.isOpen())
        {
            cptrProductDataSet.open();
        }
    }

    JLabel commentMaxLabel = new JLabel();
    JLabel commentMinLabel = new JLabel();
    com.melnodor.mm.wizardLibrary.MasterChangeListener mcl = com.melnodor.mm.wizardLibrary.MasterChangeListener.getInstance();

    public void loadFromDB()
    {
        checkDbSettings();
        // Remembered here and written back at the end, so any change to the flag made while the
        // sliders are filled is undone.
        boolean dataChanged = com.melnodor.mm.wizardLibrary.MasterChangeListener.bDataChange;

        // Reads whatever row is current in ourProductDataSet; this method does not move that data
        // set.
        ourProductNameLabel.setText(ourProductDataSet.getString(nameColumn));
        // The slider is detached from mcl while its value is set from the database and registered
        // again afterwards.
        mcl.removeListener(ourProductRateSlider);
        ourProductRateSlider.setValue(ourProductDataSet.getInt(rateColumn));
        mcl.addListener(ourProductRateSlider);

        // Removes the widgets from the previous load, and the old sliders from mcl, so that repeated
        // loads do not stack labels and sliders.
        for(int i=0; i<nMaxCompetitors; i++)
        {
            if(rsa[i]!=null)
            {
                this.remove(rsa[i]);
                mcl.removeListener(rsa[i]);
            }
            if(jla[i]!=null)
                this.remove(jla[i]);
            rsa[i] = null;
            jla[i] = null;
        }

        // Starts at the first competitor row; each pass of the loop below calls next() after
        // reading its row.
        cptrProductDataSet.first();
        // Only the first nMaxCompetitors rows get a slider, because jla and rsa are sized to that in
        // postInit.
        for(int i=0; i<Math.min(cptrProductDataSet.rowCount(), nMaxCompetitors); i++)
        {
            JLabel label=new JLabel(cptrProductDataSet.getString(nameColumn)); jla[i] = label;
            // Layout example: i=0 goes to column 0, row 3 and i=1 to column 0, row 4, with a
            // 15-pixel bottom inset. i=2, 3 and 4 go to column 2, rows 2 to 4, again with the
            // larger inset on row 4. Any further rows continue down column 2.
            this.add(label, new GridBagConstraints(i<=1?0:2, i<=1?i+3:i, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 15, i==1||i==4?15:0, 0), 0, 0));
            // The id is kept on the slider so that saveToDB can find this competitor's row again.
            RateSliderPanel rs = new RateSliderPanel(); rs.setId(cptrProductDataSet.getInt(idColumn));

            rs.setValue(cptrProductDataSet.getInt(rateColumn));
            rsa[i] = rs;
            this.add(rs,      new GridBagConstraints(i<=1?1:3, i<=1?i+3:i, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, i==1||i==4?15:0, 5), 0, 0));
            cptrProductDataSet.next();
            // Registered only after setValue, so mcl holds no listener for this slider while its
            // value is loaded.
            mcl.addListener(rs);
        }

        com.melnodor.mm.wizardLibrary.MasterChangeListener.bDataChange = dataChanged;
    }

    /**
     * Writes our product's rate into the current row of ourProductDataSet. For each competitor
     * slider it builds a DataRow keyed on the id column and locates the matching row. The rate is
     * written only when locate succeeds, so sliders whose id is no longer present are skipped.
     */
    public void saveToDB()
    {
        checkDbSettings();

        ourProductDataSet.setInt(rateColumn, ourProductRateSlider.getValue());

        for(int i=0; i<nMaxCompetitors; i++)
        {
            if(rsa[i]==null)
                continue;

            DataRow r = new DataRow(cptrProductDataSet, idColumn);

            r.setInt(idColumn, rsa[i].getId());
            if(true == cptrProductDataSet.locate(r, 32))
                cptrProductDataSet.setInt(rateColumn, rsa[i].getValue());
        }
    }

    public String getCommentMin()
    {
        return commentMinLabel.getText();
    }

    /**
     * Sets the text of the top label, which sits in row 0 above the sliders.
     */
    public void setCommentMin(String commentMin)
    {
        commentMinLabel.setText(commentMin);
    }

    public String getCommentMax()
    {
        return commentMaxLabel.getText();
    }

    public void setCommentMax(String commentMax)
    {
        commentMaxLabel.setText(commentMax);
    }
}
