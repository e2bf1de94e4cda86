/*
 * Declares two named int constants holding fixed dimension identifier values.
 */
package dimens;

public final class LayoutDimens {
  public static final int marginSmall = 2131165988;

  public static final int marginLarge = 2131165989;
}
