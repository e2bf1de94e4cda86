/*
 * Gives typed access to the five views of R.layout.fragment_kids_category_media, whose root must
 * be a ConstraintLayout: two ConstraintLayout containers, a VerticalGridView and two text views.
 * Both inflate overloads inflate the layout and pass it to bind, which may also be called with a
 * view inflated elsewhere. bind checks each id in a fixed order and returns an instance only when
 * all five are present.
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

public final class KidsCategoryMediaBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * errorLayout and responseLayout are separate child containers. Both are required, so bind fails
   * if either is absent.
   */
  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final ConstraintLayout responseLayout;

  @NonNull
  public final VerticalGridView resultGrid;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView errorText;

  private KidsCategoryMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout errorLayout, @NonNull ConstraintLayout responseLayout,
      @NonNull VerticalGridView resultGrid, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView errorText) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.responseLayout = responseLayout;
    this.resultGrid = resultGrid;
    this.titleText = titleText;
    this.errorText = errorText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root has no container-derived layout
   * parameters.
   */
  @NonNull
  public static KidsCategoryMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KidsCategoryMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent may be true only with a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_kids_category_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KidsCategoryMediaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // The lookup order decides which id is reported. If both cnt_layout_error and txt_title are
    // missing, the break happens at the first, and the message names R.id.cnt_layout_error.
    missingId: {
      id = R.id.cnt_layout_error;
      ConstraintLayout errorLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.cnt_layout_response;
      ConstraintLayout responseLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (responseLayout == null) {
        break missingId;
      }

      id = R.id.gridView_result_recyclerView;
      VerticalGridView resultGrid = (VerticalGridView) ViewBindings.findChildViewById(rootView, id);
      if (resultGrid == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txt_view_error;
      AppCompatTextView errorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new KidsCategoryMediaBinding((ConstraintLayout) rootView, errorLayout, responseLayout,
          resultGrid, titleText, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
