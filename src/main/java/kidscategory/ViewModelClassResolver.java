package kidscategory;

import checks.StringHelper;

import providers.ViewModelKeyProvider;

public final class ViewModelClassResolver implements ViewModelKeyProvider {
  /**
   * Delegates so the class name string lives in one place only.
   */
  public static String viewModelClassName() {
    return StringHelper.checkNotNull(KidsCategoryClassName.viewModelClassName());
  }
}
