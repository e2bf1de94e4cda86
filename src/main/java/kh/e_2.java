package kh;

import java.util.List;

/**
 * A b_2 that also exposes an ordered list of b_2 values.
 */
public interface e_2 extends b_2 {
    List<b_2> e();
}
