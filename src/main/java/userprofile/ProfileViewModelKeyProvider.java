/*
 * Returns a fixed literal, independent of where ProfileViewModel actually lives.
 */
package userprofile;

/**
 * The key of ProfileViewModel in the view model map: its fully qualified class name.
 */
public final class ProfileViewModelKeyProvider {
  public static String getViewModelName() {
    return "ir.fensadex.ui.main.profile.ProfileViewModel";
  }
}
