package kh;

/**
 * An x_2 with a second x_2 from B and a boolean J, both read by a0_2.a.
 */
public interface c0_2 extends x_2 {
    x_2 B();

    boolean J();
}
