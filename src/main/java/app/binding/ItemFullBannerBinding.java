/*
 * Inflates or wraps the full-width banner layout, a FrameLayout holding one image view, and
 * exposes that image; bind throws if the image is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

/**
 * Holds the image of a full-width kids banner (item_full_banner).
 */
public final class ItemFullBannerBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * banner image
   */
  @NonNull
  public final AppCompatImageView ivFullBanner;

  /**
   * Reachable only through bind, once the image view was found.
   */
  private ItemFullBannerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivFullBanner) {
    this.rootView = rootView;
    this.ivFullBanner = ivFullBanner;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind receives the layout root; parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_full_banner, parent, false);
    // addView with no index places the banner after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Labelled block: a null lookup breaks out to the error lines with id still set, skipping the
    // return.
    missingId: {
      id = R.id.iv_full_banner;
      AppCompatImageView ivFullBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivFullBanner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemFullBannerBinding((FrameLayout) rootView, ivFullBanner);
    }
    // Names the missing id by its resource name, e.g. ending in id/iv_full_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
