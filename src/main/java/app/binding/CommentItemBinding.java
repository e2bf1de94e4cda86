/*
 * Holds the views of one comment row: a show-comment button, a profile image, a frame around the
 * comment, a spoiler layout and four text views. Callers obtain it through bind, applied to an
 * already inflated root, which resolves the eight ids in declaration order. Every lookup must
 * succeed before the holder is constructed, so each public field is non-null once bind returns.
 * The first id not found is named in a NullPointerException, and the remaining ids are skipped.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ir.fensadex.R;
import androidx.viewbinding.ViewBindings;

public final class CommentItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * button show comment
   */
  @NonNull
  public final Button showCommentButton;

  /**
   * profile image
   */
  @NonNull
  public final AppCompatImageView profileImage;

  /**
   * layout comment
   */
  @NonNull
  public final FrameLayout commentLayout;

  /**
   * layout spoil
   */
  @NonNull
  public final ConstraintLayout spoilLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * comment text
   */
  @NonNull
  public final AppCompatTextView commentText;

  /**
   * name
   */
  @NonNull
  public final AppCompatTextView nameText;

  /**
   * time
   */
  @NonNull
  public final AppCompatTextView timeText;

  private CommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button showCommentButton, @NonNull AppCompatImageView profileImage,
      @NonNull FrameLayout commentLayout, @NonNull ConstraintLayout spoilLayout,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView commentText,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView timeText) {
    this.rootView = rootView;
    this.showCommentButton = showCommentButton;
    this.profileImage = profileImage;
    this.commentLayout = commentLayout;
    this.spoilLayout = spoilLayout;
    this.subtitleText = subtitleText;
    this.commentText = commentText;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookups run in declaration order, and that order decides which id is reported. For
    // example, if layout_comment and tv_time are both absent, the button and profile image
    // resolve, the block exits at layout_comment, and tv_time is never checked.
    missingId: {
      id = R.id.btn_show_comment;
      Button showCommentButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (showCommentButton == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      AppCompatImageView profileImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      FrameLayout commentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      // layout_spoil must be a ConstraintLayout. A view of another class with this id throws
      // ClassCastException instead of taking the missing-id path.
      id = R.id.layout_spoil;
      ConstraintLayout spoilLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (spoilLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AppCompatTextView commentText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Constructed only when all eight lookups returned non-null. The root itself is cast to
      // ConstraintLayout here, which fails with ClassCastException for any other root type.
      return new CommentItemBinding((ConstraintLayout) rootView, showCommentButton, profileImage,
          commentLayout, spoilLayout, subtitleText, commentText, nameText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
