package kh;

/**
 * A q_2 with an x_2 type and two boolean queries.
 */
public interface n_2 extends q_2 {
    boolean G();

    boolean O();

    x_2 getType();
}
