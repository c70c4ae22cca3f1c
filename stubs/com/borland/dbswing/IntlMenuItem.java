package com.borland.dbswing;

import javax.swing.JMenuItem;

/** JMenuItem whose text may carry a mnemonic marker (see setTextWithMnemonic). */
public class IntlMenuItem extends JMenuItem {
  public IntlMenuItem() {
  }

  /** "&x" marks x as the mnemonic, "&&" is a literal '&'. */
  public void setTextWithMnemonic(String text) {
    Mnemonic.apply(this, text);
  }
}
