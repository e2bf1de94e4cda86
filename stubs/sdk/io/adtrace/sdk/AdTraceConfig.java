// A stand-in for the AdTrace SDK's AdTraceConfig, which no registry serves.
package io.adtrace.sdk;

import android.content.Context;

/**
 * The settings the app starts AdTrace with: its app token, the environment, the log level and the
 * app secret.
 */
public class AdTraceConfig {
  /**
   * All four arguments are dropped here, while the SDK's config keeps them for onCreate to use.
   */
  public AdTraceConfig(Context context, String appToken, String environment, boolean allowSuppressLogLevel) {
  }

  public void setLogLevel(LogLevel logLevel) {
  }

  public void setAppSecret(long secretId, long info1, long info2, long info3, long info4) {
  }
}
