/*
 * Marker subinterface of n_2 that adds no members of its own.
 */
package ki;

public interface l0_2 extends n_2 {
}
