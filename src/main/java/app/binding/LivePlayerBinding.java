/*
 * Binds the layout holding a single media3 PlayerView for live playback. inflate builds the
 * activity_live_player layout and passes its root to bind. bind finds the player by ID and wraps
 * it with the root, which must be a ConstraintLayout. If the player view is absent, bind throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

public final class LivePlayerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView livePlayer;

  private LivePlayerBinding(@NonNull ConstraintLayout rootView, @NonNull PlayerView livePlayer) {
    this.rootView = rootView;
    this.livePlayer = livePlayer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attaching off, so the root gets no parent layout parameters and must
   * be added to a view hierarchy by the caller.
   */
  @NonNull
  public static LivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_live_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup; a missing live_player is the sole way this bind fails apart from a root
      // that is not a ConstraintLayout.
      id = R.id.live_player;
      PlayerView livePlayer = ViewBindings.findChildViewById(rootView, id);
      if (livePlayer == null) {
        break missingId;
      }

      // Unchecked cast: a root of another type throws ClassCastException.
      return new LivePlayerBinding((ConstraintLayout) rootView, livePlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
