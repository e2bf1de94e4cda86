/*
 * Wraps an already inflated key layout whose root is a FrameLayout; there is no inflate here, so
 * the caller inflates the layout and passes its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

/**
 * Holds the label of a number-pad key (item_number_keyboard).
 */
public final class ItemAlphabetBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * key label
   */
  @NonNull
  public final AppCompatTextView txtItemAlphabet;

  private ItemAlphabetBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView txtItemAlphabet) {
    this.rootView = rootView;
    this.txtItemAlphabet = txtItemAlphabet;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlphabetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The only required child; if missing, bind throws NullPointerException naming
      // txt_item_alphabet.
      id = R.id.txt_item_alphabet;
      AppCompatTextView txtItemAlphabet = ViewBindings.findChildViewById(rootView, id);
      if (txtItemAlphabet == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a FrameLayout, e.g. when a
      // different layout's root is given.
      return new ItemAlphabetBinding((FrameLayout) rootView, txtItemAlphabet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
