package app.di.network;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProvider implements Provider {
  private Provider<Context> contextProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  /**
   * Argument order is the client first, then the converter factory, as
   * NetworkModule.provideRetrofit takes them. The context gives the base_url setting.
   */
  public static Retrofit createRetrofit(Context context, OkHttpClient okHttpClient, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(context, okHttpClient, gsonConverterFactory));
  }

  @Override
  public Retrofit get() {
    // Both dependencies are fetched anew on every get call.
    return createRetrofit(contextProvider.get(), okHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }
}
