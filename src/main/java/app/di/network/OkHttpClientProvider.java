package app.di.network;

import app.prefs.PreferencesHelper;
import dj.a0_2;

public final class OkHttpClientProvider implements rf.a_2 {
  private rf.a_2<rj.a_2> httpLoggingInterceptorProvider;

  private rf.a_2<PreferencesHelper> preferencesHelperProvider;

  private rf.a_2<String> platformTypeProvider;

  private rf.a_2<String> userAgentProvider;

  /**
   * The platform type comes before the user agent. Both are plain Strings, so swapping them still
   * compiles.
   */
  public static a0_2 createOkHttpClient(rj.a_2 loggingInterceptor,
      PreferencesHelper preferencesHelper, String platformType, String userAgent) {
    return tc.b_2.c(NetworkModule.INSTANCE.provideOkHttpClient(loggingInterceptor, preferencesHelper, platformType, userAgent));
  }

  @Override
  public a0_2 get() {
    // The argument order must match createOkHttpClient exactly. All four providers are queried on
    // each call.
    return createOkHttpClient(httpLoggingInterceptorProvider.get(), preferencesHelperProvider.get(), platformTypeProvider.get(), userAgentProvider.get());
  }
}
