package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

/**
 * Holds the views of the kids "more details" screen (activity_kids_more_details).
 */
public final class ActivityKidsMoreDetailsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cast
   */
  @NonNull
  public final HorizontalGridView castRecycler;

  /**
   * genres
   */
  @NonNull
  public final HorizontalGridView genresRecycler;

  /**
   * background image
   */
  @NonNull
  public final ImageView ivBackground;

  private ActivityKidsMoreDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalGridView castRecycler, @NonNull HorizontalGridView genresRecycler,
      @NonNull ImageView ivBackground) {
    this.rootView = rootView;
    this.castRecycler = castRecycler;
    this.genresRecycler = genresRecycler;
    this.ivBackground = ivBackground;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKidsMoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKidsMoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind receives the layout root; parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_kids_more_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKidsMoreDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.cast_recycler;
      HorizontalGridView castRecycler = ViewBindings.findChildViewById(rootView, id);
      if (castRecycler == null) {
        break missingId;
      }

      id = R.id.genres_recycler;
      HorizontalGridView genresRecycler = ViewBindings.findChildViewById(rootView, id);
      if (genresRecycler == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      return new ActivityKidsMoreDetailsBinding((ConstraintLayout) rootView, castRecycler,
          genresRecycler, ivBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
