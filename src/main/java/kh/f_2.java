package kh;

/**
 * An x_2 that exposes one further x_2 through o.
 */
public interface f_2 extends x_2 {
    x_2 o();
}
