package kc;

import sc.b_2;

public final class a_2 {
  private static final String EARLY_ENTRY_POINT = "dagger.hilt.android.EarlyEntryPoint";

  // Unwraps b_2 holders until an sc.a_2 is reached, then casts it to the requested type.
  public static <T> T a(Object component, Class<T> entryPoint) {
    if (component instanceof sc.a_2) {
      return entryPoint.cast(component);
    }
    if (!(component instanceof b_2)) {
      throw new IllegalStateException(
          String.format(
              "Given component holder %s does not implement %s or %s",
              component.getClass(),
              sc.a_2.class,
              b_2.class));
    }
    // Each b_2 layer adds one recursive call until an sc.a_2 is reached.
    return a(((b_2) component).N(), entryPoint);
  }
}
