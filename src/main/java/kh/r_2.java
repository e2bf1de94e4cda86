package kh;

import java.util.List;

/**
 * A q_2 and z_2 with a return x_2, b0_2 list, b_2 and flag.
 */
public interface r_2 extends q_2, z_2 {
    boolean L();

    x_2 getReturnType();

    List<b0_2> i();

    b_2 r();
}
