/*
 * Wraps a movie card row: a CardView, the content layout, a duration badge with its background,
 * play, poster and watched icons, and the movie name. bind takes an already inflated root,
 * resolves six ids under it in order and treats the root itself as the content layout. The holder
 * is built only when every lookup succeeds; otherwise a NullPointerException names the first id
 * that was absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ir.fensadex.R;
import androidx.viewbinding.ViewBindings;

public final class MovieCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Always the same object as the private root, because bind assigns the cast root to it. Changes
   * made through this field affect the card root itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * duration background
   */
  @NonNull
  public final View durationBgView;

  /**
   * duration text
   */
  @NonNull
  public final TextView durationText;

  /**
   * video play icon
   */
  @NonNull
  public final ImageView playIcon;

  /**
   * poster image
   */
  @NonNull
  public final ImageView posterImage;

  /**
   * user watch icon
   */
  @NonNull
  public final ImageView watchedIcon;

  /**
   * movie name
   */
  @NonNull
  public final AppCompatTextView movieNameText;

  private MovieCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout contentLayout, @NonNull View durationBgView,
      @NonNull TextView durationText, @NonNull ImageView playIcon, @NonNull ImageView posterImage,
      @NonNull ImageView watchedIcon, @NonNull AppCompatTextView movieNameText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.durationBgView = durationBgView;
    this.durationText = durationText;
    this.playIcon = playIcon;
    this.posterImage = posterImage;
    this.watchedIcon = watchedIcon;
    this.movieNameText = movieNameText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.cardView3;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // No lookup here: the root view is reused as the content layout. This step cannot take the
      // missing-id path, but a root that is not a ConstraintLayout throws ClassCastException at
      // this cast.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.durationBgView;
      // Kept as a plain View without a cast, so a view of any class under durationBgView is
      // accepted.
      View durationBgView = ViewBindings.findChildViewById(rootView, id);
      if (durationBgView == null) {
        break missingId;
      }

      id = R.id.durationTxt;
      TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView playIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.img_poster;
      ImageView posterImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.isWatchedImg;
      ImageView watchedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (watchedIcon == null) {
        break missingId;
      }

      id = R.id.txt_movie_name;
      AppCompatTextView movieNameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (movieNameText == null) {
        break missingId;
      }

      return new MovieCardBinding((ConstraintLayout) rootView, cardView, contentLayout,
          durationBgView, durationText, playIcon, posterImage, watchedIcon, movieNameText);
    }
    // id is the failed lookup. For example, if img_play is absent, cardView3, durationBgView and
    // durationTxt have resolved and the message names img_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
