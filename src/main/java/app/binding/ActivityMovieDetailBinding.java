/*
 * Holds typed references to the views of the movie detail screen so callers reach them without
 * repeated ID lookups. Instances come only from the static inflate overloads or from bind. inflate
 * turns the layout resource into a view tree and hands its root to bind. bind looks up thirty-four
 * child views by ID and passes them, with the root, to the private constructor. Every public field
 * is final and non-null once built. A layout lacking any expected ID makes bind throw rather than
 * return a partial object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

/**
 * Immutable holder: all references are fixed at construction and nothing here changes them later.
 */
public final class ActivityMovieDetailBinding {
  /**
   * Top-level view given to bind, kept private and exposed through getRoot; typed as
   * RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to the view with ID clPlay; it is the first lookup in bind, so a layout missing it fails
   * before any other ID is checked.
   */
  @NonNull
  public final ConstraintLayout playContainer;

  /**
   * Bound to constraintLayout2, the second lookup in bind.
   */
  @NonNull
  public final ConstraintLayout layout2;

  /**
   * Bound to constraintLayout3, checked right after constraintLayout2.
   */
  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final AppCompatTextView expireTimeText;

  /**
   * Bound to img_bookmark_not_selected; only this view is held, with no second image under a
   * related ID.
   */
  @NonNull
  public final AppCompatImageView bookmarkNotSelectedImage;

  @NonNull
  public final AppCompatImageView commentsImage;

  @NonNull
  public final AppCompatImageView coverBlurImage;

  /**
   * Looked up under img_cover_cly but held as a ConstraintLayout, so the view with that ID must be
   * a ConstraintLayout or a subclass.
   */
  @NonNull
  public final ConstraintLayout coverLayout;

  @NonNull
  public final AppCompatImageView dislikeImage;

  @NonNull
  public final AppCompatImageView likeImage;

  @NonNull
  public final AppCompatImageView moviePlayerImage;

  @NonNull
  public final AppCompatImageView playImage;

  @NonNull
  public final AppCompatImageView ageImage;

  @NonNull
  public final AppCompatImageView logoImage;

  /**
   * Bound to movie_detail_cly, a ConstraintLayout, while movieDetailFrame below is bound to
   * movie_detail_frame as a FrameLayout.
   */
  @NonNull
  public final ConstraintLayout movieDetailLayout;

  @NonNull
  public final FrameLayout movieDetailFrame;

  @NonNull
  public final AppCompatTextView playTrailerText;

  /**
   * Held as a leanback HorizontalGridView although its ID is recycler_view_cast; screenList and
   * similarList pair their recycler_view_ IDs with the same type.
   */
  @NonNull
  public final HorizontalGridView castList;

  @NonNull
  public final HorizontalGridView screenList;

  @NonNull
  public final HorizontalGridView similarList;

  /**
   * Bound to the view with ID textView3.
   */
  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatTextView countryText;

  @NonNull
  public final AppCompatTextView dubbedText;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatTextView exclusiveText;

  /**
   * Declared as a plain TextView, unlike the AppCompatTextView fields around it, so any TextView
   * subclass under tv_imdb satisfies the lookup.
   */
  @NonNull
  public final TextView imdbText;

  @NonNull
  public final AppCompatTextView castText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView genreText;

  @NonNull
  public final AppCompatTextView likeText;

  @NonNull
  public final AppCompatTextView playText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Bound to txt_view_rank; yearText below is the last of the thirty-four lookups.
   */
  @NonNull
  public final AppCompatTextView viewRankText;

  @NonNull
  public final AppCompatTextView yearText;

  /**
   * Private, so bind is its sole caller and passes only views it has already checked for null; it
   * just stores references and does no lookups of its own.
   */
  private ActivityMovieDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout playContainer, @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout layout3, @NonNull AppCompatTextView expireTimeText,
      @NonNull AppCompatImageView bookmarkNotSelectedImage,
      @NonNull AppCompatImageView commentsImage, @NonNull AppCompatImageView coverBlurImage,
      @NonNull ConstraintLayout coverLayout, @NonNull AppCompatImageView dislikeImage,
      @NonNull AppCompatImageView likeImage, @NonNull AppCompatImageView moviePlayerImage,
      @NonNull AppCompatImageView playImage, @NonNull AppCompatImageView ageImage,
      @NonNull AppCompatImageView logoImage, @NonNull ConstraintLayout movieDetailLayout,
      @NonNull FrameLayout movieDetailFrame, @NonNull AppCompatTextView playTrailerText,
      @NonNull HorizontalGridView castList, @NonNull HorizontalGridView screenList,
      @NonNull HorizontalGridView similarList, @NonNull AppCompatTextView headerText,
      @NonNull AppCompatTextView countryText, @NonNull AppCompatTextView dubbedText,
      @NonNull AppCompatTextView durationText, @NonNull AppCompatTextView exclusiveText,
      @NonNull TextView imdbText, @NonNull AppCompatTextView castText,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView genreText,
      @NonNull AppCompatTextView likeText, @NonNull AppCompatTextView playText,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView viewRankText,
      @NonNull AppCompatTextView yearText) {
    this.rootView = rootView;
    this.playContainer = playContainer;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.expireTimeText = expireTimeText;
    this.bookmarkNotSelectedImage = bookmarkNotSelectedImage;
    this.commentsImage = commentsImage;
    this.coverBlurImage = coverBlurImage;
    this.coverLayout = coverLayout;
    this.dislikeImage = dislikeImage;
    this.likeImage = likeImage;
    this.moviePlayerImage = moviePlayerImage;
    this.playImage = playImage;
    this.ageImage = ageImage;
    this.logoImage = logoImage;
    this.movieDetailLayout = movieDetailLayout;
    this.movieDetailFrame = movieDetailFrame;
    this.playTrailerText = playTrailerText;
    this.castList = castList;
    this.screenList = screenList;
    this.similarList = similarList;
    this.headerText = headerText;
    this.countryText = countryText;
    this.dubbedText = dubbedText;
    this.durationText = durationText;
    this.exclusiveText = exclusiveText;
    this.imdbText = imdbText;
    this.castText = castText;
    this.descriptionText = descriptionText;
    this.genreText = genreText;
    this.likeText = likeText;
    this.playText = playText;
    this.titleText = titleText;
    this.viewRankText = viewRankText;
    this.yearText = yearText;
  }

  /**
   * Returns the view passed to bind; when the binding came from inflate this is the inflated
   * layout root, never the parent.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; without a parent the inflater does not build layout
   * parameters for the root, so the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static ActivityMovieDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the movie detail layout and binds it; parent may be null only when attachToParent is
   * false.
   */
  @NonNull
  public static ActivityMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted: with true the inflater would return the
    // parent instead of the layout root, and bind would search the wrong view. A non-null parent
    // still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_movie_detail, parent, false);
    // Attaching is done by hand so that the returned root stays the inflated layout; it
    // dereferences parent, which the one-argument overload avoids by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing ID throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Finds every required child under rootView and builds the holder, or throws naming the first
   * child that is absent.
   */
  @NonNull
  public static ActivityMovieDetailBinding bind(@NonNull View rootView) {
    // Holds the ID being checked; after a break it still names the view that was not found, for
    // the code after the block.
    int id;
    // Labeled block: each failed lookup breaks out to the error path, and only a full pass reaches
    // the return inside, so the code after the block runs solely on failure.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so the message names only the
      // earliest absent ID. For example, if clPlay is found but constraintLayout2 is not, id is
      // left at constraintLayout2 and no later ID is checked.
      id = R.id.clPlay;
      // findChildViewById searches the root's descendants and yields null when none has the ID.
      // Its generic result is cast to the declared type on assignment, so a view of an unrelated
      // type under this ID throws ClassCastException here instead of reaching the error path.
      ConstraintLayout playContainer = ViewBindings.findChildViewById(rootView, id);
      if (playContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.expireTimeTv;
      AppCompatTextView expireTimeText = ViewBindings.findChildViewById(rootView, id);
      if (expireTimeText == null) {
        break missingId;
      }

      id = R.id.img_bookmark_not_selected;
      AppCompatImageView bookmarkNotSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkNotSelectedImage == null) {
        break missingId;
      }

      id = R.id.img_comments;
      AppCompatImageView commentsImage = ViewBindings.findChildViewById(rootView, id);
      if (commentsImage == null) {
        break missingId;
      }

      id = R.id.img_cover_blur;
      AppCompatImageView coverBlurImage = ViewBindings.findChildViewById(rootView, id);
      if (coverBlurImage == null) {
        break missingId;
      }

      id = R.id.img_cover_cly;
      ConstraintLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.img_dislike;
      AppCompatImageView dislikeImage = ViewBindings.findChildViewById(rootView, id);
      if (dislikeImage == null) {
        break missingId;
      }

      id = R.id.img_like;
      AppCompatImageView likeImage = ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.img_movie_player;
      AppCompatImageView moviePlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (moviePlayerImage == null) {
        break missingId;
      }

      id = R.id.img_play;
      AppCompatImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.iv_age_movie_detail;
      AppCompatImageView ageImage = ViewBindings.findChildViewById(rootView, id);
      if (ageImage == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.movie_detail_cly;
      ConstraintLayout movieDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailLayout == null) {
        break missingId;
      }

      id = R.id.movie_detail_frame;
      FrameLayout movieDetailFrame = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailFrame == null) {
        break missingId;
      }

      id = R.id.playTrailerTxt;
      AppCompatTextView playTrailerText = ViewBindings.findChildViewById(rootView, id);
      if (playTrailerText == null) {
        break missingId;
      }

      id = R.id.recycler_view_cast;
      HorizontalGridView castList = ViewBindings.findChildViewById(rootView, id);
      if (castList == null) {
        break missingId;
      }

      id = R.id.recycler_view_screen;
      HorizontalGridView screenList = ViewBindings.findChildViewById(rootView, id);
      if (screenList == null) {
        break missingId;
      }

      id = R.id.recycler_view_similar;
      HorizontalGridView similarList = ViewBindings.findChildViewById(rootView, id);
      if (similarList == null) {
        break missingId;
      }

      id = R.id.textView3;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tv_country;
      AppCompatTextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.tv_dubbed_movie_detail;
      AppCompatTextView dubbedText = ViewBindings.findChildViewById(rootView, id);
      if (dubbedText == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tv_exclusive;
      AppCompatTextView exclusiveText = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveText == null) {
        break missingId;
      }

      // The lookup assigns to TextView here, matching the field's wider type.
      id = R.id.tv_imdb;
      TextView imdbText = ViewBindings.findChildViewById(rootView, id);
      if (imdbText == null) {
        break missingId;
      }

      id = R.id.txt_cast;
      AppCompatTextView castText = ViewBindings.findChildViewById(rootView, id);
      if (castText == null) {
        break missingId;
      }

      id = R.id.txt_description_movie_detail;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.txt_genre_detail;
      AppCompatTextView genreText = ViewBindings.findChildViewById(rootView, id);
      if (genreText == null) {
        break missingId;
      }

      id = R.id.txt_like;
      AppCompatTextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.txt_play;
      AppCompatTextView playText = ViewBindings.findChildViewById(rootView, id);
      if (playText == null) {
        break missingId;
      }

      id = R.id.txt_title_fa_movie_detail;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txt_view_rank;
      AppCompatTextView viewRankText = ViewBindings.findChildViewById(rootView, id);
      if (viewRankText == null) {
        break missingId;
      }

      // Last lookup; passing it means all thirty-four views were found and the return below runs.
      id = R.id.txt_year_movie_detail;
      AppCompatTextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so the layout's top-level view must be
      // a RelativeLayout; any other root type throws ClassCastException even after every lookup
      // succeeded.
      return new ActivityMovieDetailBinding((RelativeLayout) rootView, playContainer, layout2,
          layout3, expireTimeText, bookmarkNotSelectedImage, commentsImage, coverBlurImage,
          coverLayout, dislikeImage, likeImage, moviePlayerImage, playImage, ageImage, logoImage,
          movieDetailLayout, movieDetailFrame, playTrailerText, castList, screenList, similarList,
          headerText, countryText, dubbedText, durationText, exclusiveText, imdbText, castText,
          descriptionText, genreText, likeText, playText, titleText, viewRankText, yearText);
    }
    // Turns the recorded ID into its full resource name for the message; this line is reached only
    // after a break, so id holds the first missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException, so callers get no binding and never see a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
