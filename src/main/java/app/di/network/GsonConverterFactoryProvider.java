/*
 * Supplies a GsonConverterFactory by passing a Gson to NetworkModule.provideGsonConverterFactory.
 */
package app.di.network;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonConverterFactoryProvider implements Provider {
  private Provider<Gson> gsonProvider;

  /**
   * Lets a caller pass its own Gson without a provider instance; a null factory from the module
   * throws instead of being returned.
   */
  public static GsonConverterFactory createGsonConverterFactory(Gson gson) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGsonConverterFactory(gson));
  }

  @Override
  public GsonConverterFactory get() {
    return createGsonConverterFactory(gsonProvider.get());
  }
}
