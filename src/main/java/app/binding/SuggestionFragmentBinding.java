/*
 * Binds the suggestion fragment layout: a guideline, two image views, a leanback
 * HorizontalGridView and two text views under a ConstraintLayout root. inflate builds the tree
 * with parent used only for layout parameters, attaches it when asked and then runs bind. bind
 * resolves the six children in declaration order and throws a NullPointerException with the
 * resource name of the first missing one; otherwise it returns a binding holding all of them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

/** Layout binding for resource 'fragment_suggestion.xml'. */
public final class SuggestionFragmentBinding {

  private final ConstraintLayout rootView;

  /**
   * The Guideline is bound like any other view, so the layout must declare it with this ID or bind
   * fails.
   */
  public final Guideline guideline;

  public final AppCompatImageView dislikeImage;

  public final AppCompatImageView likeImage;

  /**
   * Typed as leanback's HorizontalGridView, a RecyclerView subclass, so RecyclerView adapters can
   * be set on it.
   */
  public final HorizontalGridView similarRecyclerView;

  public final TextView similarText;

  public final TextView titleText;

  private SuggestionFragmentBinding(ConstraintLayout rootView, Guideline guideline,
      AppCompatImageView dislikeImage, AppCompatImageView likeImage,
      HorizontalGridView similarRecyclerView, TextView similarText, TextView titleText) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.dislikeImage = dislikeImage;
    this.likeImage = likeImage;
    this.similarRecyclerView = similarRecyclerView;
    this.similarText = similarText;
    this.titleText = titleText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SuggestionFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    final android.view.View root = inflater.inflate(R.layout.fragment_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with rc_similar absent, guideline, iv_dislike and iv_like are found, the fourth
   * lookup returns null, missingId becomes rc_similar and the exception message ends with that
   * resource's name; tv_similar and tv_title are not checked.
   */
  public static SuggestionFragmentBinding bind(android.view.View rootView) {
    final int missingId;
    missingId: {
      final Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
      if (guideline == null) {
        missingId = R.id.guideline;
        break missingId;
      }

      final AppCompatImageView dislikeImage = ViewBindings.findChildViewById(rootView, R.id.iv_dislike);
      if (dislikeImage == null) {
        missingId = R.id.iv_dislike;
        break missingId;
      }

      final AppCompatImageView likeImage = ViewBindings.findChildViewById(rootView, R.id.iv_like);
      if (likeImage == null) {
        missingId = R.id.iv_like;
        break missingId;
      }

      final HorizontalGridView similarRecyclerView = ViewBindings.findChildViewById(rootView, R.id.rc_similar);
      if (similarRecyclerView == null) {
        missingId = R.id.rc_similar;
        break missingId;
      }

      final TextView similarText = ViewBindings.findChildViewById(rootView, R.id.tv_similar);
      if (similarText == null) {
        missingId = R.id.tv_similar;
        break missingId;
      }

      final TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (titleText == null) {
        missingId = R.id.tv_title;
        break missingId;
      }

      // rootView is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all lookups pass.
      return new SuggestionFragmentBinding((ConstraintLayout) rootView, guideline, dislikeImage,
          likeImage, similarRecyclerView, similarText, titleText);
    }
    final java.lang.String resourceName = rootView.getResources().getResourceName(missingId);
    throw new java.lang.NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
