package ir.fensadex.ui.login;

import tc.b_2;

/**
 * Supplies the view model key derived from the class name.
 */
public final class LoginViewModelKeyProvider implements rf.a_2 {
  public static String getKey() {
    return b_2.c(
        LoginViewModelName.getClassName());
  }
}
