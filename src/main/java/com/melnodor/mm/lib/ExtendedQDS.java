/*
 * A TableDataSet that records whether its data has been changed. Listeners added in jbInit send
 * change events to this_dataChanged, which sets the flag, and navigation events to this_navigated,
 * which remembers the status of the row just reached. The flag is cleared only through
 * setDataChanged.
 */
package com.melnodor.mm.lib;

import com.borland.dx.dataset.DataChangeEvent;
import com.borland.dx.dataset.NavigationEvent;
import com.borland.dx.dataset.TableDataSet;

import java.util.ResourceBundle;

public class ExtendedQDS extends TableDataSet {
    static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.lib.Res");
    private boolean dataChanged=false;
    /**
     * Holds getStatus() of the row at the last navigation; case 2 compares it with 4.
     */
    private int last_nav_row_status;
    public ExtendedQDS() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception {
        this.addDataChangeListener(new ExtendedQDS_this_dataChangeAdapter(this));
        this.addNavigationListener(new ExtendedQDS_this_navigationAdapter(this));
    }

    public boolean isDataChanged() {
        return dataChanged;
    }
    void this_dataChanged(DataChangeEvent e) {
        // IDs 1, 4 and 6 leave the flag alone, and IDs 3 and 5 set it. Any other ID only prints a
        // stack trace.
        switch(e.getID()) {
            case 1:
            case 4:
            case 6:
                break;
            case 2:
                // a change on a row that was new when navigated to does not count
                if(last_nav_row_status != 4)
                dataChanged=true;
                break;
            case 3:
            case 5:
                dataChanged=true;
                break;
            default:
                new Exception("Unexpected event type").printStackTrace();
        }
    }
    void this_navigated(NavigationEvent e) {
        last_nav_row_status=getStatus();
    }

    public void setDataChanged(boolean dataChanged) {
        this.dataChanged = dataChanged;
    }
}
