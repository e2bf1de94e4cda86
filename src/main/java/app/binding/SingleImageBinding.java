/*
 * Wraps a view that is itself an ImageView, so the root and image fields hold the same object;
 * there is no inflate step, only bind, which rejects null with the parameter name.
 */
package app.binding;

import android.widget.ImageView;

/** Binding whose root view is a single ImageView. */
public final class SingleImageBinding {

  private final ImageView rootView;

  public final ImageView image;

  private SingleImageBinding(ImageView rootView, ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  public static SingleImageBinding bind(android.view.View rootView) {
    if (rootView == null) {
      throw new java.lang.NullPointerException("rootView");
    }

    return new SingleImageBinding((ImageView) rootView, (ImageView) rootView);
  }
}
