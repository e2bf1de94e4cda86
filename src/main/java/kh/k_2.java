package kh;

import java.util.List;

/**
 * Combines q_2 and z_2 and lists b0_2 values through i.
 */
public interface k_2 extends q_2, z_2 {
    List<b0_2> i();
}
