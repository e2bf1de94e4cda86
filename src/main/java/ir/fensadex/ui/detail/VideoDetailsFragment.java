/*
 * Builds a leanback details screen for one movie. onCreate rebuilds a MovieDetailsResponse from
 * the JSON in the launching intent's "Movie" extra. It then fills one ArrayObjectAdapter whose
 * ClassPresenterSelector maps row classes to presenters: the overview row with poster and actions
 * comes first, and a related-movies ListRow follows once a network call returns. The poster,
 * background cover and related list all load asynchronously, and each network callback returns
 * early once the fragment has no activity. Action clicks open PlaybackActivity, and a
 * related-movie click fetches that movie's details and reopens DetailsActivity with a
 * shared-element transition.
 */
package ir.fensadex.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v17.leanback.app.DetailsFragment;
import android.support.v17.leanback.app.DetailsFragmentBackgroundController;
import android.support.v17.leanback.widget.Action;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.ClassPresenterSelector;
import android.support.v17.leanback.widget.DetailsOverviewRow;
import android.support.v17.leanback.widget.FullWidthDetailsOverviewRowPresenter;
import android.support.v17.leanback.widget.FullWidthDetailsOverviewSharedElementHelper;
import android.support.v17.leanback.widget.HeaderItem;
import android.support.v17.leanback.widget.ListRow;
import android.support.v17.leanback.widget.ListRowPresenter;
import android.support.v17.leanback.widget.OnActionClickedListener;
import android.support.v17.leanback.widget.OnItemViewClickedListener;
import android.support.v17.leanback.widget.Presenter;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.RowPresenter;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;

import ir.fensadex.ApplicationLoader;
import ir.fensadex.R;
import ir.fensadex.api.ApiClient;
import ir.fensadex.api.ApiInterface;
import ir.fensadex.api.Movie;
import ir.fensadex.api.MovieDetailsResponse;
import ir.fensadex.api.Response;
import ir.fensadex.api.ScreenShot;
import ir.fensadex.ui.component.CardPresenter;
import ir.fensadex.ui.component.DetailsDescriptionPresenter;
import ir.fensadex.ui.main.MainActivity;
import ir.fensadex.ui.playback.PlaybackActivity;
import ir.fensadex.utils.UtilMethods;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class VideoDetailsFragment extends DetailsFragment {
    private static final String TAG = "VideoDetailsFragment";

    private static final int ACTION_WATCH_TRAILER = 3;
    private static final int ACTION_RENT = 4;
    private static final int ACTION_BUY = 5;

    /**
     * Action ids for the overview row; onActionClicked compares action.getId() against these to
     * decide which extras go to PlaybackActivity.
     */
    private static final int TRAILER = 0;
    private static final int SHOW = 1;
    private static final int RESUME = 2;

    /**
     * Poster target size in dp; convertDpToPixel scales it by screen density, so at density 2.0
     * the 176x250 poster becomes 352x500 pixels.
     */
    private static final int DETAIL_THUMB_WIDTH = 176;
    private static final int DETAIL_THUMB_HEIGHT = 250;

    private static final int NUM_COLS = 10;

    /**
     * Drives the parallax cover image above the rows once initializeBackground has a screenshot
     * bitmap.
     */
    private DetailsFragmentBackgroundController mDetailsBackground;
    /**
     * Movie parsed in onCreate; the setup methods and the action listener all read it, so it must
     * be set before any of them run.
     */
    private MovieDetailsResponse mSelectedMovie;
    /**
     * Row adapter shared by the overview row and the related-movies row; both async image
     * callbacks notify it so the rows rebind.
     */
    private ArrayObjectAdapter mAdapter;
    private ClassPresenterSelector mPresenterSelector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDetailsBackground = new DetailsFragmentBackgroundController(this);

        // The extra holds JSON written with Gson, the same way the item click listener below
        // writes it.
        String videoString = getActivity().getIntent().getExtras().getString("Movie");

        // Gson returns null for a null or empty string, and that case sends the user to
        // MainActivity instead of building rows.
        mSelectedMovie = new Gson().fromJson(videoString, MovieDetailsResponse.class);

        if (mSelectedMovie != null) {
            // The selector and adapter must exist before the setup methods run, because those
            // methods add rows and register presenters on them. setAdapter comes after the
            // overview presenter is registered, while the ListRow presenter is only registered
            // later, in the related-movies callback.
            mPresenterSelector = new ClassPresenterSelector();
            mAdapter = new ArrayObjectAdapter(mPresenterSelector);
            setupDetailsOverviewRow();
            setupDetailsOverviewRowPresenter();
            setupRelatedMovieListRow();
            setAdapter(mAdapter);

            initializeBackground(mSelectedMovie);
            setOnItemViewClickedListener(new ItemViewClickedListener());
        } else {
            startActivity(new Intent(getActivity(), MainActivity.class));
        }

    }

    /**
     * Requests the movie's screenshots and uses the last one in the list as the parallax cover.
     * For example, with three results the image at index 2 is loaded.
     */
    private void initializeBackground(final MovieDetailsResponse data) {
        ApiInterface client = ApiClient.getClient().create(ApiInterface.class);
        Call<Response<ScreenShot>> call = client.getScreenShots(data.getId());
        call.enqueue(new Callback<Response<ScreenShot>>() {
            @Override
            public void onResponse(Call<Response<ScreenShot>> call, retrofit2.Response<Response<ScreenShot>> response) {
                // The response can arrive after the fragment has left its activity; Glide and
                // mAdapter updates are skipped in that case.
                if (getActivity() == null) return;
                if (response.isSuccessful()) {
                    if (response.body().getData().getResult().size() > 0) {
                        int size = response.body().getData().getResult().size();
                        // Parallax is enabled before the bitmap arrives, so the cover scrolls with
                        // the rows once setCoverBitmap supplies it.
                        mDetailsBackground.enableParallax();
                        Glide.with(getActivity())
                                .load(response.body().getData().getResult().get(size - 1).getImagePath())
                                .asBitmap()
                                .centerCrop()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                        mDetailsBackground.setCoverBitmap(bitmap);
                                        // Marks every row as changed so the adapter rebinds them
                                        // after the cover is set.
                                        mAdapter.notifyArrayItemRangeChanged(0, mAdapter.size());
                                    }
                                });

                    }
                }
            }


            @Override
            public void onFailure(Call<Response<ScreenShot>> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }

    /**
     * Creates the overview row for the selected movie, starts the poster load into it and attaches
     * the available actions. The row is added to mAdapter right away, so it is always the first
     * row.
     */
    private void setupDetailsOverviewRow() {
        final DetailsOverviewRow row = new DetailsOverviewRow(mSelectedMovie);
        int width = convertDpToPixel(getActivity().getApplicationContext(), DETAIL_THUMB_WIDTH);
        int height = convertDpToPixel(getActivity().getApplicationContext(), DETAIL_THUMB_HEIGHT);
        // Concatenating with "" passes the text "null" to the converter when there is no poster
        // path, instead of passing null.
        String imgLink = "" + mSelectedMovie.getPosterPath();
        // Asks UtilMethods for the variant of the poster path at the given size string.
        String url = UtilMethods.getConvertedImagePath(imgLink, "316x471");

        Glide.with(getActivity())
                .load(url)
                .centerCrop()
                .into(new SimpleTarget<GlideDrawable>(width, height) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        row.setImageDrawable(resource);
                        // The drawable arrives after the row is already in the adapter, so the
                        // rows are rebound to show it.
                        mAdapter.notifyArrayItemRangeChanged(0, mAdapter.size());
                    }
                });

        // SHOW is always added. RESUME is added only when a last position is saved (getLastSecond
        // not 0), and TRAILER only when the trailer path is non-null and non-empty, giving one to
        // three actions.
        ArrayObjectAdapter actionAdapter = new ArrayObjectAdapter();
        actionAdapter.add(
                new Action(SHOW, "    نمایش فیلم     "));
        if (mSelectedMovie.getLastSecond() != 0)
            actionAdapter.add(new Action(RESUME, "    ادامه فیلم     "));
        if (mSelectedMovie.getTrailerPath() != null && !mSelectedMovie.getTrailerPath().equals("")) {
            actionAdapter.add(new Action(TRAILER, "    تریلر     "));
        }


        row.setActionsAdapter(actionAdapter);

        mAdapter.add(row);
    }

    /**
     * Registers the full-width presenter for DetailsOverviewRow with the description presenter,
     * background colour, shared-element entrance and action handling.
     */
    private void setupDetailsOverviewRowPresenter() {
        // Set detail background and style.
        FullWidthDetailsOverviewRowPresenter detailsPresenter =
                new FullWidthDetailsOverviewRowPresenter(new DetailsDescriptionPresenter());
        detailsPresenter.setBackgroundColor(
                ContextCompat.getColor(getActivity(), R.color.selected_background));


        // Hook up transition element.
        FullWidthDetailsOverviewSharedElementHelper mHelper =
                new FullWidthDetailsOverviewSharedElementHelper();
        // Ties the entrance transition to SHARED_ELEMENT_NAME, the same name passed to
        // makeSceneTransitionAnimation in the item click listener, so the clicked card animates
        // into the poster.
        mHelper.setSharedElementEnterTransition(getActivity(),
                DetailsActivity.SHARED_ELEMENT_NAME);
        detailsPresenter.setListener(mHelper);
        detailsPresenter.setParticipatingEntranceTransition(true);


        detailsPresenter.setOnActionClickedListener(new OnActionClickedListener() {
            @Override
            public void onActionClicked(Action action) {
                // SHOW passes only movie_id, TRAILER passes only trailer_link, and RESUME passes
                // movie_id plus last_second as a String, so a value of 125 becomes "125".
                if (action.getId() == SHOW) {
                    Intent intent = new Intent(getActivity(), PlaybackActivity.class);
                    intent.putExtra("movie_id", mSelectedMovie.getId());
                    startActivity(intent);

                } else if (action.getId() == TRAILER) {
                    Intent intent = new Intent(getActivity(), PlaybackActivity.class);
                    intent.putExtra("trailer_link", mSelectedMovie.getTrailerPath());
                    startActivity(intent);

                } else if (action.getId() == RESUME) {
                    Intent intent = new Intent(getActivity(), PlaybackActivity.class);
                    intent.putExtra("movie_id", mSelectedMovie.getId());
                    intent.putExtra("last_second", "" + mSelectedMovie.getLastSecond());
                    startActivity(intent);
                }
            }
        });
        mPresenterSelector.addClassPresenter(DetailsOverviewRow.class, detailsPresenter);
    }

    /**
     * Loads similar movies for the selected id and, when the call succeeds, appends them as a
     * second row under the related-movies header. On failure no related row appears and only a log
     * entry is written.
     */
    private void setupRelatedMovieListRow() {

        ApiInterface client = ApiClient.getClient().create(ApiInterface.class);
        Call<Response<Movie>> call = client.getSimilarMovies(mSelectedMovie.getId());
        call.enqueue(new Callback<Response<Movie>>() {
            @Override
            public void onResponse(Call<Response<Movie>> call, retrofit2.Response<Response<Movie>> response) {
                if (getActivity() == null) return;
                if (response.isSuccessful()) {
                    List<Movie> results = response.body().getData().getResult();
                    String title = getString(R.string.related_movies);
                    CardPresenter cardPresenter = new CardPresenter();
                    ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(cardPresenter);

                    // Add media item list for this category

                    for (Movie item : results) {
                        listRowAdapter.add(item);
                    }
                    HeaderItem header = new HeaderItem(0, title);
                    mAdapter.add(new ListRow(header, listRowAdapter));

                    // The ListRow presenter is registered only here, so the selector learns about
                    // related rows only when this response arrives.
                    mPresenterSelector.addClassPresenter(ListRow.class,
                            new ListRowPresenter());
                }
            }

            @Override
            public void onFailure(Call<Response<Movie>> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }

    /**
     * Opening a related movie takes a second request. The card holds only a Movie, but
     * DetailsActivity needs a full MovieDetailsResponse in its extra.
     */
    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
            if (item instanceof Movie) {
                ApiInterface client = ApiClient.getClient().create(ApiInterface.class);
                // Sends the token saved in the app preferences along with the movie id.
                Call<Response<MovieDetailsResponse>> call = client.getMovieDetail(((Movie) item).getMovieId(), ApplicationLoader.appPrefrences.getToken());
                call.enqueue(new Callback<Response<MovieDetailsResponse>>() {
                    @Override
                    public void onResponse(Call<Response<MovieDetailsResponse>> call, retrofit2.Response<Response<MovieDetailsResponse>> response) {
                        if (getActivity() == null) return;
                        if (response.isSuccessful()) {
                            // The first element of the result list is taken as the movie's
                            // details.
                            MovieDetailsResponse movieDetail = response.body().getData().getResult().get(0);
                            Intent intent = new Intent(getActivity(), DetailsActivity.class);
                            // Stored under the "Movie" key as JSON, the same key onCreate reads
                            // when the new details screen starts.
                            intent.putExtra("Movie", new Gson().toJson(movieDetail));

                            // Animates from the clicked card's view into the new screen's poster,
                            // using the shared element name that the overview presenter registers.
                            Bundle bundle =
                                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                                            getActivity(),
                                            itemViewHolder.view,
                                            DetailsActivity.SHARED_ELEMENT_NAME)
                                            .toBundle();
                            getActivity().startActivity(intent, bundle);
                        }
                    }

                    @Override
                    public void onFailure(Call<Response<MovieDetailsResponse>> call, Throwable t) {
                        Log.e(TAG, t.toString());
                    }
                });
            }
        }
    }

    /**
     * Scales dp by display density and rounds to the nearest pixel; at density 1.5, 250 dp becomes
     * 375 pixels.
     */
    private int convertDpToPixel(Context ctx, int dp) {
        float density = ctx.getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }
}
