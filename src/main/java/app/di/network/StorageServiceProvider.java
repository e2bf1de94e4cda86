/*
 * Supplies the SearchApi service: get takes a Retrofit from the held provider and hands it to
 * NetworkModule.provideSearchApi, whose null result throws.
 */
package app.di.network;

import app.api.SearchApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class StorageServiceProvider implements Provider {
  private Provider<Retrofit> retrofitProvider;

  public static SearchApi createStorageService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSearchApi(retrofit));
  }

  @Override
  public SearchApi get() {
    return createStorageService(retrofitProvider.get());
  }
}
