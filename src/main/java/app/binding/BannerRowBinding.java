/*
 * Binds the item_banner_rc layout to a holder with its ConstraintLayout root and one horizontal
 * leanback grid list. inflate builds the tree and passes it to bind. bind looks up rc_banner under
 * the root and throws NullPointerException naming that id when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;

import ir.fensadex.R;
import androidx.viewbinding.ViewBindings;

public final class BannerRowBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * banner head list
   */
  @NonNull
  public final HorizontalGridView bannerList;

  private BannerRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalGridView bannerList) {
    this.rootView = rootView;
    this.bannerList = bannerList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the row root for bind. When attachToParent is
    // true, the root is added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_banner_rc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.rc_banner;
      HorizontalGridView bannerList = (HorizontalGridView) ViewBindings.findChildViewById(rootView, id);
      if (bannerList == null) {
        break missingId;
      }

      return new BannerRowBinding((ConstraintLayout) rootView, bannerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
