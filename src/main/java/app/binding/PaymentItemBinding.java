/*
 * Wraps a view already inflated from a payment row layout and gives typed access to its title,
 * price, poster, date and status views. There is no inflate method, so the caller inflates the
 * layout and passes its root to bind. bind checks every child in turn and either builds the
 * binding or throws, naming the first missing id.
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
 * Holds the views of a payment history row (item_payment_history).
 */
public final class PaymentItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * purchase title
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * final price
   */
  @NonNull
  public final TextView tvDescription;

  /**
   * poster
   */
  @NonNull
  public final ImageView ivPoster;

  /**
   * payment date
   */
  @NonNull
  public final TextView tvDate;

  /**
   * success or failure
   */
  @NonNull
  public final TextView tvPaymentStatus;

  /**
   * Private, so every instance comes from bind with all views already found.
   */
  private PaymentItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvDescription, @NonNull ImageView ivPoster, @NonNull TextView tvDate,
      @NonNull TextView tvPaymentStatus) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.ivPoster = ivPoster;
    this.tvDate = tvDate;
    this.tvPaymentStatus = tvPaymentStatus;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in field order; the first absent view ends the block, and id then names it in
    // the exception.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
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

      id = R.id.tv_payment_status;
      TextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException at this
      // cast.
      return new PaymentItemBinding((ConstraintLayout) rootView, tvTitle, tvDescription, ivPoster,
          tvDate, tvPaymentStatus);
    }
    // Reached only through a break, so id is always the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
