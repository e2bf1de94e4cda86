/*
 * Supplies the main OkHttpClient from a logging interceptor, a PreferencesHelper, a platform type
 * string and a user agent string, each resolved from its own provider on every get call and passed
 * to NetworkModule.provideOkHttpClient.
 */
package app.di.network;

import app.prefs.PreferencesHelper;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientProvider implements Provider {
  private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * The two string providers share the type Provider<String>, so only argument position tells them
   * apart; swapping the last two arguments in get would still compile but mix up platform type and
   * user agent.
   */
  private Provider<String> platformTypeProvider;

  private Provider<String> userAgentProvider;

  public static OkHttpClient createOkHttpClient(HttpLoggingInterceptor loggingInterceptor,
      PreferencesHelper preferencesHelper, String platformType, String userAgent) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(loggingInterceptor, preferencesHelper, platformType, userAgent));
  }

  @Override
  public OkHttpClient get() {
    return createOkHttpClient(httpLoggingInterceptorProvider.get(), preferencesHelperProvider.get(), platformTypeProvider.get(), userAgentProvider.get());
  }
}
