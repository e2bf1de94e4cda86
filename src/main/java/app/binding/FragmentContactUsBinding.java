/*
 * Wraps the contact-us layout: inflate builds the view tree and bind wraps an existing one,
 * checking only that the root is a ConstraintLayout since no child views are bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ir.fensadex.R;

/**
 * Holds the contact-us page (fragment_contact_us); it has no views the code looks up.
 */
public final class FragmentContactUsBinding {
  /**
   * The layout root, handed out by getRoot as the view to display.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentContactUsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind receives the layout root; parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    // addView with no index puts the page after any children parent already has.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // Rejects a null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout; otherwise binding always
    // succeeds.
    return new FragmentContactUsBinding((ConstraintLayout) rootView);
  }
}
