package kh;

/**
 * Extends d_2 with a name, a type and one boolean query.
 */
public interface b0_2 extends d_2 {
    boolean a();

    th.f_2 getName();

    x_2 getType();
}
