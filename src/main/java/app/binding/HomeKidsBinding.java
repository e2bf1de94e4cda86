/*
 * Gives typed access to the single VerticalGridView in R.layout.fragment_home_kids, whose root
 * must be a ConstraintLayout. inflate creates the layout and hands it to bind, which finds the
 * grid and throws if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

public final class HomeKidsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerticalGridView kidsGrid;

  private HomeKidsBinding(@NonNull ConstraintLayout rootView, @NonNull VerticalGridView kidsGrid) {
    this.rootView = rootView;
    this.kidsGrid = kidsGrid;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeKidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so a non-null parent only supplies layout parameters. attachToParent
    // must be false when parent is null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_home_kids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeKidsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.grid_kids;
      VerticalGridView kidsGrid = (VerticalGridView) ViewBindings.findChildViewById(rootView, id);
      if (kidsGrid == null) {
        break missingId;
      }

      return new HomeKidsBinding((ConstraintLayout) rootView, kidsGrid);
    }
    // Reached only when R.id.grid_kids is not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
