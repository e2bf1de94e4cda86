/*
 * Lets a component fill in the dependencies of a MainActivity.
 */
package ir.fensadex.ui.main;

public interface MainInjector {
  void inject(MainActivity activity);
}
