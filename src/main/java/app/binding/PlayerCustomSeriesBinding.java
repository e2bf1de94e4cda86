/*
 * Binds the series panel layout, which has a return button, two season-navigation arrows, a
 * seasons container and lists. inflate builds player_custom_series and passes its root to bind.
 * bind looks up all six children in a fixed order, casts the root to ConstraintLayout, and throws
 * naming the first ID it cannot find. All six public fields are final and set once by the private
 * constructor, which only bind calls.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

public final class PlayerCustomSeriesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * AppCompatButton found under btn_return_series, the first lookup in bind.
   */
  @NonNull
  public final AppCompatButton returnButton;

  /**
   * Found under iv_season_backward; seasonForwardImage below pairs with it under
   * iv_season_forward.
   */
  @NonNull
  public final AppCompatImageView seasonBackwardImage;

  @NonNull
  public final AppCompatImageView seasonForwardImage;

  /**
   * LinearLayout found under layout_seasons, separate from the seasonsList view found under
   * vgv_seasons.
   */
  @NonNull
  public final LinearLayout seasonsLayout;

  /**
   * Leanback HorizontalGridView found under vgv_episodes.
   */
  @NonNull
  public final HorizontalGridView episodesList;

  /**
   * Held as a general RecyclerView under vgv_seasons, so any RecyclerView subclass, leanback grids
   * included, satisfies the lookup.
   */
  @NonNull
  public final RecyclerView seasonsList;

  private PlayerCustomSeriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton returnButton, @NonNull AppCompatImageView seasonBackwardImage,
      @NonNull AppCompatImageView seasonForwardImage, @NonNull LinearLayout seasonsLayout,
      @NonNull HorizontalGridView episodesList, @NonNull RecyclerView seasonsList) {
    this.rootView = rootView;
    this.returnButton = returnButton;
    this.seasonBackwardImage = seasonBackwardImage;
    this.seasonForwardImage = seasonForwardImage;
    this.seasonsLayout = seasonsLayout;
    this.episodesList = episodesList;
    this.seasonsList = seasonsList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerCustomSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind gets the panel root rather than parent; the addView
    // below attaches it when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.player_custom_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerCustomSeriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First of six lookups done in field order; the first one to return null ends the search and
      // sets the ID in the message, for example a missing iv_season_forward is reported even if
      // vgv_episodes is also missing.
      id = R.id.btn_return_series;
      AppCompatButton returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      id = R.id.iv_season_backward;
      AppCompatImageView seasonBackwardImage = ViewBindings.findChildViewById(rootView, id);
      if (seasonBackwardImage == null) {
        break missingId;
      }

      id = R.id.iv_season_forward;
      AppCompatImageView seasonForwardImage = ViewBindings.findChildViewById(rootView, id);
      if (seasonForwardImage == null) {
        break missingId;
      }

      id = R.id.layout_seasons;
      LinearLayout seasonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (seasonsLayout == null) {
        break missingId;
      }

      // Assigning the lookup to HorizontalGridView means a view of an unrelated type under
      // vgv_episodes throws ClassCastException instead of reaching the missing-ID path.
      id = R.id.vgv_episodes;
      HorizontalGridView episodesList = ViewBindings.findChildViewById(rootView, id);
      if (episodesList == null) {
        break missingId;
      }

      // Last lookup; passing it means all six children were found.
      id = R.id.vgv_seasons;
      RecyclerView seasonsList = ViewBindings.findChildViewById(rootView, id);
      if (seasonsList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a different root type throws
      // ClassCastException.
      return new PlayerCustomSeriesBinding((ConstraintLayout) rootView, returnButton,
          seasonBackwardImage, seasonForwardImage, seasonsLayout, episodesList, seasonsList);
    }
    // Runs only after a break, so id is the first missing view's ID and is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
