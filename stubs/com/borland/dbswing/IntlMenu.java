package com.borland.dbswing;

import javax.swing.JMenu;

/** JMenu whose text may carry a mnemonic marker (see setTextWithMnemonic). */
public class IntlMenu extends JMenu {
  public IntlMenu() {
  }

  /** "&x" marks x as the mnemonic, "&&" is a literal '&'. */
  public void setTextWithMnemonic(String text) {
    Mnemonic.apply(this, text);
  }
}
