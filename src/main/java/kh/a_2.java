/*
 * Extends l_2 with a collection of b_2, a g_2 and two boolean queries.
 */
package kh;

import java.util.Collection;

public interface a_2 extends l_2 {
    Collection<b_2> b();

    th.b_2 f();

    boolean j();

    boolean u();

    g_2 y();
}
