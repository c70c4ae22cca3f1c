/*
 * Shows a modal dialog saying a feature is restricted in the demo, with a button that opens the
 * online store. show(JFrame) builds the default HTML text from resource strings and the product
 * name held in NagScreen, then passes it to show(JFrame, String). That method places an icon
 * beside the message, wires up link clicks and both buttons, and blocks until the dialog is
 * closed.
 */
package com.melnodor.demo;

import com.melnodor.util.runtime.RuntimeOS;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.border.EtchedBorder;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class DemoOption {
  /**
   * Shared by both methods; it supplies the message lines, button labels, dialog title suffix and
   * store address.
   */
  static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.demo.Res");
  
  public static void show(JFrame fr) {
    String s = "<html><body><font face='Arial, Helvetica, sans-serif' size=3>";
    // MessageFormat puts the product name into the {0} placeholder of popup1. The name is whatever
    // NagScreen.showNag last stored.
    s += MessageFormat.format(res.getString("popup1"), new String[] {NagScreen.product}) + "<br>";
    s += res.getString("popup2") + "<br>";
    s += res.getString("popup3") +"<br>";
    s += "</font></body></html>";
    
    show(fr, s);
  }
  
  public static void show(JFrame fr, String s) {
    JTextPane message = new JTextPane();
    message.setContentType("text/html");
    message.setText(s);
    message.setEditable(false);
    message.setOpaque(false);
    message.addHyperlinkListener(new HyperlinkListener() {
      public void hyperlinkUpdate(HyperlinkEvent e) {
          // Hyperlink listeners are also told when the mouse enters or leaves a link, so only an
          // actual click opens it. getDescription gives the raw href text.
          if (!e.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED))
            return;
          try {
            RuntimeOS.getInstance().runURL(e.getDescription());
          } catch (IOException ex) {
            ex.printStackTrace();
          }
      }
    });

    JPanel pnl = new JPanel(new BorderLayout(7,7));
    pnl.add(new JLabel(new ImageIcon(DemoOption.class.getResource("/com/melnodor/demo/forbidden_feature.png"))), BorderLayout.WEST);
    pnl.add(message, BorderLayout.CENTER);
    pnl.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED), BorderFactory.createEmptyBorder(17, 10, 15, 10)));
    
    // The third argument makes the dialog modal, so setVisible at the end blocks the caller until
    // a button disposes the dialog or the window is closed.
    final JDialog d = new JDialog(fr, NagScreen.product + res.getString("_demo_restrictions"), true);

    JButton buy = new JButton(res.getString("popup_buton1"));
    buy.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          // If the store cannot be opened the error is dropped and the dialog still closes.
          RuntimeOS.getInstance().runURL(res.getString("melnodor_online_store"));
        } catch (IOException io) {
        }
        d.dispose();
      }
    });

    JButton cancel = new JButton(res.getString("popup_buton2"));
    cancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        d.dispose();
      }
    });

    JPanel p = new JPanel();
    p.add(buy);
    p.add(cancel);

    d.getContentPane().setLayout(new BorderLayout());
    d.getContentPane().add(pnl, BorderLayout.CENTER);
    d.getContentPane().add(p, BorderLayout.SOUTH);
    d.pack();
    d.setLocationRelativeTo(fr);

    // Pressing Enter anywhere in the dialog triggers the buy button.
    d.getRootPane().setDefaultButton(buy);
    buy.requestFocus();
    d.setVisible(true);
  }
}
