/*
 * Holds a fixed class name that SettingViewModelKey returns as its key.
 */
package app.ui.setting;

public final class SettingViewModelName {
  public static String getViewModelClassName() {
    return "ir.fensadex.ui.main.setting.SettingViewModel";
  }
}
