/*
 * Loads a PDF file with PDFBox when the panel is built and renders one page at a time into a label
 * inside a gray scroll pane, with a toolbar for navigation, printing and saving a copy. The fields
 * document, renderer, pageCount and current are shared by showPage, print and close. showPage is
 * the only method that moves current, and it also refreshes the page label and the navigation
 * buttons. getNewJDialogInstance wraps the panel in a dialog whose closing calls close, which
 * releases the loaded document.
 */
package com.melnodor.util.pdf.viewer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.printing.PDFPageable;
import org.apache.pdfbox.rendering.PDFRenderer;

/**
 * A dialog showing a PDF file page by page, rendered with PDFBox, with page navigation and, when
 * allowed, a print button and a button saving a copy of the file.
 */
public class PDFViewer extends JPanel {

    private static final long serialVersionUID = 1L;

    /**
     * Resolution handed to renderImageWithDPI for each page; a higher value gives larger page
     * images and slower paging.
     */
    static final float DPI = 96f;

    private final File pdfFile;
    private PDDocument document;
    private PDFRenderer renderer;
    private int pageCount;
    /**
     * Zero-based index of the last page rendered successfully; a failed render leaves it on the
     * previous page.
     */
    private int current;

    private final JLabel pageView = new JLabel();
    private final JLabel pageLabel = new JLabel();
    private final JButton prev = new JButton("< Previous");
    private final JButton next = new JButton("Next >");
    private final JButton print = new JButton("Print...");
    private final JButton save = new JButton("Save a copy...");

    private PDFViewer(String pdfPath, boolean allowPrint, boolean allowSave) {
        super(new BorderLayout());
        pdfFile = new File(pdfPath);
        pageView.setHorizontalAlignment(SwingConstants.CENTER);
        pageView.setVerticalAlignment(SwingConstants.TOP);
        pageView.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        JToolBar tb = new JToolBar();
        tb.setFloatable(false);
        // Buttons that are not allowed are never added to the toolbar, although their listeners
        // and enabled state are still set below.
        if (allowPrint) tb.add(print);
        if (allowSave) tb.add(save);
        tb.addSeparator();
        tb.add(prev);
        tb.add(pageLabel);
        tb.add(next);
        tb.add(Box.createHorizontalGlue());

        // The listeners pass current minus or plus one unchecked and rely on showPage to clamp the
        // index into range.
        prev.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showPage(current - 1);
            }
        });
        next.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showPage(current + 1);
            }
        });
        print.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                print();
            }
        });
        save.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                saveCopy();
            }
        });

        JScrollPane sp = new JScrollPane(pageView);
        sp.getViewport().setBackground(Color.GRAY);
        sp.getVerticalScrollBar().setUnitIncrement(20);
        add(tb, BorderLayout.NORTH);
        add(sp, BorderLayout.CENTER);

        // On a load failure, renderer stays null as well, which is why showPage checks document
        // before it touches renderer; the message is shown as white text on the gray viewport.
        try {
            document = PDDocument.load(pdfFile);
            renderer = new PDFRenderer(document);
            pageCount = document.getNumberOfPages();
        } catch (IOException ex) {
            ex.printStackTrace();
            document = null;
            pageCount = 0;
            pageView.setText("The file " + pdfFile + " cannot be shown: " + ex.getMessage());
            pageView.setForeground(Color.WHITE);
        }
        // Printing needs the parsed document, while saving only copies the file's bytes, so a file
        // PDFBox cannot read can still be saved.
        print.setEnabled(document != null);
        save.setEnabled(pdfFile.isFile());
        // Runs even when nothing loaded, so that the label reads " no pages " and both navigation
        // buttons are disabled.
        showPage(0);
    }

    /**
     * The dialog showing the PDF file (not yet visible).
     *
     * @param allowPrint whether the dialog offers printing
     * @param allowSave whether the dialog offers saving a copy of the file
     */
    public static JDialog getNewJDialogInstance(Frame owner, String pdfPath, boolean modal, String title,
            boolean allowPrint, boolean allowSave) {
        // An empty title falls back to the file name, e.g. "/tmp/report.pdf" gives "report.pdf".
        if (title == null || title.length() == 0) title = new File(pdfPath).getName();
        JDialog dlg = new JDialog(owner, title, modal);
        final PDFViewer viewer = new PDFViewer(pdfPath, allowPrint, allowSave);
        // DISPOSE_ON_CLOSE is what makes windowClosed fire, and that event is the only path to
        // close, which releases the document.
        dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dlg.getContentPane().add(viewer, BorderLayout.CENTER);
        dlg.addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent e) {
                viewer.close();
            }
        });
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // The size is at most 900x1000 and at most 90% of the screen; on a 1366x768 screen this
        // gives min(900, 1229) by min(1000, 691), i.e. 900x691.
        dlg.setSize(Math.min(900, screen.width * 9 / 10), Math.min(1000, screen.height * 9 / 10));
        dlg.setLocationRelativeTo(owner);
        return dlg;
    }

    private void showPage(int index) {
        if (document != null && pageCount > 0) {
            // Clamps the index; with 5 pages, 7 becomes 4 and -1 becomes 0.
            index = Math.max(0, Math.min(pageCount - 1, index));
            try {
                BufferedImage img = renderer.renderImageWithDPI(index, DPI);
                pageView.setIcon(new ImageIcon(img));
                pageView.setText(null);
                // Scrolls back to the top-left corner so that each newly shown page starts at its
                // top.
                pageView.scrollRectToVisible(new java.awt.Rectangle(0, 0, 1, 1));
                current = index;
            } catch (IOException ex) {
                ex.printStackTrace();
                pageView.setIcon(null);
                pageView.setText("Page " + (index + 1) + " cannot be shown: " + ex.getMessage());
            }
        }
        // Built from current, so after a failed render it still names the page shown before.
        pageLabel.setText(pageCount == 0 ? " no pages " : " Page " + (current + 1) + " of " + pageCount + " ");
        prev.setEnabled(pageCount > 0 && current > 0);
        next.setEnabled(pageCount > 0 && current < pageCount - 1);
    }

    private void print() {
        PrinterJob job = PrinterJob.getPrinterJob();
        // PDFPageable supplies each page of the loaded document to the job; when printDialog
        // returns false (cancelled), nothing is printed.
        job.setPageable(new PDFPageable(document));
        try {
            if (job.printDialog()) job.print();
        } catch (PrinterException ex) {
            JOptionPane.showMessageDialog(this, "Printing failed: " + ex.getMessage(), "Print",
                    JOptionPane.ERROR_MESSAGE);
        } catch (RuntimeException ex) {
            JOptionPane.showMessageDialog(this, "Printing is not available: " + ex.getMessage(), "Print",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    private void saveCopy() {
        JFileChooser fc = new JFileChooser();
        // Only the name is preselected, so the chooser opens in its default folder with the
        // original file name.
        fc.setSelectedFile(new File(pdfFile.getName()));
        if (fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) return;
        File target = fc.getSelectedFile();
        // The check ignores case, so "Copy.PDF" is kept as it is, while "copy" becomes "copy.pdf"
        // in the same folder.
        if (!target.getName().toLowerCase().endsWith(".pdf")) {
            target = new File(target.getParentFile(), target.getName() + ".pdf");
        }
        if (target.exists() && JOptionPane.showConfirmDialog(this, target + " exists. Replace it?", "Save",
                JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        try {
            // REPLACE_EXISTING is needed because the user has already confirmed the replacement,
            // and Files.copy would otherwise fail on an existing target.
            Files.copy(pdfFile.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(this, "The file cannot be saved: " + ex.getMessage(), "Save",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Setting document to null makes a second call do nothing and stops showPage from rendering
     * afterwards; errors on close are ignored.
     */
    private void close() {
        if (document != null) {
            try {
                document.close();
            } catch (IOException ignored) {
            }
            document = null;
        }
    }
}
