package ir.fensadex.ui.main;

import tc.b_2;

/**
 * Supplies the view model key derived from the class name.
 */
public final class MainViewModelKeyProvider implements rf.a_2 {
  public static String getKey() {
    return b_2.c(
        MainViewModelName.getClassName());
  }
}
