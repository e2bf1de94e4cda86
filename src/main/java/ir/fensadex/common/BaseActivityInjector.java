/*
 * BaseActivity.inject casts its generated component to this interface to reach the method.
 */
package ir.fensadex.common;

/** Injector of {@link ScopedActivity}, implemented by the activity component. */
public interface BaseActivityInjector {
  void injectMembers(ScopedActivity activity);
}
