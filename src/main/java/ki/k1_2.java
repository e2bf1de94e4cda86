/*
 * Exposes a w1_2, a flag, a g0_2 type and substitution via r.
 */
package ki;

public interface k1_2 extends oi.m_2 {
    w1_2 a();

    boolean b();

    g0_2 getType();

    k1_2 r(li.g_2 substitution);
}
