/*
 * Inflates or wraps the custom-category layout and exposes its root and four child views as final
 * fields. bind looks each child up by id in a fixed order and stops at the first one missing, so
 * an object is only ever built with every view present. inflate is bind applied to a freshly
 * inflated tree, optionally added to the parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

/**
 * Holds the views of the load-more category screen (fargment_custom_category): title, grid
 * and the response and error panels.
 */
public final class FragmentCustomCategoryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * error panel
   */
  @NonNull
  public final ConstraintLayout cntLayoutError;

  /**
   * response panel holding the grid
   */
  @NonNull
  public final ConstraintLayout cntLayoutResponse;

  /**
   * grid of the category's titles
   */
  @NonNull
  public final VerticalGridView gridViewResultRecyclerView;

  /**
   * category title
   */
  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Private: instances come only from bind, which guarantees every argument was found.
   */
  private FragmentCustomCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cntLayoutError, @NonNull ConstraintLayout cntLayoutResponse,
      @NonNull VerticalGridView gridViewResultRecyclerView, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.cntLayoutError = cntLayoutError;
    this.cntLayoutResponse = cntLayoutResponse;
    this.gridViewResultRecyclerView = gridViewResultRecyclerView;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind receives the layout root; parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.fargment_custom_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A labelled block: each break jumps past the return to the error code below, with id still
    // set to the lookup that failed.
    missingId: {
      id = R.id.cnt_layout_error;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id.
      ConstraintLayout cntLayoutError = ViewBindings.findChildViewById(rootView, id);
      if (cntLayoutError == null) {
        break missingId;
      }

      id = R.id.cnt_layout_response;
      ConstraintLayout cntLayoutResponse = ViewBindings.findChildViewById(rootView, id);
      if (cntLayoutResponse == null) {
        break missingId;
      }

      id = R.id.gridView_result_recyclerView;
      VerticalGridView gridViewResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gridViewResultRecyclerView == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentCustomCategoryBinding((ConstraintLayout) rootView, cntLayoutError,
          cntLayoutResponse, gridViewResultRecyclerView, txtTitle);
    }
    // Turns the failed id into its resource name in package:id/name form, e.g. ending in
    // id/txt_title, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
