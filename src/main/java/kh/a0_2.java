/*
 * Returns true only for a c0_2 whose B() is non-null and whose J() is false; anything else, null
 * included, gives false.
 */
package kh;

public final class a0_2 {
    public static final boolean a(x_2 type) {
        c0_2 candidate;
        if (type instanceof c0_2) {
            candidate = (c0_2) type;
        } else {
            candidate = null;
        }
        return candidate != null && candidate.B() != null && !candidate.J();
    }
}
