/*
 * Gives typed access to the views of R.layout.activity_commnets_adults, whose root must be a
 * ConstraintLayout. Both inflate overloads create the layout and then call bind, and bind can also
 * take a view inflated elsewhere. bind looks up five child views in a fixed order and calls the
 * private constructor only when all are found; otherwise it throws, so a returned instance never
 * holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

public final class AdultCommentsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addCommentButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView commentsList;

  @NonNull
  public final AppCompatTextView noCommentText;

  @NonNull
  public final AppCompatTextView titleText;

  private AdultCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addCommentButton, @NonNull FrameLayout container,
      @NonNull RecyclerView commentsList, @NonNull AppCompatTextView noCommentText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.addCommentButton = addCommentButton;
    this.container = container;
    this.commentsList = commentsList;
    this.noCommentText = noCommentText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout parameters from a container and is attached
   * nowhere.
   */
  @NonNull
  public static AdultCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdultCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards means a non-null parent only supplies
    // layout parameters. attachToParent must be true only when parent is non-null, since addView
    // is then called on it.
    View root = inflater.inflate(R.layout.activity_commnets_adults, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdultCommentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // A failed lookup breaks out with id still set to the id just tried, so the first missing view
    // in this order is reported. For example, if btn_add_comment is found but container is not,
    // the message names R.id.container.
    missingId: {
      id = R.id.btn_add_comment;
      AppCompatButton addCommentButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (addCommentButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rc_comments;
      RecyclerView commentsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (commentsList == null) {
        break missingId;
      }

      id = R.id.tv_no_comment;
      AppCompatTextView noCommentText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noCommentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new AdultCommentsBinding((ConstraintLayout) rootView, addCommentButton, container,
          commentsList, noCommentText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
