package app.di.network;

import app.api.MainApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiServiceProvider implements Provider {
  private Provider<Retrofit> retrofitProvider;

  /**
   * This static form builds MainApi from any given Retrofit, without this provider's field.
   */
  public static MainApi createApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMainApi(retrofit));
  }

  @Override
  public MainApi get() {
    // Every get call goes through NetworkModule again. Nothing is cached in this class.
    return createApiService(retrofitProvider.get());
  }
}
