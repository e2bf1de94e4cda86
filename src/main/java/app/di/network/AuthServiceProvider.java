package app.di.network;

import app.api.OAuthCodeApi;
import vj.b0_2;

public final class AuthServiceProvider implements rf.a_2 {
  private rf.a_2<b0_2> retrofitProvider;

  /**
   * This static form builds OAuthCodeApi from any given b0_2, without this provider's field.
   */
  public static OAuthCodeApi createAuthService(b0_2 retrofit) {
    return tc.b_2.c(NetworkModule.INSTANCE.provideOAuthCodeApi(retrofit));
  }

  @Override
  public OAuthCodeApi get() {
    // Every get call goes through NetworkModule again. Nothing is cached in this class.
    return createAuthService(retrofitProvider.get());
  }
}
