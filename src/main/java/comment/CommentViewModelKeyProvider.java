/*
 * Held as a literal, so a rename of the view model class must be mirrored here by hand.
 */
package comment;

/**
 * The key of CommentViewModel in the view model map: its fully qualified class name.
 */
public final class CommentViewModelKeyProvider {
  public static String getViewModelName() {
    return "ir.fensadex.ui.comment.CommentViewModel";
  }
}
