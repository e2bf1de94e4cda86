/*
 * Gives typed access to the four views of R.layout.activity_cast, whose root must be a
 * ConstraintLayout. Both inflate overloads inflate the layout and pass it to bind, which can also
 * receive an already inflated view. bind finds each child in a fixed order and builds the instance
 * only when every lookup succeeds; otherwise it throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

public final class CastActivityBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView castImage;

  @NonNull
  public final VerticalGridView mediaGrid;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView englishNameText;

  private CastActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView castImage,
      @NonNull VerticalGridView mediaGrid, @NonNull TextView nameText,
      @NonNull TextView englishNameText) {
    this.rootView = rootView;
    this.castImage = castImage;
    this.mediaGrid = mediaGrid;
    this.nameText = nameText;
    this.englishNameText = englishNameText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. attachToParent may be true
    // only when parent is non-null, as addView is then called on it.
    View root = inflater.inflate(R.layout.activity_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_cast_image;
      ImageView castImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (castImage == null) {
        break missingId;
      }

      // The cast requires the view with R.id.rv_media to be a VerticalGridView; another type
      // throws ClassCastException rather than reaching the missing-view error below.
      id = R.id.rv_media;
      VerticalGridView mediaGrid = (VerticalGridView) ViewBindings.findChildViewById(rootView, id);
      if (mediaGrid == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_name_en;
      TextView englishNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (englishNameText == null) {
        break missingId;
      }

      return new CastActivityBinding((ConstraintLayout) rootView, castImage, mediaGrid, nameText,
          englishNameText);
    }
    // Reached only by a break, with id naming the first of the four ids whose lookup returned
    // null. getResourceName converts it to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
