/*
 * Holds the fully qualified class name of the main view model as a literal.
 */
package ir.fensadex.ui.main;

public final class MainViewModelName {
  public static String getClassName() {return "ir.fensadex.ui.main.MainViewModel";}
}
