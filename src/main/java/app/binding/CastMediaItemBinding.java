/*
 * Wraps the item_cast_media layout, whose root is a LinearLayout. It exposes a poster image,
 * dubbing and series icons, an inner ConstraintLayout, year and name texts and a plain shadow
 * view. inflate produces the tree and forwards its root to bind, and bind can also be applied to a
 * row view created elsewhere. Seven ids are resolved one after another, and the holder is built
 * only when all are present; otherwise a NullPointerException names the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ir.fensadex.R;
import androidx.viewbinding.ViewBindings;

public final class CastMediaItemBinding {
  /**
   * The LinearLayout root passed to bind, which getRoot returns. A root of any other class fails
   * the cast in bind with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * movie poster
   */
  @NonNull
  public final AppCompatImageView posterImage;

  /**
   * dubbing
   */
  @NonNull
  public final AppCompatImageView dubbingIcon;

  /**
   * series
   */
  @NonNull
  public final AppCompatImageView seriesIcon;

  /**
   * main layout
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * year
   */
  @NonNull
  public final AppCompatTextView yearText;

  /**
   * name
   */
  @NonNull
  public final AppCompatTextView movieNameText;

  /**
   * shadow
   */
  @NonNull
  public final View shadowView;

  private CastMediaItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView posterImage, @NonNull AppCompatImageView dubbingIcon,
      @NonNull AppCompatImageView seriesIcon, @NonNull ConstraintLayout mainLayout,
      @NonNull AppCompatTextView yearText, @NonNull AppCompatTextView movieNameText,
      @NonNull View shadowView) {
    this.rootView = rootView;
    this.posterImage = posterImage;
    this.dubbingIcon = dubbingIcon;
    this.seriesIcon = seriesIcon;
    this.mainLayout = mainLayout;
    this.yearText = yearText;
    this.movieNameText = movieNameText;
    this.shadowView = shadowView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root itself, which bind requires. The addView
    // below runs only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cast_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastMediaItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.img_poster;
      AppCompatImageView posterImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.ivDubbing;
      AppCompatImageView dubbingIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dubbingIcon == null) {
        break missingId;
      }

      id = R.id.ivSeries;
      AppCompatImageView seriesIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (seriesIcon == null) {
        break missingId;
      }

      id = R.id.mainCly;
      ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tvYear;
      AppCompatTextView yearText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      id = R.id.txt_movie_name;
      AppCompatTextView movieNameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (movieNameText == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      // Kept as a plain View with no cast, so a view of any class carrying view_shadow satisfies
      // this lookup.
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      return new CastMediaItemBinding((LinearLayout) rootView, posterImage, dubbingIcon,
          seriesIcon, mainLayout, yearText, movieNameText, shadowView);
    }
    // id still holds the failed lookup. For example, when only tvYear is absent, the four earlier
    // lookups succeed and the message names tvYear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
