/*
 * Gathers the 37 child views of the activity_serie_detail layout, plus its RelativeLayout root,
 * into one object of final fields. Both inflate overloads expand that layout and pass the new root
 * to bind. bind searches the root for each ID in field order, casts each result to its field type
 * and constructs the binding only when every search succeeds. The first ID not found ends the
 * search and is reported in a NullPointerException. A view that is found but has the wrong class
 * fails sooner, with ClassCastException at its cast. Once built, the binding's fields are never
 * reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

/**
 * View binding for activity_serie_detail.
 */
public final class SerieDetailBinding {

    /**
     * The root is not looked up by ID. It is the view passed to bind, cast to RelativeLayout, and
     * it is read only through getRoot.
     */
    private final RelativeLayout rootView;

    /**
     * Every public field below is final and set once by the constructor to a view that bind has
     * already checked for null. Callers can therefore read them without null checks for as long as
     * they hold the binding.
     */
    public final ConstraintLayout clPlay;
    public final ConstraintLayout constraintLayout2;
    public final ConstraintLayout constraintLayout3;
    /**
     * Each image field is typed AppCompatImageView, so the view found under each of these IDs must
     * be that class or a subclass, or the matching cast in bind throws ClassCastException.
     */
    public final AppCompatImageView imgBookmark;
    public final AppCompatImageView imgComments;
    public final AppCompatImageView imgCoverBlur;
    public final ConstraintLayout imgCoverCly;

    public final AppCompatImageView imgDislike;
    public final AppCompatImageView imgLike;
    public final AppCompatImageView imgLine;
    public final AppCompatImageView imgMoviePlayer;
    public final AppCompatImageView imgNext;
    public final AppCompatImageView imgPlay;

    public final AppCompatImageView ivAgeMovieDetail;

    public final AppCompatImageView logo;

    /**
     * movieDetailCly is a ConstraintLayout and movieDetailFrame a FrameLayout. Like every other
     * field, both are required, so bind throws if either ID is absent.
     */
    public final ConstraintLayout movieDetailCly;
    public final FrameLayout movieDetailFrame;

    public final AppCompatTextView playTrailerTxt;
    /**
     * progressEpisodesLoading is typed as a plain ProgressBar, so only the base ProgressBar API is
     * available on it without a cast.
     */
    public final ProgressBar progressEpisodesLoading;

    /**
     * Three of the four grids are leanback HorizontalGridView and recyclerViewEpizode alone is a
     * VerticalGridView. Changing a grid's class in the layout means changing both the field type
     * here and the matching cast in bind.
     */
    public final HorizontalGridView recyclerViewCast;
    public final VerticalGridView recyclerViewEpizode;
    public final HorizontalGridView recyclerViewScreen;
    public final HorizontalGridView recyclerViewSimilar;

    /**
     * scrollView is the layout's NestedScrollView and, like the others, must exist under
     * scroll_view for bind to succeed.
     */
    public final NestedScrollView scrollView;

    public final AppCompatTextView textView3;
    public final AppCompatTextView tvCountry;

    public final AppCompatTextView tvDubbedMovieDetail;
    public final AppCompatTextView tvExclusive;
    /**
     * tvImdb is the only text field typed as plain TextView, so any TextView subclass in the
     * layout is accepted under tv_imdb. The other text fields need an AppCompatTextView.
     */
    public final TextView tvImdb;

    public final AppCompatTextView txtCast;
    public final AppCompatTextView txtDescriptionMovieDetail;
    public final AppCompatTextView txtGenreDetail;
    public final AppCompatTextView txtLike;
    public final AppCompatTextView txtPlay;
    public final AppCompatTextView txtTitleFaMovieDetail;

    public final AppCompatTextView txtViewRank;
    public final AppCompatTextView txtYearMovieDetail;

    /**
     * The constructor is private, and bind is its only caller, passing views in field declaration
     * order. Adding a view means changing the field, this parameter list, the assignments and
     * bind's lookup and argument list together, or the arguments shift onto the wrong fields.
     */
    private SerieDetailBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout clPlay,
            @NonNull ConstraintLayout constraintLayout2,
            @NonNull ConstraintLayout constraintLayout3,
            @NonNull AppCompatImageView imgBookmark,
            @NonNull AppCompatImageView imgComments,
            @NonNull AppCompatImageView imgCoverBlur,
            @NonNull ConstraintLayout imgCoverCly,
            @NonNull AppCompatImageView imgDislike,
            @NonNull AppCompatImageView imgLike,
            @NonNull AppCompatImageView imgLine,
            @NonNull AppCompatImageView imgMoviePlayer,
            @NonNull AppCompatImageView imgNext,
            @NonNull AppCompatImageView imgPlay,
            @NonNull AppCompatImageView ivAgeMovieDetail,
            @NonNull AppCompatImageView logo,
            @NonNull ConstraintLayout movieDetailCly,
            @NonNull FrameLayout movieDetailFrame,
            @NonNull AppCompatTextView playTrailerTxt,
            @NonNull ProgressBar progressEpisodesLoading,
            @NonNull HorizontalGridView recyclerViewCast,
            @NonNull VerticalGridView recyclerViewEpizode,
            @NonNull HorizontalGridView recyclerViewScreen,
            @NonNull HorizontalGridView recyclerViewSimilar,
            @NonNull NestedScrollView scrollView,
            @NonNull AppCompatTextView textView3,
            @NonNull AppCompatTextView tvCountry,
            @NonNull AppCompatTextView tvDubbedMovieDetail,
            @NonNull AppCompatTextView tvExclusive,
            @NonNull TextView tvImdb,
            @NonNull AppCompatTextView txtCast,
            @NonNull AppCompatTextView txtDescriptionMovieDetail,
            @NonNull AppCompatTextView txtGenreDetail,
            @NonNull AppCompatTextView txtLike,
            @NonNull AppCompatTextView txtPlay,
            @NonNull AppCompatTextView txtTitleFaMovieDetail,
            @NonNull AppCompatTextView txtViewRank,
            @NonNull AppCompatTextView txtYearMovieDetail
    ) {
        this.rootView = rootView;
        this.clPlay = clPlay;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.imgBookmark = imgBookmark;
        this.imgComments = imgComments;
        this.imgCoverBlur = imgCoverBlur;
        this.imgCoverCly = imgCoverCly;
        this.imgDislike = imgDislike;
        this.imgLike = imgLike;
        this.imgLine = imgLine;
        this.imgMoviePlayer = imgMoviePlayer;
        this.imgNext = imgNext;
        this.imgPlay = imgPlay;
        this.ivAgeMovieDetail = ivAgeMovieDetail;
        this.logo = logo;
        this.movieDetailCly = movieDetailCly;
        this.movieDetailFrame = movieDetailFrame;
        this.playTrailerTxt = playTrailerTxt;
        this.progressEpisodesLoading = progressEpisodesLoading;
        this.recyclerViewCast = recyclerViewCast;
        this.recyclerViewEpizode = recyclerViewEpizode;
        this.recyclerViewScreen = recyclerViewScreen;
        this.recyclerViewSimilar = recyclerViewSimilar;
        this.scrollView = scrollView;
        this.textView3 = textView3;
        this.tvCountry = tvCountry;
        this.tvDubbedMovieDetail = tvDubbedMovieDetail;
        this.tvExclusive = tvExclusive;
        this.tvImdb = tvImdb;
        this.txtCast = txtCast;
        this.txtDescriptionMovieDetail = txtDescriptionMovieDetail;
        this.txtGenreDetail = txtGenreDetail;
        this.txtLike = txtLike;
        this.txtPlay = txtPlay;
        this.txtTitleFaMovieDetail = txtTitleFaMovieDetail;
        this.txtViewRank = txtViewRank;
        this.txtYearMovieDetail = txtYearMovieDetail;
    }

    /**
     * Returns the same object bind was given. When the binding came from inflate, that object is
     * the freshly inflated layout root.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be the root of activity_serie_detail, or of a layout with the same IDs and
     * view classes. Its own RelativeLayout type is checked only by the cast at the end.
     */
    @NonNull
    public static SerieDetailBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID
        int id;
        // The labeled block is a single exit for all 37 checks: any break skips the return and
        // falls through to the throw, with id left at the ID that failed.
        missingId: {
            // Each cast runs before its null check, which is safe on a miss because casting null
            // succeeds in Java. A missing view therefore reaches the break rather than failing at
            // the cast.
            id = R.id.clPlay;
            ConstraintLayout clPlay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clPlay == null) {
                break missingId;
            }
            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }
            id = R.id.constraintLayout3;
            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout3 == null) {
                break missingId;
            }
            // A view found under the right ID but with the wrong class throws ClassCastException
            // here instead of the missing-view NullPointerException. For example, this happens
            // with a TextView placed under img_bookmark.
            id = R.id.img_bookmark;
            AppCompatImageView imgBookmark = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBookmark == null) {
                break missingId;
            }
            id = R.id.img_comments;
            AppCompatImageView imgComments = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgComments == null) {
                break missingId;
            }
            id = R.id.img_cover_blur;
            AppCompatImageView imgCoverBlur = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgCoverBlur == null) {
                break missingId;
            }
            id = R.id.img_cover_cly;
            ConstraintLayout imgCoverCly = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (imgCoverCly == null) {
                break missingId;
            }
            id = R.id.img_dislike;
            AppCompatImageView imgDislike = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgDislike == null) {
                break missingId;
            }
            id = R.id.img_like;
            AppCompatImageView imgLike = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgLike == null) {
                break missingId;
            }
            id = R.id.img_line;
            AppCompatImageView imgLine = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgLine == null) {
                break missingId;
            }
            id = R.id.img_movie_player;
            AppCompatImageView imgMoviePlayer = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgMoviePlayer == null) {
                break missingId;
            }
            id = R.id.img_next;
            AppCompatImageView imgNext = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgNext == null) {
                break missingId;
            }
            id = R.id.img_play;
            AppCompatImageView imgPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgPlay == null) {
                break missingId;
            }

            // Lookups follow field declaration order. In a layout lacking both iv_age_movie_detail
            // and txt_year_movie_detail, the message names iv_age_movie_detail.
            id = R.id.iv_age_movie_detail;
            AppCompatImageView ivAgeMovieDetail = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAgeMovieDetail == null) {
                break missingId;
            }
            id = R.id.logo;
            AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            // movie_detail_cly and movie_detail_frame are checked next, so their absence is
            // reported before any of the grids or text views.
            id = R.id.movie_detail_cly;
            ConstraintLayout movieDetailCly = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (movieDetailCly == null) {
                break missingId;
            }
            id = R.id.movie_detail_frame;
            FrameLayout movieDetailFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (movieDetailFrame == null) {
                break missingId;
            }
            id = R.id.playTrailerTxt;
            AppCompatTextView playTrailerTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (playTrailerTxt == null) {
                break missingId;
            }
            id = R.id.progress_episodes_loading;
            ProgressBar progressEpisodesLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressEpisodesLoading == null) {
                break missingId;
            }

            // HorizontalGridView and VerticalGridView both extend RecyclerView, but these casts
            // need the exact leanback class. A plain RecyclerView under any of these four IDs
            // fails with ClassCastException.
            id = R.id.recycler_view_cast;
            HorizontalGridView recyclerViewCast = (HorizontalGridView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCast == null) {
                break missingId;
            }
            // recycler_view_epizode is the one grid cast to VerticalGridView. Its neighbours are
            // cast to HorizontalGridView.
            id = R.id.recycler_view_epizode;
            VerticalGridView recyclerViewEpizode = (VerticalGridView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewEpizode == null) {
                break missingId;
            }
            id = R.id.recycler_view_screen;
            HorizontalGridView recyclerViewScreen = (HorizontalGridView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewScreen == null) {
                break missingId;
            }
            id = R.id.recycler_view_similar;
            HorizontalGridView recyclerViewSimilar = (HorizontalGridView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewSimilar == null) {
                break missingId;
            }

            // scroll_view must hold a NestedScrollView. A plain ScrollView under this ID fails the
            // cast, because the two classes are unrelated.
            id = R.id.scroll_view;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.textView3;
            AppCompatTextView textView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }
            id = R.id.tv_country;
            AppCompatTextView tvCountry = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCountry == null) {
                break missingId;
            }

            id = R.id.tv_dubbed_movie_detail;
            AppCompatTextView tvDubbedMovieDetail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDubbedMovieDetail == null) {
                break missingId;
            }
            id = R.id.tv_exclusive;
            AppCompatTextView tvExclusive = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvExclusive == null) {
                break missingId;
            }
            // tv_imdb is cast only to TextView, so unlike the AppCompatTextView casts around it,
            // this step accepts any TextView subclass.
            id = R.id.tv_imdb;
            TextView tvImdb = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvImdb == null) {
                break missingId;
            }

            // The remaining lookups are all AppCompatTextView casts. The first one that returns
            // null decides the reported ID.
            id = R.id.txt_cast;
            AppCompatTextView txtCast = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtCast == null) {
                break missingId;
            }
            id = R.id.txt_description_movie_detail;
            AppCompatTextView txtDescriptionMovieDetail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtDescriptionMovieDetail == null) {
                break missingId;
            }
            id = R.id.txt_genre_detail;
            AppCompatTextView txtGenreDetail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtGenreDetail == null) {
                break missingId;
            }
            id = R.id.txt_like;
            AppCompatTextView txtLike = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtLike == null) {
                break missingId;
            }
            id = R.id.txt_play;
            AppCompatTextView txtPlay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtPlay == null) {
                break missingId;
            }
            id = R.id.txt_title_fa_movie_detail;
            AppCompatTextView txtTitleFaMovieDetail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTitleFaMovieDetail == null) {
                break missingId;
            }

            id = R.id.txt_view_rank;
            AppCompatTextView txtViewRank = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtViewRank == null) {
                break missingId;
            }
            id = R.id.txt_year_movie_detail;
            AppCompatTextView txtYearMovieDetail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtYearMovieDetail == null) {
                break missingId;
            }

            // This return is reached only when all 37 lookups returned non-null. The root is cast
            // after the children, so a wrong root type with every child present throws
            // ClassCastException and not the missing-view message.
            return new SerieDetailBinding(
                    (RelativeLayout) rootView,
                    clPlay,
                    constraintLayout2,
                    constraintLayout3,
                    imgBookmark,
                    imgComments,
                    imgCoverBlur,
                    imgCoverCly,
                    imgDislike,
                    imgLike,
                    imgLine,
                    imgMoviePlayer,
                    imgNext,
                    imgPlay,
                    ivAgeMovieDetail,
                    logo,
                    movieDetailCly,
                    movieDetailFrame,
                    playTrailerTxt,
                    progressEpisodesLoading,
                    recyclerViewCast,
                    recyclerViewEpizode,
                    recyclerViewScreen,
                    recyclerViewSimilar,
                    scrollView,
                    textView3,
                    tvCountry,
                    tvDubbedMovieDetail,
                    tvExclusive,
                    tvImdb,
                    txtCast,
                    txtDescriptionMovieDetail,
                    txtGenreDetail,
                    txtLike,
                    txtPlay,
                    txtTitleFaMovieDetail,
                    txtViewRank,
                    txtYearMovieDetail
            );
        }
        // getResourceName resolves the failing ID to package:type/entry form. If rootView's
        // Resources do not know the ID, it throws Resources.NotFoundException before the
        // NullPointerException is built.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * This overload inflates with no parent and without attaching. With a null parent, the
     * inflater builds no LayoutParams from the root's layout attributes, so whoever adds the root
     * later supplies them.
     */
    @NonNull
    public static SerieDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always receives false, so it returns the inflated root and not the parent. The
     * root is attached with addView only when attachToParent is true, and that case requires a
     * non-null parent, or addView throws NullPointerException.
     */
    @NonNull
    public static SerieDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With a non-null parent and false, the inflater still derives LayoutParams for the root
        // from the parent, so a later addView keeps the layout's declared size.
        View view = inflater.inflate(R.layout.activity_serie_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after addView. If a child is missing, the inflated view has already been added
        // to parent when the NullPointerException is thrown.
        return bind(view);
    }
}
