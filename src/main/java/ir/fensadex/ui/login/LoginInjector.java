/*
 * Lets a component fill in the dependencies of a LoginActivity.
 */
package ir.fensadex.ui.login;

public interface LoginInjector {
  void inject(LoginActivity activity);
}
