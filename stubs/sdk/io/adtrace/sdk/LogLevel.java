// A stand-in for the AdTrace SDK's LogLevel, which no registry serves.
package io.adtrace.sdk;

/**
 * How much the SDK logs; SUPRESS (the SDK's spelling) logs nothing.
 */
public enum LogLevel {
  VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPRESS
}
