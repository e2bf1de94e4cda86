// A stand-in for the AdTrace SDK's AdTraceEvent, which no registry serves.
package io.adtrace.sdk;

/**
 * An event to track, named by the token the AdTrace dashboard gave it.
 */
public class AdTraceEvent {
  public AdTraceEvent(String eventToken) {
  }
}
