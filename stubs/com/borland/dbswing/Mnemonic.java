package com.borland.dbswing;

import javax.swing.AbstractButton;

/** "&x" marks x as the mnemonic, "&&" is a literal '&'; without a marker the text is plain. */
final class Mnemonic {
  private Mnemonic() {
  }

  static void apply(AbstractButton b, String s) {
    if (s == null) {
      b.setText(null);
      return;
    }
    StringBuilder out = new StringBuilder();
    int at = -1;
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c == '&' && i + 1 < s.length()) {
        c = s.charAt(++i);
        if (c != '&' && at < 0)
          at = out.length();
      }
      out.append(c);
    }
    b.setText(out.toString());
    if (at >= 0) {
      b.setMnemonic(out.charAt(at));
      b.setDisplayedMnemonicIndex(at);
    } else {
      b.setMnemonic(0);
    }
  }
}
