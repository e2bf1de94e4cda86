/*
 * Self-typed base whose a and c each combine two values of the same subtype.
 */
package ki;

public abstract class a1_2<T extends a1_2<T>> {
    public abstract T a(T other);

    public abstract lg.d_2<? extends T> b();

    public abstract T c(T other);
}
