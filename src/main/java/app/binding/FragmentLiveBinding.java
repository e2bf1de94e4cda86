/*
 * Gives typed access to the two RecyclerViews of the live fragment layout. inflate builds the
 * views, optionally adds the root to a parent, and passes the root to bind. bind finds both lists
 * by ID, requires the root to be a ConstraintLayout, and throws if either list is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

public final class FragmentLiveBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView channelsList;

  @NonNull
  public final RecyclerView liveCategoryList;

  /**
   * Private; bind is the sole caller and passes lists it has already checked, so both fields are
   * non-null.
   */
  private FragmentLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView channelsList, @NonNull RecyclerView liveCategoryList) {
    this.rootView = rootView;
    this.channelsList = channelsList;
    this.liveCategoryList = liveCategoryList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind; attaching, which
    // needs a non-null parent, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before rc_live_category, so when both are missing only rc_channels appears in the
      // exception message.
      id = R.id.rc_channels;
      RecyclerView channelsList = ViewBindings.findChildViewById(rootView, id);
      if (channelsList == null) {
        break missingId;
      }

      id = R.id.rc_live_category;
      RecyclerView liveCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (liveCategoryList == null) {
        break missingId;
      }

      return new FragmentLiveBinding((ConstraintLayout) rootView, channelsList, liveCategoryList);
    }
    // Reached only when a lookup broke out of the block, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
