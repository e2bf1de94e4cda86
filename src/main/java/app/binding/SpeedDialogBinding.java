/*
 * Binds the speed dialog layout: a text view, a RecyclerView and a plain View used as a divider,
 * all under a ConstraintLayout root. inflate always inflates without attaching, adds the root to
 * parent only when asked, then calls bind. bind looks the three children up in a fixed order and
 * stops at the first one not found, turning its ID into a resource name for the
 * NullPointerException message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

/** Layout binding for resource 'dialog_speed.xml'. */
public final class SpeedDialogBinding {

  private final ConstraintLayout rootView;

  public final TextView playSpeedText;

  public final RecyclerView speedRecyclerView;

  public final View divider;

  private SpeedDialogBinding(ConstraintLayout rootView, TextView playSpeedText,
      RecyclerView speedRecyclerView, View divider) {
    this.rootView = rootView;
    this.playSpeedText = playSpeedText;
    this.speedRecyclerView = speedRecyclerView;
    this.divider = divider;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SpeedDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    final android.view.View root = inflater.inflate(R.layout.dialog_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpeedDialogBinding bind(android.view.View rootView) {
    final int missingId;
    missingId: {
      // Field names differ from the IDs: playSpeedText comes from playSpeed, speedRecyclerView
      // from speed_rv and divider from view.
      final TextView playSpeedText = ViewBindings.findChildViewById(rootView, R.id.playSpeed);
      if (playSpeedText == null) {
        missingId = R.id.playSpeed;
        break missingId;
      }

      final RecyclerView speedRecyclerView = ViewBindings.findChildViewById(rootView, R.id.speed_rv);
      if (speedRecyclerView == null) {
        missingId = R.id.speed_rv;
        break missingId;
      }

      // divider is typed as plain View, so a widget of any class with this ID satisfies the
      // lookup.
      final View divider = ViewBindings.findChildViewById(rootView, R.id.view);
      if (divider == null) {
        missingId = R.id.view;
        break missingId;
      }

      return new SpeedDialogBinding((ConstraintLayout) rootView, playSpeedText, speedRecyclerView,
          divider);
    }
    final java.lang.String resourceName = rootView.getResources().getResourceName(missingId);
    throw new java.lang.NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
