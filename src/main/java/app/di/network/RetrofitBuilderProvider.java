package app.di.network;

import dj.a0_2;
import vj.b0_2;

public final class RetrofitBuilderProvider implements rf.a_2 {
  private rf.a_2<a0_2> okHttpClientProvider;

  private rf.a_2<wj.a_2> gsonConverterFactoryProvider;

  /**
   * This takes the same inputs as RetrofitProvider but goes through provideAlternateRetrofit
   * instead of provideRetrofit.
   */
  public static b0_2 createRetrofitBuilder(a0_2 okHttpClient,
      wj.a_2 gsonConverterFactory) {
    return tc.b_2.c(NetworkModule.INSTANCE.provideAlternateRetrofit(okHttpClient, gsonConverterFactory));
  }

  @Override
  public b0_2 get() {
    // Both dependencies are fetched anew on every get call.
    return createRetrofitBuilder(okHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }
}
