/*
 * Runs the start-up trial screen and keeps the trial expiry in preferences. showNag stores the
 * product name and icon, relabels the FrameDialog buttons, sets the trial length from the
 * registration state and shows the HTML message from fillMessage. getRemainingTrialDays reads a
 * stored expiry and a check value saved beside it. On first run it writes a fresh expiry through
 * writeTime; when the pair fails the check it writes an expiry of 1, so every later call returns
 * -1. Both methods read the static period, which showNag sets before using them.
 */
package com.melnodor.demo;

import com.melnodor.util.FrameDialog;
import com.melnodor.util.pref.IPreferences;
import com.melnodor.util.runtime.RuntimeOS;
import com.icygen.register.DemoRegisterDialog;

import java.awt.AWTEvent;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextPane;
import javax.swing.border.EtchedBorder;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class NagScreen {
  static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.demo.Res");

  static final String EXPIRATION_DATE = "Number2";
  static final String EXPIRATION_DATE_FINGERPRINT = "Number1";
  static final String LAUNCH_REG = "lunchRegDialog";

  static final long DAY = 24L * 60L * 60L * 1000L;
  static final int PERIOD_FIRST = 21;
  static final int PERIOD_SECOND = 7;
  /**
   * Trial length in days. It is added to the start time by writeTime and used as the allowed
   * window by getRemainingTrialDays.
   */
  static int period;

  /**
   * Default returned when a preference is missing, and also the offset mixed into the check value.
   */
  static final int notSet = -56463;
  
  static Image icon;
  static String product;

  public static boolean showNag(Image icon_, String product_) {
    
    // Clears the clipboard whenever the Print Screen key is pressed
    Toolkit.getDefaultToolkit().addAWTEventListener(new AWTEventListener() {
        public void eventDispatched(AWTEvent event) {
          if (event instanceof KeyEvent && ((KeyEvent) event).getKeyCode() == KeyEvent.VK_PRINTSCREEN) {
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(""), null);
          }
        }
    }, AWTEvent.KEY_EVENT_MASK);
  
    icon = icon_;
    product = product_;
    
    final FrameDialog fd = new FrameDialog(null, product, null, icon);
    final DemoRegisterDialog regdlg = new DemoRegisterDialog((JFrame)fd.getWindow(), product);

    // Assumes the FrameDialog button panel holds Start at index 0 and Quit at index 1. Removing
    // Quit and adding it again puts it last.
    final JButton btnStart = (JButton) fd.getButtonsPanel().getComponent(0);
    JButton btnQuit = (JButton) fd.getButtonsPanel().getComponent(1);
    btnStart.setText(res.getString("Start_trial_version"));
    fd.getButtonsPanel().remove(btnQuit);
    btnQuit.setText(res.getString("Quit"));
    fd.getButtonsPanel().add(btnQuit);

    // Registered copies get 7 days and unregistered ones 21.
    period = (regdlg.isRegistered() ? PERIOD_SECOND : PERIOD_FIRST);
    final long remDays = getRemainingTrialDays();
    // Start stays disabled once the trial has expired (-1).
    btnStart.setEnabled(remDays >= 0);
    final JTextPane message = new JTextPane();
    message.setContentType("text/html");
    message.setText(fillMessage(regdlg.isRegistered()));
    message.setEditable(false);
    message.setOpaque(false);
    message.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED), BorderFactory
    .createEmptyBorder(20, 10, 10, 10)));
    message.addHyperlinkListener(new HyperlinkListener() {
      public void hyperlinkUpdate(HyperlinkEvent e) {
        if (!e.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED)) return;

        System.out.println("e.getDescription() = " + (e.getDescription()));
        // The special href LAUNCH_REG opens registration instead of a browser. If registration
        // succeeds, a new 7-day expiry counted from now is written, Start is enabled again, and
        // the text is rebuilt.
        if (LAUNCH_REG.equalsIgnoreCase(e.getDescription())) {
          if (!regdlg.isRegistered()) {
            regdlg.startRegistrator();
            if (regdlg.isRegistered()) {
              period = PERIOD_SECOND;
              writeTime(System.currentTimeMillis());
              btnStart.setEnabled(true);
            }
            message.setText(fillMessage(regdlg.isRegistered()));
          }
        } else {
          try {
            RuntimeOS.getInstance().runURL(e.getDescription());
          } catch (IOException ex) {
            ex.printStackTrace();
          }
        }

      }
    });
    
    fd.setContent(message);
    regdlg.dispose();
    // Days are checked again after the dialog because registration may have rewritten the expiry
    // meanwhile.
    return (fd.getOption() == 1)
      && getRemainingTrialDays() >= 0;
  }

  static final boolean ENABLE_SECOND = false;

  static String fillMessage(boolean registered) {
    long days = getRemainingTrialDays();
    String s = "<html><body><div align='center'><font face='Arial, Helvetica, sans-serif' size=3>";
    // Below zero shows only the expired notice. A value of 1 uses the single-day text, above 15
    // the day count alone, and 0 or 2 to 15 the day count plus the extra warning.
    if (days < 0) {
      s += "</font><font color=red><b>" + res.getString("Trial_has_already_expired");
    } else {
      s += MessageFormat.format(res.getString("This_is_a_trial_version"), new String[] {product});
      s += "<br>" + res.getString("Any_other_use_requires") + "";
      s += "</font>";

      s += "<br><hr><font color=red><b>";
      if (days == 1) {
        s += MessageFormat.format(res.getString("1_day"), new String[] {product}) + "<br>" + res.getString("6_20_days");
      } else if(days > 15) {
        s += MessageFormat.format(res.getString("2_5_days"), new String[] {days + "", product});
      } else {
        s += MessageFormat.format(res.getString("2_5_days"), new String[] {days + "", product}) + "<br>" + res.getString("6_20_days");
      }
    }
    s += "</b></font>";
    s += "<br><font face='Arial, Helvetica, sans-serif' size=3>";
    s += res.getString("If_you_want_to_order");
    s += "</font></div></body><html>";
    return s;
  }

  public static boolean isLimitedDemo() {
    long days = getRemainingTrialDays();
    // True for 15 days or fewer, including expired (-1). This matches the point where fillMessage
    // starts adding its extra warning.
    return days < 16;
  }

  public static long getRemainingTrialDays() {
    try {
      int rfp = IPreferences.getInstance().getInt(EXPIRATION_DATE_FINGERPRINT, notSet);
      long cur = System.currentTimeMillis();
      long exp = IPreferences.getInstance().getLong(EXPIRATION_DATE, notSet);
      // Only when both entries are missing does this count as a first run. If just one is missing,
      // the check below fails and the trial ends.
      if (exp == notSet && rfp == notSet) {
        writeTime(cur);
        exp = IPreferences.getInstance().getLong(EXPIRATION_DATE, notSet);
        rfp = IPreferences.getInstance().getInt(EXPIRATION_DATE_FINGERPRINT, notSet);
      }
      // Long.hashCode folds the two halves of the long into an int. For example, exp 100000 gives
      // 100000 + notSet = 43537, whose hash is 43537.
      int cfp = new Long(exp + notSet).hashCode();
      if (cfp == rfp) {
        // Integer division drops part days: 2.5 days left gives 2. An expiry more than period days
        // ahead, such as after the clock moves backwards, also fails.
        if (cur < exp && cur > exp - (long) period * DAY) return (exp - cur) / DAY;
      }
      // Writing 1 keeps the check value valid while the current time is always past the expiry, so
      // the trial stays expired.
      writeTime(1L);
    } catch (Exception ex) {
      return -1;
    }
    return -1;
  }

  static void writeTime(long time) {
    System.out.println("Time 1 = " + time);
    // A time of 1 or less is stored as is; the failure marker relies on this. Larger times move
    // forward by period days with the HOUR, MINUTE, SECOND and MILLISECOND fields zeroed.
    if (time > 1) {
      Calendar c = Calendar.getInstance();
      c.setTimeInMillis(time);
      c.add(Calendar.DATE, period);
      c.set(Calendar.HOUR, 0);
      c.set(Calendar.MINUTE, 0);
      c.set(Calendar.SECOND, 0);
      c.set(Calendar.MILLISECOND, 0);
      time = c.getTimeInMillis();
      System.out.println("Time 2 = " + time);
    }
    IPreferences.getInstance().setLong(EXPIRATION_DATE, time);
    IPreferences.getInstance().setInt(EXPIRATION_DATE_FINGERPRINT, new Long(time + notSet).hashCode());
  }

  /**
   * could be used for standalone test
   */
  public static void main(String[] arg) {
    Locale.setDefault(Locale.ENGLISH);
    // The bundle is reloaded so the static res follows the English default locale set just above.
    res = ResourceBundle.getBundle("com.melnodor.demo.Res");
    String prodName = "DEMO NAG";
    IPreferences.getInstance(prodName);
    System.out.println(showNag(null, prodName));
  }
}
