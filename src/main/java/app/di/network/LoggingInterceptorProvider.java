/*
 * Supplies the HttpLoggingInterceptor from NetworkModule.provideHttpLoggingInterceptor with no
 * inputs; checkNotNullFromProvides throws instead of returning a null from the module.
 */
package app.di.network;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorProvider implements Provider {
  public static HttpLoggingInterceptor provideLoggingInterceptor() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpLoggingInterceptor());
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor();
  }
}
