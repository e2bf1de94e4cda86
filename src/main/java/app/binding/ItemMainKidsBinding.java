/*
 * Binds the views of one card layout to typed final fields, so callers reach them without repeated
 * lookups. inflate creates the layout and hands its root to bind, while bind alone serves callers
 * that already inflated it. bind looks up each required child by id in a fixed order. It either
 * builds the binding or throws, naming the first id it could not find, and the root serves both as
 * getRoot() and as mainLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

/**
 * Holds the views of a kids poster card (item_main_kids). mainLayout is the root itself.
 */
public final class ItemMainKidsBinding {
  /**
   * Kept private and exposed through getRoot(); it is the same object as mainLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * the root itself
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * poster
   */
  @NonNull
  public final AppCompatImageView imgPoster;

  /**
   * title
   */
  @NonNull
  public final AppCompatTextView txtMovieName;

  /**
   * series badge
   */
  @NonNull
  public final AppCompatImageView ivSeries;

  /**
   * dubbing badge
   */
  @NonNull
  public final AppCompatImageView ivDubbing;

  /**
   * "more" icon of the last card
   */
  @NonNull
  public final AppCompatImageView icMore;

  /**
   * shade over the poster
   */
  @NonNull
  public final View viewShadow;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ItemMainKidsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainLayout, @NonNull AppCompatImageView imgPoster,
      @NonNull AppCompatTextView txtMovieName, @NonNull AppCompatImageView ivSeries,
      @NonNull AppCompatImageView ivDubbing, @NonNull AppCompatImageView icMore,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.imgPoster = imgPoster;
    this.txtMovieName = txtMovieName;
    this.ivSeries = ivSeries;
    this.ivDubbing = ivDubbing;
    this.icMore = icMore;
    this.viewShadow = viewShadow;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainKidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind receives the layout root; parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_kids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainKidsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing view. For
    // example, with img_poster present and txt_movie_name absent, the error names txt_movie_name
    // and the later ids are never searched.
    missingId: {
      id = R.id.img_poster;
      AppCompatImageView imgPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgPoster == null) {
        break missingId;
      }

      id = R.id.txt_movie_name;
      AppCompatTextView txtMovieName = ViewBindings.findChildViewById(rootView, id);
      if (txtMovieName == null) {
        break missingId;
      }

      id = R.id.ivSeries;
      AppCompatImageView ivSeries = ViewBindings.findChildViewById(rootView, id);
      if (ivSeries == null) {
        break missingId;
      }

      id = R.id.ivDubbing;
      AppCompatImageView ivDubbing = ViewBindings.findChildViewById(rootView, id);
      if (ivDubbing == null) {
        break missingId;
      }

      id = R.id.ic_more;
      AppCompatImageView icMore = ViewBindings.findChildViewById(rootView, id);
      if (icMore == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // The root is cast twice, so a layout whose root is not a ConstraintLayout fails here with
      // ClassCastException.
      return new ItemMainKidsBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
          imgPoster, txtMovieName, ivSeries, ivDubbing, icMore, viewShadow);
    }
    // getResourceName gives the package-qualified name of the id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
