/*
 * Never instantiated; it assigns appEvents directly to the fragment's field, so that field cannot
 * be private.
 */
package ir.fensadex.common;

import app.analytics.AnalyticsEvents;

/** Sets the injected members of {@link ErrorAwareFragment}. */
public final class FragmentMembersInjector {
  private FragmentMembersInjector() {
  }

  public static void injectMembers(ErrorAwareFragment instance, AnalyticsEvents appEvents) {
    instance.appEvents = appEvents;
  }
}
