package app.di.network;

import com.google.gson.Gson;

public final class GsonConverterFactoryProvider implements rf.a_2 {
  private rf.a_2<Gson> gsonProvider;

  /**
   * The converter factory is built from whatever Gson the caller passes.
   */
  public static wj.a_2 createGsonConverterFactory(Gson gson) {
    return tc.b_2.c(NetworkModule.INSTANCE.provideGsonConverterFactory(gson));
  }

  @Override
  public wj.a_2 get() {
    // A Gson is fetched from gsonProvider on every get call.
    return createGsonConverterFactory(gsonProvider.get());
  }
}
