package app.di.network;

import dj.a0_2;
import vj.b0_2;

public final class RetrofitProvider implements rf.a_2 {
  private rf.a_2<a0_2> okHttpClientProvider;

  private rf.a_2<wj.a_2> gsonConverterFactoryProvider;

  /**
   * Argument order is the client first, then the converter factory, as
   * NetworkModule.provideRetrofit takes them.
   */
  public static b0_2 createRetrofit(a0_2 okHttpClient, wj.a_2 gsonConverterFactory) {
    return tc.b_2.c(NetworkModule.INSTANCE.provideRetrofit(okHttpClient, gsonConverterFactory));
  }

  @Override
  public b0_2 get() {
    // Both dependencies are fetched anew on every get call.
    return createRetrofit(okHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }
}
