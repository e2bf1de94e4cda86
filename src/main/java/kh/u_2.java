package kh;

import java.util.Collection;

/**
 * Lists g_2 values passing a name filter, a qualified name and nested u_2 values.
 */
public interface u_2 extends d_2, l_2 {
    Collection<g_2> C(eg.l_2<? super th.f_2, Boolean> nameFilter);

    th.c_2 d();

    Collection<u_2> z();
}
