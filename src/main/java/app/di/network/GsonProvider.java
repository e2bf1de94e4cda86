/*
 * Supplies the Gson from NetworkModule.provideGson, which takes no inputs; a null result throws in
 * both get and the static method.
 */
package app.di.network;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GsonProvider implements Provider {
  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGson());
  }

  @Override
  public Gson get() {
    return provideGson();
  }
}
