package app.ui.setting;

public final class SettingViewModelKey implements rf.a_2 {
  public static String getViewModelKey() {
    // The key is the class name from SettingViewModelName passed through tc.b_2.c.
    return tc.b_2.c(SettingViewModelName.getViewModelClassName());
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}
