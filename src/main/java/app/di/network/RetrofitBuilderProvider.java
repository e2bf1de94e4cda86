package app.di.network;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitBuilderProvider implements Provider {
  private Provider<Context> contextProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  /**
   * This takes the same inputs as RetrofitProvider but goes through provideAlternateRetrofit
   * instead of provideRetrofit: the search client, on the search_base_url setting.
   */
  public static Retrofit createRetrofitBuilder(Context context, OkHttpClient okHttpClient,
      GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAlternateRetrofit(context, okHttpClient, gsonConverterFactory));
  }

  @Override
  public Retrofit get() {
    // Both dependencies are fetched anew on every get call.
    return createRetrofitBuilder(contextProvider.get(), okHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }
}
