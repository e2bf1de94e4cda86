package kh;

import java.util.Collection;

/**
 * Looks up one a_2 by qualified name or all of them, plus a flag.
 */
public interface d_2 extends l_2 {
    a_2 c(th.c_2 annotationFqName);

    Collection<a_2> getAnnotations();

    boolean n();
}
