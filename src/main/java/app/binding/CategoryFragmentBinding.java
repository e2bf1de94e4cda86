/*
 * Binds the fragment_category layout to a holder with its ConstraintLayout root and two
 * RecyclerView lists, one under rc_titles and one under rcy_category. inflate builds the tree and
 * hands the root to bind. bind looks up rc_titles first and rcy_category second, and throws
 * NullPointerException naming whichever is absent first. When both are missing, only rc_titles is
 * reported.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ir.fensadex.R;
import androidx.viewbinding.ViewBindings;

public final class CategoryFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * titles list
   */
  @NonNull
  public final RecyclerView titlesList;

  /**
   * category list
   */
  @NonNull
  public final RecyclerView categoryList;

  private CategoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView titlesList, @NonNull RecyclerView categoryList) {
    this.rootView = rootView;
    this.titlesList = titlesList;
    this.categoryList = categoryList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not parent, reaches bind. Parent still supplies layout
    // params, and with attachToParent true it must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.rc_titles;
      RecyclerView titlesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (titlesList == null) {
        break missingId;
      }

      id = R.id.rcy_category;
      RecyclerView categoryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found, so a root of
      // another type throws ClassCastException here.
      return new CategoryFragmentBinding((ConstraintLayout) rootView, titlesList, categoryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
