package app.di.network;

import com.google.gson.Gson;

public final class GsonProvider implements rf.a_2 {
  /**
   * This takes no inputs. Every call asks NetworkModule.provideGson again.
   */
  public static Gson provideGson() {
    return tc.b_2.c(NetworkModule.INSTANCE.provideGson());
  }

  @Override
  public Gson get() {
    return provideGson();
  }
}
