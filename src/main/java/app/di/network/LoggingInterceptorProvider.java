package app.di.network;

public final class LoggingInterceptorProvider implements rf.a_2 {
  /**
   * This takes no inputs. Every call asks NetworkModule for the interceptor again.
   */
  public static rj.a_2 provideLoggingInterceptor() {
    return tc.b_2.c(NetworkModule.INSTANCE.provideHttpLoggingInterceptor());
  }

  @Override
  public rj.a_2 get() {
    return provideLoggingInterceptor();
  }
}
