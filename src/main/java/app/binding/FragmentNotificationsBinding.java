/*
 * Binds the notifications fragment layout to a vertical list and a text view meant for the empty
 * state. inflate builds the view tree, optionally attaches it to a parent, and passes the root to
 * bind. bind looks up both children by ID, casts the root to ConstraintLayout, and throws if
 * either child is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

public final class FragmentNotificationsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Leanback VerticalGridView found under rc_notifications; it must be that type or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final VerticalGridView notificationsList;

  /**
   * Found under tv_empty_notification as a plain TextView, so any TextView subclass is accepted.
   */
  @NonNull
  public final TextView emptyText;

  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalGridView notificationsList, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.notificationsList = notificationsList;
    this.emptyText = emptyText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout root rather than parent; a
    // non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rc_notifications;
      VerticalGridView notificationsList = ViewBindings.findChildViewById(rootView, id);
      if (notificationsList == null) {
        break missingId;
      }

      // Checked only after rc_notifications is found, so the error message names whichever of the
      // two comes first in this order.
      id = R.id.tv_empty_notification;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new FragmentNotificationsBinding((ConstraintLayout) rootView, notificationsList,
          emptyText);
    }
    // id still holds the ID of the lookup that returned null, turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
