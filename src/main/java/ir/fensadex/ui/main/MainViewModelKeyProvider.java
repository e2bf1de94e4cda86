/*
 * Supplies the main view model's class name as a String, via static getKey() or the Factory get()
 * that calls it.
 */
package ir.fensadex.ui.main;

import dagger.internal.Preconditions;

public final class MainViewModelKeyProvider implements dagger.internal.Factory<String> {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(
        MainViewModelName.getClassName());
  }

  @Override
  public String get() {
    return getKey();
  }
}
