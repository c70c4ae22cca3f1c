package com.borland.dbswing;

import javax.swing.JCheckBoxMenuItem;

/** JCheckBoxMenuItem whose text may carry a mnemonic marker (see setTextWithMnemonic). */
public class IntlCheckBoxMenuItem extends JCheckBoxMenuItem {
  public IntlCheckBoxMenuItem() {
  }

  /** "&x" marks x as the mnemonic, "&&" is a literal '&'. */
  public void setTextWithMnemonic(String text) {
    Mnemonic.apply(this, text);
  }
}
