/*
 * Never instantiated; it writes appEvents straight into the activity's field, so that field cannot
 * be private.
 */
package ir.fensadex.common;

import app.analytics.AnalyticsEvents;

/** Sets the injected members of {@link ScopedActivity}. */
public final class ActivityMembersInjector {
  private ActivityMembersInjector() {
  }

  public static void injectMembers(ScopedActivity instance, AnalyticsEvents appEvents) {
    instance.appEvents = appEvents;
  }
}
