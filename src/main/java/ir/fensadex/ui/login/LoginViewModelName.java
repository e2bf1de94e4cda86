/*
 * Holds the fully qualified class name of the login view model as a literal.
 */
package ir.fensadex.ui.login;

public final class LoginViewModelName {
  public static String getClassName() {return "ir.fensadex.ui.login.LoginViewModel";}
}
