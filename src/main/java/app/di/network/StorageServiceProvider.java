package app.di.network;

import app.api.SearchApi;
import vj.b0_2;

public final class StorageServiceProvider implements rf.a_2 {
  private rf.a_2<b0_2> retrofitProvider;

  /**
   * Despite the class name, this yields a SearchApi built by provideSearchApi.
   */
  public static SearchApi createStorageService(b0_2 retrofit) {
    return tc.b_2.c(NetworkModule.INSTANCE.provideSearchApi(retrofit));
  }

  @Override
  public SearchApi get() {
    // Every get call goes through NetworkModule again. Nothing is cached here.
    return createStorageService(retrofitProvider.get());
  }
}
