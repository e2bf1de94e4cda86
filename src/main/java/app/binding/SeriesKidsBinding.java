/*
 * Gathers the 14 child views of the activity_series_kids layout, plus its ConstraintLayout root,
 * into one object of final fields. Both inflate overloads expand that layout and pass the new root
 * to bind. bind searches the root for each ID in field order, casts each result and builds the
 * binding only when all 14 are found. A missing ID ends the search with a NullPointerException
 * naming it, and a wrong view class fails at that view's cast with ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

/**
 * View binding for activity_series_kids.
 */
public final class SeriesKidsBinding {

    /**
     * The root is taken from the view passed to bind, not looked up by ID, and it is read only
     * through getRoot.
     */
    @NonNull private final ConstraintLayout rootView;

    /**
     * The image fields are typed as plain ImageView, so bind accepts any ImageView subclass under
     * these six IDs.
     */
    @NonNull public final ImageView ivBackgroundCover;
    @NonNull public final ImageView ivBookmark;
    @NonNull public final ImageView ivComments;
    @NonNull public final ImageView ivDisLike;
    @NonNull public final ImageView ivLike;
    @NonNull public final ImageView ivPoster;

    /**
     * progressEpisodesLoading uses the same R.id constant as the progress bar in
     * SerieDetailBinding. Each bind searches only the root it is given, so the shared ID does not
     * mix the two layouts.
     */
    @NonNull public final ProgressBar progressEpisodesLoading;

    /**
     * rcEpisodes is a VerticalGridView, while rcSeasons and rcSimilar are HorizontalGridView. The
     * casts in bind must match these types exactly.
     */
    @NonNull public final VerticalGridView rcEpisodes;
    @NonNull public final HorizontalGridView rcSeasons;
    @NonNull public final HorizontalGridView rcSimilar;

    /**
     * tvDescription is a plain TextView, while tvSimilar, tvTitleFa and tvYear need an
     * AppCompatTextView in the layout.
     */
    @NonNull public final TextView tvDescription;
    @NonNull public final AppCompatTextView tvSimilar;
    @NonNull public final AppCompatTextView tvTitleFa;
    @NonNull public final AppCompatTextView tvYear;

    /**
     * The constructor is private and called only by bind, in field declaration order. Adding a
     * view means updating the field, this parameter, the assignment and bind together.
     */
    private SeriesKidsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBackgroundCover,
            @NonNull ImageView ivBookmark,
            @NonNull ImageView ivComments,
            @NonNull ImageView ivDisLike,
            @NonNull ImageView ivLike,
            @NonNull ImageView ivPoster,
            @NonNull ProgressBar progressEpisodesLoading,
            @NonNull VerticalGridView rcEpisodes,
            @NonNull HorizontalGridView rcSeasons,
            @NonNull HorizontalGridView rcSimilar,
            @NonNull TextView tvDescription,
            @NonNull AppCompatTextView tvSimilar,
            @NonNull AppCompatTextView tvTitleFa,
            @NonNull AppCompatTextView tvYear
    ) {
        this.rootView = rootView;
        this.ivBackgroundCover = ivBackgroundCover;
        this.ivBookmark = ivBookmark;
        this.ivComments = ivComments;
        this.ivDisLike = ivDisLike;
        this.ivLike = ivLike;
        this.ivPoster = ivPoster;
        this.progressEpisodesLoading = progressEpisodesLoading;
        this.rcEpisodes = rcEpisodes;
        this.rcSeasons = rcSeasons;
        this.rcSimilar = rcSimilar;
        this.tvDescription = tvDescription;
        this.tvSimilar = tvSimilar;
        this.tvTitleFa = tvTitleFa;
        this.tvYear = tvYear;
    }

    /**
     * Returns the same object bind received. When the binding came from inflate, that object is
     * the inflated activity_series_kids root.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be the root of activity_series_kids, or of a layout with the same IDs and view
     * classes. Its ConstraintLayout type is checked only at the final cast.
     */
    @NonNull
    public static SeriesKidsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID
        int id;
        missingId: {
            // id is set before each lookup, so a break leaves it on the ID that was not found.
            // Casting a null result is legal, so a miss reaches the null check rather than
            // throwing at the cast.
            id = R.id.iv_background_cover;
            ImageView ivBackgroundCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBackgroundCover == null) {
                break missingId;
            }
            id = R.id.iv_bookmark;
            ImageView ivBookmark = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBookmark == null) {
                break missingId;
            }
            id = R.id.iv_comments;
            ImageView ivComments = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivComments == null) {
                break missingId;
            }
            id = R.id.iv_dis_like;
            ImageView ivDisLike = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDisLike == null) {
                break missingId;
            }
            id = R.id.iv_like;
            ImageView ivLike = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }
            id = R.id.iv_poster;
            ImageView ivPoster = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPoster == null) {
                break missingId;
            }

            id = R.id.progress_episodes_loading;
            ProgressBar progressEpisodesLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressEpisodesLoading == null) {
                break missingId;
            }

            // These three grid casts need the exact leanback classes. A plain RecyclerView under
            // rc_episodes, rc_seasons or rc_similar fails with ClassCastException, not with the
            // missing-view message.
            id = R.id.rc_episodes;
            VerticalGridView rcEpisodes = (VerticalGridView) ViewBindings.findChildViewById(rootView, id);
            if (rcEpisodes == null) {
                break missingId;
            }
            id = R.id.rc_seasons;
            HorizontalGridView rcSeasons = (HorizontalGridView) ViewBindings.findChildViewById(rootView, id);
            if (rcSeasons == null) {
                break missingId;
            }
            id = R.id.rc_similar;
            HorizontalGridView rcSimilar = (HorizontalGridView) ViewBindings.findChildViewById(rootView, id);
            if (rcSimilar == null) {
                break missingId;
            }

            // The text lookups come last, so for example a layout lacking both iv_poster and
            // tv_year reports iv_poster.
            id = R.id.tv_description;
            TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }
            id = R.id.tv_similar;
            AppCompatTextView tvSimilar = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSimilar == null) {
                break missingId;
            }
            id = R.id.tv_title_fa;
            AppCompatTextView tvTitleFa = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleFa == null) {
                break missingId;
            }
            id = R.id.tv_year;
            AppCompatTextView tvYear = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            // This return is reached only after all 14 lookups succeed. The root is cast here,
            // after the children, so a root of the wrong type with every child present throws
            // ClassCastException.
            return new SeriesKidsBinding(
                    (ConstraintLayout) rootView,
                    ivBackgroundCover,
                    ivBookmark,
                    ivComments,
                    ivDisLike,
                    ivLike,
                    ivPoster,
                    progressEpisodesLoading,
                    rcEpisodes,
                    rcSeasons,
                    rcSimilar,
                    tvDescription,
                    tvSimilar,
                    tvTitleFa,
                    tvYear
            );
        }
        // getResourceName gives the failing ID in package:type/entry form. An ID that rootView's
        // Resources do not know throws Resources.NotFoundException before the NullPointerException
        // is built.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * This overload inflates with no parent and without attaching, so no LayoutParams are built
     * for the root until something adds it to a container.
     */
    @NonNull
    public static SeriesKidsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always receives false, so the inflated root is returned and the parent serves
     * only to build LayoutParams. When attachToParent is true, parent must be non-null, or addView
     * throws NullPointerException.
     */
    @NonNull
    public static SeriesKidsBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_series_kids, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after addView. A missing child therefore throws only after the view has
        // already been added to parent.
        return bind(view);
    }
}
