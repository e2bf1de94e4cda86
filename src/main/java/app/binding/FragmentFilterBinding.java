/*
 * Inflates or wraps the filter dialog layout and exposes its return and retry buttons, list, title
 * and error text. bind finds the five children in a fixed order and throws on the first missing
 * one, so every field is non-null once an instance exists; inflate just adds inflation and
 * optional attachment in front of bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

/**
 * Holds the views of the search filter dialog (fragment_filter).
 */
public final class FragmentFilterBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * closes the dialog
   */
  @NonNull
  public final AppCompatButton btnReturn;

  /**
   * reloads after an error
   */
  @NonNull
  public final AppCompatButton btnTryAgain;

  /**
   * genres or countries
   */
  @NonNull
  public final RecyclerView rcFilter;

  /**
   * dialog title
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * error message
   */
  @NonNull
  public final TextView txtViewError;

  /**
   * Private; bind is the only caller and passes views in this parameter order.
   */
  private FragmentFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnReturn, @NonNull AppCompatButton btnTryAgain,
      @NonNull RecyclerView rcFilter, @NonNull TextView tvTitle, @NonNull TextView txtViewError) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.btnTryAgain = btnTryAgain;
    this.rcFilter = rcFilter;
    this.tvTitle = tvTitle;
    this.txtViewError = txtViewError;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind receives the layout root; parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    // Attaching happens after inflation and before bind, so bind sees the same root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each break leaves this labelled block early, skipping the constructor call and reaching the
    // error code with id holding the missing view's id.
    missingId: {
      id = R.id.btn_return;
      AppCompatButton btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_try_again;
      AppCompatButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.rc_filter;
      RecyclerView rcFilter = ViewBindings.findChildViewById(rootView, id);
      if (rcFilter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title and txt_view_error are bound as plain TextView, so any TextView subclass in the
      // layout fits; a view of another class throws ClassCastException here.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_view_error;
      TextView txtViewError = ViewBindings.findChildViewById(rootView, id);
      if (txtViewError == null) {
        break missingId;
      }

      // Runs only after all five lookups succeeded.
      return new FragmentFilterBinding((ConstraintLayout) rootView, btnReturn, btnTryAgain,
          rcFilter, tvTitle, txtViewError);
    }
    // The failed id is turned into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
