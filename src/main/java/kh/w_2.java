package kh;

/**
 * A q_2 with an x_2 type and one boolean query.
 */
public interface w_2 extends q_2 {
    boolean a();

    x_2 getType();
}
