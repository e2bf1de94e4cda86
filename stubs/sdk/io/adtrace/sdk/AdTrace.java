// A stand-in for the AdTrace SDK (io.adtrace.sdk.AdTrace), which no registry serves: it takes the calls the app makes and sends nothing.
package io.adtrace.sdk;

/**
 * The SDK's entry point as the app calls it: started once with its config, told of every resume and
 * pause, and handed the events to track.
 */
public final class AdTrace {
  private AdTrace() {
  }

  /**
   * The config is ignored here, whereas the SDK's onCreate starts tracking with it.
   */
  public static void onCreate(AdTraceConfig adTraceConfig) {
  }

  public static void onResume() {
  }

  public static void onPause() {
  }

  public static void trackEvent(AdTraceEvent event) {
  }
}
