/*
 * Supplies the LoginApi service: get takes a Retrofit from the held provider and hands it to
 * NetworkModule.provideLoginApi, and a null result throws instead of being returned.
 */
package app.di.network;

import app.api.LoginApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class CacheServiceProvider implements Provider {
  private Provider<Retrofit> retrofitProvider;

  public static LoginApi createCacheService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLoginApi(retrofit));
  }

  @Override
  public LoginApi get() {
    return createCacheService(retrofitProvider.get());
  }
}
