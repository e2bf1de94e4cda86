/*
 * Holds the package's custom permission name as a string constant.
 */
package ir.fensadex;

public final class Manifest
{
  public static final class permission
  {
    public static final String ACCESS_VIDEO_DATA = "ir.fensadex.ACCESS_VIDEO_DATA";
  }
}
