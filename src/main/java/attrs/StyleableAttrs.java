/*
 * Holds int constants and int arrays of attribute identifiers in one class. The mode and shape
 * constants share values: modeOff and shapeNone are both 0, and modeOn and shapeRound are both 1,
 * so only the name tells them apart.
 */
package attrs;

public final class StyleableAttrs {
  public static final int modeOff = 0;

  public static final int modeOn = 1;

  public static final int modeAuto = 2;

  public static final int shapeNone = 0;

  public static final int shapeRound = 1;

  public static final int[] viewAttrs = {
      16843173, 16843551, 16844359, 2130968630, 2130969365
  };

  public static final int[] groupAttrs = {
      2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175,
      2130969176
  };

  public static final int[] itemAttrs = {
      16844082, 16844083, 16844095, 16844143, 16844144, 2130969168,
      2130969177, 2130969178, 2130969179, 2130970164
  };

  public static final int[] frameAttrs = {
      16842755, 16842960, 16842961
  };

  /**
   * listAttrs repeats entries 0 and 2 of frameAttrs at positions 0 and 1, so an index into one
   * array does not match the same index in the other.
   */
  public static final int[] listAttrs = {
      16842755, 16842961
  };

  public static final int[] textAttrs = {
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
      16843265, 16843275, 16844048, 16844049, 16844050, 16844051
  };

  /**
   * The first entry, 16843173, is also the first entry of viewAttrs.
   */
  public static final int[] imageAttrs = {
      16843173, 16844052
  };
}
