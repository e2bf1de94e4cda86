/*
 * Wraps the FrameLayout root of R.layout.item_unkown, which has no child views to look up; inflate
 * creates the layout and passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.fensadex.R;

public final class UnknownItemBinding {
  @NonNull
  private final FrameLayout rootView;

  private UnknownItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnknownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. addView runs only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_unkown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnknownItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException.
    return new UnknownItemBinding((FrameLayout) rootView);
  }
}
