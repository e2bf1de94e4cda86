package app.di.network;

import dj.a0_2;

public final class LoggingOkHttpClientProvider implements rf.a_2 {
  private rf.a_2<rj.a_2> httpLoggingInterceptorProvider;

  /**
   * Unlike OkHttpClientProvider, this needs only the interceptor: no preferences, platform type or
   * user agent.
   */
  public static a0_2 createLoggingOkHttpClient(rj.a_2 loggingInterceptor) {
    return tc.b_2.c(NetworkModule.INSTANCE.provideLoggingOkHttpClient(loggingInterceptor));
  }

  @Override
  public a0_2 get() {
    return createLoggingOkHttpClient(httpLoggingInterceptorProvider.get());
  }
}
