/*
 * Wraps a view that is itself a TextView and exposes it through getRoot; there are no child views
 * to look up.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TextViewRootBinding {
  @NonNull
  private final TextView rootView;

  private TextViewRootBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewRootBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new TextViewRootBinding((TextView) rootView);
  }
}
