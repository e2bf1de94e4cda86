package kh;

/**
 * Joins d_2, s_2 and t_2, and returns a g_2 from P.
 */
public interface q_2 extends d_2, s_2, t_2 {
    g_2 P();
}
