package kh;

import java.util.List;

/**
 * An x_2 with a list of x_2, an i_2, two strings and one flag.
 */
public interface j_2 extends x_2 {
    List<x_2> F();

    i_2 e();

    String p();

    boolean w();

    String x();
}
