/*
 * Declares three named int constants, each a fixed layout identifier value.
 */
package attrs;

public final class ItemLayouts {
  public static final int itemLayoutPrimary = 2131427747;

  public static final int itemLayoutSecondary = 2131428259;

  public static final int itemLayoutCompact = 2131428470;
}
