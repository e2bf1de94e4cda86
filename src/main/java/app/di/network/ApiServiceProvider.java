package app.di.network;

import app.api.MainApi;
import vj.b0_2;

public final class ApiServiceProvider implements rf.a_2 {
  private rf.a_2<b0_2> retrofitProvider;

  /**
   * This static form builds MainApi from any given b0_2, without this provider's field.
   */
  public static MainApi createApiService(b0_2 retrofit) {
    return tc.b_2.c(NetworkModule.INSTANCE.provideMainApi(retrofit));
  }

  @Override
  public MainApi get() {
    // Every get call goes through NetworkModule again. Nothing is cached in this class.
    return createApiService(retrofitProvider.get());
  }
}
