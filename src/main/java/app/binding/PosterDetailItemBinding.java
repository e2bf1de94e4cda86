/*
 * Gives typed access to the title, image, date and text views of an already inflated row whose
 * root is a ConstraintLayout. Callers inflate the layout themselves and call bind, which looks up
 * the four children in order. It builds the binding only when all of them exist; otherwise it
 * throws, naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

/**
 * Holds the views of a notification row (item_notification).
 */
public final class PosterDetailItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * title
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * image
   */
  @NonNull
  public final ImageView ivPoster;

  /**
   * date
   */
  @NonNull
  public final TextView tvDate;

  /**
   * text
   */
  @NonNull
  public final TextView tvDescription;

  /**
   * Reachable only from bind, after each view was found.
   */
  private PosterDetailItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
      @NonNull ImageView ivPoster, @NonNull TextView tvDate, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivPoster = ivPoster;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterDetailItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The order is title, poster, date, description. If both tv_date and tv_description are
    // absent, only tv_date is reported, since the block stops at the first miss.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new PosterDetailItemBinding((ConstraintLayout) rootView, tvTitle, ivPoster, tvDate,
          tvDescription);
    }
    // The id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
