/*
 * Supplies the login view model's class name as a String, via static getKey() or the Factory get()
 * that calls it.
 */
package ir.fensadex.ui.login;

import dagger.internal.Preconditions;

public final class LoginViewModelKeyProvider implements dagger.internal.Factory<String> {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(
        LoginViewModelName.getClassName());
  }

  @Override
  public String get() {
    return getKey();
  }
}
