/*
 * Exposes flag A0 and G0, which maps one g0_2 to another.
 */
package ki;

public interface n_2 {
    boolean A0();

    g0_2 G0(g0_2 nullable);
}
