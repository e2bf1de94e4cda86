package kh;

import ug.m1_2;

/**
 * Reports visibility as ug.m1_2 plus abstract, final and one further flag.
 */
public interface s_2 extends l_2 {
    m1_2 getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean k();
}
