/*
 * Binds the activity_movie_detail_kids layout to typed fields for a title detail screen. It covers
 * a play area, cover and poster images, like, dislike, bookmark and comment icons, a horizontal
 * list of similar titles, and title, year and description texts. inflate builds the tree and
 * passes it to bind. bind resolves fourteen ids in order, returning the instance or throwing with
 * the first missing id. The class name and the layout name differ, so the layout is found by
 * resource id, not by this class's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

public final class MovieDetailKidsBinding {
    private final ConstraintLayout rootView;

    /**
     * Unlike the contentLayout fields elsewhere, this ConstraintLayout is a child found by the
     * clPlay id, not the root itself.
     */
    public final ConstraintLayout playContainer;

    public final AppCompatImageView playImage;

    public final ImageView backgroundCover;

    public final ImageView bookmarkIcon;

    public final ImageView commentsIcon;

    public final ImageView dislikeIcon;

    public final ImageView likeIcon;

    public final ImageView posterImage;

    /**
     * A leanback HorizontalGridView for similar titles; bind sets no adapter.
     */
    public final HorizontalGridView similarList;

    public final TextView descriptionText;

    public final AppCompatTextView similarTitle;

    public final AppCompatTextView titleFaText;

    public final AppCompatTextView yearText;

    public final AppCompatTextView playText;

    private MovieDetailKidsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout playContainer, @NonNull AppCompatImageView playImage,
            @NonNull ImageView backgroundCover, @NonNull ImageView bookmarkIcon,
            @NonNull ImageView commentsIcon, @NonNull ImageView dislikeIcon,
            @NonNull ImageView likeIcon, @NonNull ImageView posterImage,
            @NonNull HorizontalGridView similarList, @NonNull TextView descriptionText,
            @NonNull AppCompatTextView similarTitle, @NonNull AppCompatTextView titleFaText,
            @NonNull AppCompatTextView yearText, @NonNull AppCompatTextView playText) {
        this.rootView = rootView;
        this.playContainer = playContainer;
        this.playImage = playImage;
        this.backgroundCover = backgroundCover;
        this.bookmarkIcon = bookmarkIcon;
        this.commentsIcon = commentsIcon;
        this.dislikeIcon = dislikeIcon;
        this.likeIcon = likeIcon;
        this.posterImage = posterImage;
        this.similarList = similarList;
        this.descriptionText = descriptionText;
        this.similarTitle = similarTitle;
        this.titleFaText = titleFaText;
        this.yearText = yearText;
        this.playText = playText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MovieDetailKidsBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: no container layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MovieDetailKidsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params; adding to it happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_movie_detail_kids, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MovieDetailKidsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // The fourteen lookups run top to bottom, and the first null leaves this block with id
        // still set. Example: if every image icon resolves but rc_similar does not, the message
        // names rc_similar, and the five text lookups after it never run.
        missingId: {
            id = R.id.clPlay;
            // The generic lookup is cast to ConstraintLayout on assignment. Another view type
            // under clPlay throws ClassCastException instead of the missing-id error.
            ConstraintLayout playContainer = ViewBindings.findChildViewById(rootView, id);
            if (playContainer == null) {
                break missingId;
            }

            id = R.id.img_play;
            AppCompatImageView playImage = ViewBindings.findChildViewById(rootView, id);
            if (playImage == null) {
                break missingId;
            }

            id = R.id.iv_background_cover;
            ImageView backgroundCover = ViewBindings.findChildViewById(rootView, id);
            if (backgroundCover == null) {
                break missingId;
            }

            id = R.id.iv_bookmark;
            ImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkIcon == null) {
                break missingId;
            }

            id = R.id.iv_comments;
            ImageView commentsIcon = ViewBindings.findChildViewById(rootView, id);
            if (commentsIcon == null) {
                break missingId;
            }

            id = R.id.iv_dis_like;
            // The dislike icon is looked up under the id iv_dis_like.
            ImageView dislikeIcon = ViewBindings.findChildViewById(rootView, id);
            if (dislikeIcon == null) {
                break missingId;
            }

            id = R.id.iv_like;
            ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
            if (likeIcon == null) {
                break missingId;
            }

            id = R.id.iv_poster;
            ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
            if (posterImage == null) {
                break missingId;
            }

            id = R.id.rc_similar;
            HorizontalGridView similarList = ViewBindings.findChildViewById(rootView, id);
            if (similarList == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.tv_similar;
            AppCompatTextView similarTitle = ViewBindings.findChildViewById(rootView, id);
            if (similarTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_fa;
            AppCompatTextView titleFaText = ViewBindings.findChildViewById(rootView, id);
            if (titleFaText == null) {
                break missingId;
            }

            id = R.id.tv_year;
            AppCompatTextView yearText = ViewBindings.findChildViewById(rootView, id);
            if (yearText == null) {
                break missingId;
            }

            id = R.id.txt_play;
            AppCompatTextView playText = ViewBindings.findChildViewById(rootView, id);
            if (playText == null) {
                break missingId;
            }

            // The root cast runs only after all fourteen lookups succeed; a root of another type
            // fails here.
            return new MovieDetailKidsBinding((ConstraintLayout) rootView, playContainer, playImage,
                    backgroundCover, bookmarkIcon, commentsIcon, dislikeIcon, likeIcon, posterImage,
                    similarList, descriptionText, similarTitle, titleFaText, yearText, playText);
        }
        // The exception message carries the package:type/entry name of the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
