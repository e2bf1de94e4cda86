package app.di.network;

import app.api.OAuthCodeApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AuthServiceProvider implements Provider {
  private Provider<Retrofit> retrofitProvider;

  /**
   * This static form builds OAuthCodeApi from any given Retrofit, without this provider's field.
   */
  public static OAuthCodeApi createAuthService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOAuthCodeApi(retrofit));
  }

  @Override
  public OAuthCodeApi get() {
    // Every get call goes through NetworkModule again. Nothing is cached in this class.
    return createAuthService(retrofitProvider.get());
  }
}
