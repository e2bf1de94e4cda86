/*
 * Collects the views of the activity_player layout into typed fields for the playback screen.
 * inflate builds the tree from the layout and passes its root to bind. bind checks sixteen ids one
 * after another and returns a filled instance only when all are present. Otherwise it throws with
 * the resource name of the first id that is absent. The instance is only a holder: nothing in it
 * reacts to the player or to clicks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

public final class ActivityPlayerBinding {
    private final ConstraintLayout rootView;

    public final TextView advertisementText;

    public final AppCompatImageView closeNextEpisodeIcon;

    public final FrameLayout playerFrame;

    public final ImageView fastForwardIcon;

    public final ImageView rewindIcon;

    public final LinearLayout operatorLayout;

    public final AppCompatImageView logoImage;

    public final AppCompatButton nextEpisodeButton;

    public final AppCompatButton skipTitrationButton;

    public final TextView descriptionText;

    public final TextView forwardTimeText;

    public final TextView operatorMessageText;

    public final TextView rewindTimeText;

    public final AppCompatTextView titleText;

    /**
     * Holds the media3 PlayerView found under video_view; this binding does not attach a player to
     * it.
     */
    public final PlayerView videoView;

    /**
     * Typed as a plain View, so callers need a cast to use any subclass method on it.
     */
    public final View pauseView;

    private ActivityPlayerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView advertisementText, @NonNull AppCompatImageView closeNextEpisodeIcon,
            @NonNull FrameLayout playerFrame, @NonNull ImageView fastForwardIcon,
            @NonNull ImageView rewindIcon, @NonNull LinearLayout operatorLayout,
            @NonNull AppCompatImageView logoImage, @NonNull AppCompatButton nextEpisodeButton,
            @NonNull AppCompatButton skipTitrationButton, @NonNull TextView descriptionText,
            @NonNull TextView forwardTimeText, @NonNull TextView operatorMessageText,
            @NonNull TextView rewindTimeText, @NonNull AppCompatTextView titleText,
            @NonNull PlayerView videoView, @NonNull View pauseView) {
        this.rootView = rootView;
        this.advertisementText = advertisementText;
        this.closeNextEpisodeIcon = closeNextEpisodeIcon;
        this.playerFrame = playerFrame;
        this.fastForwardIcon = fastForwardIcon;
        this.rewindIcon = rewindIcon;
        this.operatorLayout = operatorLayout;
        this.logoImage = logoImage;
        this.nextEpisodeButton = nextEpisodeButton;
        this.skipTitrationButton = skipTitrationButton;
        this.descriptionText = descriptionText;
        this.forwardTimeText = forwardTimeText;
        this.operatorMessageText = operatorMessageText;
        this.rewindTimeText = rewindTimeText;
        this.titleText = titleText;
        this.videoView = videoView;
        this.pauseView = pauseView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params; attaching
        // happens below, and only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlayerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // The sixteen lookups run in the order written, and the first null breaks to the throw
        // below. Example: if every view up to logo_img exists but nextEpisodeTxt does not, id is
        // R.id.nextEpisodeTxt when the block exits, and no later lookup runs.
        missingId: {
            id = R.id.advertisementTxt;
            TextView advertisementText = ViewBindings.findChildViewById(rootView, id);
            if (advertisementText == null) {
                break missingId;
            }

            id = R.id.closeNextEpisodeIv;
            // The generic findChildViewById result is cast to the local's type at this assignment.
            // A view of another class under this id throws ClassCastException here instead of
            // breaking to the missing-id error.
            AppCompatImageView closeNextEpisodeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeNextEpisodeIcon == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout playerFrame = ViewBindings.findChildViewById(rootView, id);
            if (playerFrame == null) {
                break missingId;
            }

            id = R.id.iv_fast_forward;
            ImageView fastForwardIcon = ViewBindings.findChildViewById(rootView, id);
            if (fastForwardIcon == null) {
                break missingId;
            }

            id = R.id.iv_rewind;
            ImageView rewindIcon = ViewBindings.findChildViewById(rootView, id);
            if (rewindIcon == null) {
                break missingId;
            }

            id = R.id.layout_operator;
            LinearLayout operatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (operatorLayout == null) {
                break missingId;
            }

            id = R.id.logo_img;
            AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.nextEpisodeTxt;
            AppCompatButton nextEpisodeButton = ViewBindings.findChildViewById(rootView, id);
            if (nextEpisodeButton == null) {
                break missingId;
            }

            id = R.id.skipTitrationTxt;
            AppCompatButton skipTitrationButton = ViewBindings.findChildViewById(rootView, id);
            if (skipTitrationButton == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.tv_forward_time;
            TextView forwardTimeText = ViewBindings.findChildViewById(rootView, id);
            if (forwardTimeText == null) {
                break missingId;
            }

            id = R.id.tv_operator_message;
            TextView operatorMessageText = ViewBindings.findChildViewById(rootView, id);
            if (operatorMessageText == null) {
                break missingId;
            }

            id = R.id.tv_rewind_time;
            TextView rewindTimeText = ViewBindings.findChildViewById(rootView, id);
            if (rewindTimeText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.video_view;
            PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.view_pause;
            // Any View subclass satisfies this lookup, since the local is declared as View.
            View pauseView = ViewBindings.findChildViewById(rootView, id);
            if (pauseView == null) {
                break missingId;
            }

            // The root cast comes last here, so a root of another type runs all sixteen lookups
            // before failing with ClassCastException.
            return new ActivityPlayerBinding((ConstraintLayout) rootView, advertisementText,
                    closeNextEpisodeIcon, playerFrame, fastForwardIcon, rewindIcon, operatorLayout,
                    logoImage, nextEpisodeButton, skipTitrationButton, descriptionText,
                    forwardTimeText, operatorMessageText, rewindTimeText, titleText, videoView,
                    pauseView);
        }
        // The NullPointerException message carries the full package:type/entry name of the missing
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
