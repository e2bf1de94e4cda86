package ki;

import java.util.Collection;
import java.util.List;

/**
 * Extends oi.n_2 with parameters, g0_2 values, and r returning a substituted g1_2.
 */
public interface g1_2 extends oi.n_2 {
    List<ug.e1_2> getParameters();

    Collection<g0_2> h();

    rg.h_2 q();

    g1_2 r(li.g_2 substitution);

    ug.h_2 s();

    boolean t();
}
