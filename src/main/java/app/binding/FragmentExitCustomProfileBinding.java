/*
 * Inflates or wraps the sign-out question layout and exposes its two buttons; bind finds both or
 * throws, naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

/**
 * Holds the two buttons of the sign-out question (fragment_exit_custom_profile).
 */
public final class FragmentExitCustomProfileBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * keeps the user signed in
   */
  @NonNull
  public final AppCompatButton btnNo;

  /**
   * signs the user out
   */
  @NonNull
  public final AppCompatButton btnYes;

  /**
   * Only bind calls this, after both lookups returned non-null views.
   */
  private FragmentExitCustomProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNo, @NonNull AppCompatButton btnYes) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A non-null parent, even when not attached, supplies the layout parameters the inflated root
   * receives.
   */
  @NonNull
  public static FragmentExitCustomProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind receives the layout root; parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exit_custom_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExitCustomProfileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error with id
    // set to the failed lookup.
    missingId: {
      // btn_no is checked first, so when both buttons are absent the message names btn_no.
      id = R.id.btn_no;
      AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentExitCustomProfileBinding((ConstraintLayout) rootView, btnNo, btnYes);
    }
    // Resolves id to its package:id/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
