package com.melnodor.mm.main;

import static com.melnodor.mm.main.AnalysisJobsTest.*;
import static org.junit.Assert.*;

import com.melnodor.mm.Gui;
import com.melnodor.mm.database.DBm;
import com.melnodor.mm.lib.ExtendedQDS;
import com.melnodor.mm.wizardLibrary.MasterChangeListener;
import com.melnodor.mm.wizards.CompetitorNameTextField;

import java.io.File;
import java.util.List;

import javax.swing.JSlider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * In the running demo edition: the bundled demo analysis (opened first thing after the
 * start, when new rows' IDs would have met the loaded ones) and the user's own file ~/mm.dat.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DemoAnalysisTest {

    static final File MINE = new File(Gui.HOME, "mm.dat");
    static MainFrame f;
    static DBm dbm;

    @BeforeClass
    public static void startDemo() {
        Gui.delete(new File(Gui.HOME, ".melnodor"));
        MINE.delete();
        f = Gui.startDemo();
        dbm = DBm.getDataModule();
        Gui.click(Gui.button(f.navigator, "Close"));
    }

    @AfterClass
    public static void tearDown() {
        Gui.closeAll();
    }

    static void noPendingChange() {
        Gui.edt(() -> MasterChangeListener.getInstance().throwGotToSaveEvent(false));
    }

    static List<JSlider> sliders() {
        return showing(f, JSlider.class);
    }

    /** Saving writes ~/mm.dat with the ratings of the page showing; opening it shows them again. */
    @Test
    public void b_ownAnalysisSavedAndOpened() {
        noPendingChange();
        Gui.click(f.analysisStartMenuItem);
        intro(f, "Acme", "Widget", "Zeta", "Alpha");
        Gui.click(f.nextButton); // page 5, the price
        List<JSlider> s = sliders();
        set(s.get(0), 4);
        set(s.get(1), 9);
        set(s.get(2), 2);
        answered(Gui.answer("Yes"), () -> Gui.click(f.menuYourSave));
        assertTrue(MINE.isFile());

        noPendingChange();
        Gui.click(f.analysisStartMenuItem);
        assertEquals(0, sliders().size());
        Gui.click(f.menuYourOpen);
        assertEquals(MINE.getPath(), dbm.getName());
        assertEquals("Acme", dbm.getEnterprisesQDS().getString("NAME"));
        assertEquals(5, f.navigationController.getWizToc().getCurrentPageIndex());
        s = sliders();
        assertEquals("4 9 2", s.get(0).getValue() + " " + s.get(1).getValue() + " " + s.get(2).getValue());
        ExtendedQDS c = dbm.getCompetitorProducsQDS();
        c.goToRow(0);
        assertEquals("Zeta", c.getString("NAME"));
        c.goToRow(1);
        assertEquals("Alpha", c.getString("NAME"));
    }

    /**
     * The bundled analysis opens complete; the wizard shows its competitors in order, and one
     * added to them is rated apart from the others.
     */
    @Test
    public void a_bundledDemoAnalysis() {
        noPendingChange();
        Gui.click(f.menuDemoOpen);
        assertEquals("/com/melnodor/mm/main/PaintingEdge.properties", dbm.getName());
        assertEquals("Y", dbm.getWizardsQDS().getString("isCompleted"));
        assertSame(f.getReportPanel(), f.navigationController.getCurrentContent());

        Gui.click(f.wizButton);
        tree(f, 3);
        List<CompetitorNameTextField> c = showing(f, CompetitorNameTextField.class);
        assertEquals("ColorPro Decorators|Budget Brush Painters|Hometown Finishes|", c.get(0).getText() + "|"
            + c.get(1).getText() + "|" + c.get(2).getText() + "|" + c.get(3).getText());
        type(c.get(3), "Xtra Paint");
        tree(f, 5);
        List<JSlider> s = sliders();
        assertEquals(8, s.get(1).getValue()); // ColorPro's price as shipped
        set(s.get(4), 10);
        tree(f, 6);
        tree(f, 5);
        s = sliders();
        assertEquals("8 3 5 10", s.get(1).getValue() + " " + s.get(2).getValue() + " " + s.get(3).getValue() + " " + s.get(4).getValue());
    }
}
