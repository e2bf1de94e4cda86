/*
 * Immutable pair of boolean options, read back through a and b.
 */
package ki;

public final class i1_2 {
    private final boolean leaveNonTypeParameterTypes;
    private final boolean intersectUpperBounds;
    public i1_2(boolean leaveNonTypeParameterTypes, boolean intersectUpperBounds) {
        this.leaveNonTypeParameterTypes = leaveNonTypeParameterTypes;
        this.intersectUpperBounds = intersectUpperBounds;
    }
    /**
     * a returns intersectUpperBounds, the second constructor argument, and b returns
     * leaveNonTypeParameterTypes, the first; mixing them up swaps the options.
     */
    public final boolean a() {
        return intersectUpperBounds;
    }
    public final boolean b() {
        return leaveNonTypeParameterTypes;
    }
}
