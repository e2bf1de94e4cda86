/*
 * Abstract mapping from one oi.i_2 to another through a.
 */
package ki;

public abstract class i_2 {
    public abstract oi.i_2 a(oi.i_2 type);
}
