/*
 * Marker subinterface of oi.j_2 that adds no members of its own.
 */
package ki;

public interface n0_2 extends oi.j_2 {
}
