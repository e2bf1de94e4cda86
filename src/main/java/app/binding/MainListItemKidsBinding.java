/*
 * Binds one row layout that pairs a title text with a horizontal list of sub-items. inflate builds
 * main_list_item_kids and hands its root to bind. bind looks up the list and the title by ID,
 * casts the root to ConstraintLayout, and throws naming the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

public final class MainListItemKidsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * HorizontalGridView found under recycler_main_sub_item; it must be that type or a subclass for
   * the lookup in bind to succeed.
   */
  @NonNull
  public final HorizontalGridView subItemList;

  @NonNull
  public final AppCompatTextView titleText;

  private MainListItemKidsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalGridView subItemList, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.subItemList = subItemList;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainListItemKidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row root for bind, while parent, when
    // given, still supplies its layout parameters; attaching happens by hand below.
    View root = inflater.inflate(R.layout.main_list_item_kids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainListItemKidsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up before the title, so when both are missing only
      // recycler_main_sub_item is reported.
      id = R.id.recycler_main_sub_item;
      HorizontalGridView subItemList = ViewBindings.findChildViewById(rootView, id);
      if (subItemList == null) {
        break missingId;
      }

      id = R.id.txt_title_main_item;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a ConstraintLayout or the cast
      // throws.
      return new MainListItemKidsBinding((ConstraintLayout) rootView, subItemList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
