package app.di.network;

import app.api.LoginApi;
import vj.b0_2;

public final class CacheServiceProvider implements rf.a_2 {
  private rf.a_2<b0_2> retrofitProvider;

  /**
   * Despite the class name, this yields a LoginApi built by provideLoginApi.
   */
  public static LoginApi createCacheService(b0_2 retrofit) {
    return tc.b_2.c(NetworkModule.INSTANCE.provideLoginApi(retrofit));
  }

  @Override
  public LoginApi get() {
    // Every get call goes through NetworkModule again. Nothing is cached here.
    return createCacheService(retrofitProvider.get());
  }
}
