package com.icygen.utils.navigator;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import com.melnodor.util.runtime.RuntimeOS;

/**
 * The start-up orientation dialog: topic buttons on the left, the chosen topic's page (from the
 * documents root on the classpath) in an HTML viewer, a "show next time" check box and a close
 * button. Links in the pages whose address names an action added with addAction press that
 * action's button. The dialog is not modal and does not show itself.
 */
public class NavigatorMainDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private final String docsRoot;
    private final JEditorPane viewer = new JEditorPane();
    private final JPanel buttonsPanel = new JPanel();
    private final JCheckBox showCheckBox = new JCheckBox();
    private final List<NavigatorListButton> buttons = new ArrayList<NavigatorListButton>();
    private final Map<String, AbstractButton> actions = new HashMap<String, AbstractButton>();
    private NavigatorListButton current;

    public NavigatorMainDialog(JFrame parent, String title, String docsRoot) {
        super(parent, title, false);
        this.docsRoot = docsRoot.endsWith("/") ? docsRoot.substring(0, docsRoot.length() - 1) : docsRoot;
        setDefaultCloseOperation(HIDE_ON_CLOSE);

        viewer.setEditable(false);
        viewer.setContentType("text/html");
        viewer.addHyperlinkListener(new HyperlinkListener() {
            public void hyperlinkUpdate(HyperlinkEvent e) {
                if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                    followLink(e.getDescription(), e.getURL());
                }
            }
        });

        buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.Y_AXIS));
        buttonsPanel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        JPanel west = new JPanel(new BorderLayout());
        west.add(buttonsPanel, BorderLayout.NORTH);
        JScrollPane westScroll = new JScrollPane(west);
        westScroll.setBorder(BorderFactory.createEmptyBorder());

        showCheckBox.setVisible(false);
        JButton close = new JButton(javax.swing.UIManager.getString("InternalFrameTitlePane.closeButtonText"));
        if (close.getText() == null || close.getText().length() == 0) close.setText("Close");
        close.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setVisible(false);
            }
        });
        JPanel south = new JPanel();
        south.setLayout(new BoxLayout(south, BoxLayout.X_AXIS));
        south.setBorder(BorderFactory.createEmptyBorder(5, 8, 5, 8));
        south.add(showCheckBox);
        south.add(Box.createHorizontalGlue());
        south.add(close);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(westScroll, BorderLayout.WEST);
        getContentPane().add(new JScrollPane(viewer), BorderLayout.CENTER);
        getContentPane().add(south, BorderLayout.SOUTH);
        setSize(820, 580);
    }

    /** The "show next time" check box, hidden until the caller shows it. */
    public JCheckBox getShowCheckBox() {
        return showCheckBox;
    }

    /** The HTML viewer the pages are shown in. */
    public JComponent getViewer() {
        return viewer;
    }

    /** Adds a topic button below the others; a click shows its page. */
    public void addButton(final NavigatorListButton button) {
        buttons.add(button);
        button.setAlignmentX(Component.LEFT_ALIGNMENT);
        button.setFont(button.getFont().deriveFont(Font.PLAIN)); // the shown topic's label is bold
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showTopic(button);
            }
        });
        buttonsPanel.add(button);
        buttonsPanel.revalidate();
    }

    /** Shows the page of the topic button at the index (in the order added). */
    public void setStartButton(int index) {
        if (index >= 0 && index < buttons.size()) showTopic(buttons.get(index));
    }

    /** Links whose address is the name press the button. */
    public void addAction(String name, AbstractButton button) {
        actions.put(name.toLowerCase(Locale.ENGLISH), button);
    }

    void showTopic(NavigatorListButton button) {
        if (current != null) current.setFont(current.getFont().deriveFont(Font.PLAIN));
        current = button;
        button.setFont(button.getFont().deriveFont(Font.BOLD));
        showPage(getClass().getResource(docsRoot + "/" + button.getPageFile()), button.getPageFile());
    }

    private void showPage(URL url, String name) {
        if (url == null) {
            viewer.setText("<html><body><p>The page " + name + " is missing.</p></body></html>");
            return;
        }
        try {
            viewer.setPage(url);
        } catch (IOException ex) {
            viewer.setText("<html><body><p>The page " + name + " cannot be read.</p></body></html>");
        }
    }

    /**
     * An action name presses its button, a topic name or page shows that topic, an outside address
     * opens in the browser, and any other page is shown in the viewer.
     */
    void followLink(String href, URL url) {
        if (href == null) href = url == null ? "" : url.toString();
        String name = href.trim();
        int cut = Math.max(name.lastIndexOf('/'), Math.max(name.lastIndexOf(':'), name.lastIndexOf('#')));
        name = name.substring(cut + 1).toLowerCase(Locale.ENGLISH);

        AbstractButton action = actions.get(name);
        if (action != null) {
            action.doClick();
            return;
        }
        for (NavigatorListButton b : buttons) {
            if (name.equalsIgnoreCase(b.getId()) || name.equalsIgnoreCase(b.getPageFile())) {
                b.doClick();
                return;
            }
        }
        String lower = href.toLowerCase(Locale.ENGLISH);
        if (lower.startsWith("mailto:")) {
            RuntimeOS.getInstance().mailTo(href);
            return;
        }
        if (lower.startsWith("http:") || lower.startsWith("https:")) {
            try {
                RuntimeOS.getInstance().runURL(href);
            } catch (IOException ex) {
                System.err.println("Cannot open " + href + ": " + ex.getMessage());
            }
            return;
        }
        if (url != null) {
            showPage(url, href);
        }
    }
}
