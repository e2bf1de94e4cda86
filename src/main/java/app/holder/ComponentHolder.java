/*
 * Marker interface with a nested singleton whose private constructor allows only INSTANCE.
 */
package app.holder;

public interface ComponentHolder {

    final class Singleton implements ComponentHolder {
        public static final ComponentHolder.Singleton INSTANCE = new ComponentHolder.Singleton();

        private Singleton() {}
    }

}
