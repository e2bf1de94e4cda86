package app.ui.setting;

public final class SettingViewModelKey implements dagger.internal.Factory<String> {
  public static String getViewModelKey() {
    // The key is the class name from SettingViewModelName passed through checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SettingViewModelName.getViewModelClassName());
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}
