/*
 * Builds a print-preview window for a text component by rendering each page of its Printable into
 * an image at the default page format. The images are stacked with gaps in a gray scroll pane. The
 * toolbar's print button checks that a print service exists and then calls the component's own
 * print, which opens the print dialog. The singleton holds no state, so every preview is built
 * independently.
 */
package com.melnodor.util.print;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Print preview: a window showing the pages of a text component as they would be printed, with a
 * toolbar whose print button sends them to a printer.
 */
public class PrintController {

    /**
     * Cap on rendered pages; a longer text shows only its first 500 pages, and the toolbar then
     * reports 500.
     */
    static final int MAX_PREVIEW_PAGES = 500;

    private static PrintController instance;

    private PrintController() {
    }

    public static synchronized PrintController getInstance() {
        if (instance == null) {
            instance = new PrintController();
        }
        return instance;
    }

    /**
     * Opens the preview of toPrint; the window belongs to the one showing the shown component.
     *
     * @return the preview window (already visible)
     */
    public JDialog preview(JTextComponent shown, final JTextComponent toPrint) {
        // A null or windowless component gives a dialog with no owner.
        Window owner = shown == null ? null : SwingUtilities.getWindowAncestor(shown);
        final JDialog dlg = new JDialog(owner, "Print preview");
        dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        // Both the image size and the text layout of the preview come from this default page
        // format.
        final PageFormat pf = PrinterJob.getPrinterJob().defaultPage();

        JPanel pages = new JPanel();
        pages.setLayout(new BoxLayout(pages, BoxLayout.Y_AXIS));
        pages.setBackground(Color.GRAY);
        pages.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        int count = 0;
        try {
            // Null header and footer formats mean the preview pages carry neither.
            Printable printable = toPrint.getPrintable(null, null);
            for (int i = 0; i < MAX_PREVIEW_PAGES; i++) {
                BufferedImage img = renderPage(printable, pf, i);
                // A null image marks the first index past the last page, which ends the loop.
                if (img == null) break;
                JLabel page = new JLabel(new ImageIcon(img));
                page.setAlignmentX(Component.CENTER_ALIGNMENT);
                page.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));
                // A strut goes only between pages, never before the first one.
                if (count > 0) pages.add(Box.createVerticalStrut(10));
                pages.add(page);
                count++;
            }
        } catch (PrinterException ex) {
            ex.printStackTrace();
            // Pages rendered before the failure stay in the panel, and count still reports only
            // those.
            pages.add(new JLabel("The preview cannot be made: " + ex.getMessage()));
        }

        TBButton print = new TBButton("/icons/print.png", "Print");
        // A button that ends up without an icon gets a text label so that it is still visible.
        if (print.getIcon() == null) print.setText("Print");
        print.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                print(dlg, toPrint);
            }
        });
        JButton close = new JButton("Close");
        close.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dlg.dispose();
            }
        });
        JToolBar tb = new JToolBar();
        tb.setFloatable(false);
        tb.add(print);
        tb.addSeparator();
        // Gives singular or plural, e.g. "1 page" or "3 pages".
        tb.add(new JLabel(count + (count == 1 ? " page" : " pages")));
        tb.add(Box.createHorizontalGlue());
        tb.add(close);

        JScrollPane sp = new JScrollPane(pages);
        sp.getVerticalScrollBar().setUnitIncrement(20);
        dlg.getContentPane().add(tb, BorderLayout.NORTH);
        dlg.getContentPane().add(sp, BorderLayout.CENTER);
        // The width is the page width in points plus 70 for padding, border and scroll bar; an A4
        // page of 595 points gives 665.
        dlg.setSize(new Dimension((int) pf.getWidth() + 70, 700));
        dlg.setLocationRelativeTo(owner);
        dlg.setVisible(true);
        return dlg;
    }

    /** The page as an image at 72 dpi, or null when the printable has no such page. */
    static BufferedImage renderPage(Printable printable, PageFormat pf, int index) throws PrinterException {
        // PageFormat sizes are in points, so one pixel per point gives 72 dpi; ceil keeps a
        // fractional edge from being cut off.
        BufferedImage img = new BufferedImage((int) Math.ceil(pf.getWidth()), (int) Math.ceil(pf.getHeight()),
                BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        try {
            g.setColor(Color.WHITE);
            // The white fill is needed because a new TYPE_INT_RGB image starts out black.
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            // The image is dropped when the page does not exist; in both cases the finally block
            // disposes the graphics.
            if (printable.print(g, pf, index) != Printable.PAGE_EXISTS) return null;
        } finally {
            g.dispose();
        }
        return img;
    }

    private static void print(Component parent, JTextComponent toPrint) {
        PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
        // The warning is shown only when neither lookup finds a service; otherwise the component's
        // print dialog handles printer choice.
        if (services.length == 0 && PrintServiceLookup.lookupDefaultPrintService() == null) {
            JOptionPane.showMessageDialog(parent, "No printer is available.", "Print",
                    JOptionPane.WARNING_MESSAGE);
            return;
        }
        try {
            toPrint.print();
        } catch (PrinterException ex) {
            JOptionPane.showMessageDialog(parent, "Printing failed: " + ex.getMessage(), "Print",
                    JOptionPane.ERROR_MESSAGE);
        }
    }
}
