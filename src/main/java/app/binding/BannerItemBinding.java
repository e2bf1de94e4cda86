/*
 * Holds typed references to the banner list item's views. inflate builds the view tree from the
 * layout and hands it to bind. bind looks up each required child by ID, then either builds the
 * binding or throws a NullPointerException naming the first ID it could not find. The root must be
 * a ConstraintLayout, and getRoot and the container field both return that same root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

/** Layout binding for resource 'item_banner_list.xml'. */
public final class BannerItemBinding {

  private final ConstraintLayout rootView;

  public final CardView card;

  public final ConstraintLayout container;

  public final AppCompatImageView image;

  private BannerItemBinding(ConstraintLayout rootView, CardView card, ConstraintLayout container,
      AppCompatImageView image) {
    this.rootView = rootView;
    this.card = card;
    this.container = container;
    this.image = image;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false so that parent only supplies layout parameters, then adds
   * the view itself; passing true therefore needs a non-null parent.
   */
  public static BannerItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    final android.view.View root = inflater.inflate(R.layout.item_banner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BannerItemBinding bind(android.view.View rootView) {
    final int missingId;
    missingId: {
      final CardView card = ViewBindings.findChildViewById(rootView, R.id.cardView);
      if (card == null) {
        missingId = R.id.cardView;
        break missingId;
      }

      // No lookup happens here: container is the root cast again, so it is the same object getRoot
      // returns, and a root of another class throws ClassCastException before the image is
      // checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      final AppCompatImageView image = ViewBindings.findChildViewById(rootView, R.id.img_view);
      if (image == null) {
        missingId = R.id.img_view;
        break missingId;
      }

      return new BannerItemBinding((ConstraintLayout) rootView, card, container, image);
    }
    final java.lang.String resourceName = rootView.getResources().getResourceName(missingId);
    throw new java.lang.NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
