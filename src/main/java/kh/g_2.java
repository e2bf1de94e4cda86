package kh;

import java.util.Collection;

/**
 * Combines i_2, s_2 and z_2; exposes collections of n_2, r_2, j_2, k_2, w_2 and names, plus six
 * boolean queries.
 */
public interface g_2 extends i_2, s_2, z_2 {
    boolean A();

    Collection<n_2> D();

    boolean E();

    boolean H();

    d0_2 I();

    Collection<th.f_2> K();

    Collection<r_2> M();

    Collection<j_2> N();

    th.c_2 d();

    Collection<k_2> g();

    Collection<j_2> h();

    g_2 l();

    Collection<w_2> m();

    boolean q();

    boolean s();

    boolean t();
}
