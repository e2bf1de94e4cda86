/*
 * Its single method, injectMembers, receives the LogoutDialog instance itself.
 */
package menu;

import app.profile.ui.LogoutDialog;

/**
 * Implemented by the fragment component; LogoutDialogBase.inject passes the dialog here.
 */
public interface MenuFragmentInjector {
  void injectMembers(LogoutDialog fragment);
}
