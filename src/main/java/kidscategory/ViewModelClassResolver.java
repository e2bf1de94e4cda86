/*
 * Exposes the class name from KidsCategoryClassName as a Factory and passes it through a not-null
 * check before returning it.
 */
package kidscategory;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ViewModelClassResolver implements Factory<String> {
  public static String viewModelClassName() {
    return Preconditions.checkNotNullFromProvides(KidsCategoryClassName.viewModelClassName());
  }

  @Override
  public String get() {
    return viewModelClassName();
  }
}
