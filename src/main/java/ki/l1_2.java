/*
 * Gives k1_2 values equality, hashing and text built from a(), b() and getType(); equals accepts
 * any k1_2, not only subclasses.
 */
package ki;

public abstract class l1_2 implements k1_2 {
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof k1_2)) {
            return false;
        }
        k1_2 other = (k1_2) obj;
        if (b() != other.b()) {
            return false;
        }
        // a() values are compared by reference, not with equals.
        if (a() != other.a()) {
            return false;
        }
        if (!getType().equals(other.getType())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int res = a().hashCode();
        // If s1_2.w accepts the type, b and the type are ignored: with a() hashing to 5 the result
        // is 5*31+19 = 174; otherwise b() true gives 5*31+17 = 172.
        return s1_2.w(getType()) ? res * 31 + 19 : res * 31 + (b() ? 17 : getType().hashCode());
    }

    @Override
    public String toString() {
        if (b()) {
            return "*";
        }
        // An INVARIANT a() prints only the type; any other prints a() and the type joined by one
        // space.
        return a() == w1_2.INVARIANT ? getType().toString() : a() + " " + getType();
    }
}
