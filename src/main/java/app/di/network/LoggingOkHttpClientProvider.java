/*
 * Supplies an OkHttpClient built around a logging interceptor: get resolves the interceptor
 * through the held provider, then NetworkModule.provideLoggingOkHttpClient builds the client.
 */
package app.di.network;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingOkHttpClientProvider implements Provider {
  private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  /**
   * Callable without a provider instance; a null client from the module throws instead of being
   * returned.
   */
  public static OkHttpClient createLoggingOkHttpClient(HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLoggingOkHttpClient(loggingInterceptor));
  }

  @Override
  public OkHttpClient get() {
    return createLoggingOkHttpClient(httpLoggingInterceptorProvider.get());
  }
}
