/*
 * Shows the main browse screen as header rows of cards that are filled from server calls.
 * onActivityCreated sets up the background, header styling and listeners, then starts loadRows
 * along with three independent calls: one fetches a value into ApplicationLoader.CURRENT_KEY, one
 * registers the push token and one checks for a newer app version. All rows go into one
 * ArrayObjectAdapter that is handed to setAdapter only when the index call returns, so the login
 * or user row and the index rows appear together. Clicking a card fetches its details and opens a
 * movie or series screen. Selecting a card schedules a delayed, blurred background change through
 * a Timer whose task posts back to mHandler.
 */
package ir.fensadex.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v17.leanback.app.BackgroundManager;
import android.support.v17.leanback.app.BrowseFragment;
import android.support.v17.leanback.app.GuidedStepFragment;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.ListRow;
import android.support.v17.leanback.widget.ListRowPresenter;
import android.support.v17.leanback.widget.OnItemViewClickedListener;
import android.support.v17.leanback.widget.OnItemViewSelectedListener;
import android.support.v17.leanback.widget.Presenter;
import android.support.v17.leanback.widget.PresenterSelector;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.RowPresenter;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import ir.fensadex.ApplicationLoader;
import ir.fensadex.R;
import ir.fensadex.api.ApiClient;
import ir.fensadex.api.ApiInterface;
import ir.fensadex.api.AppupdateResponse;
import ir.fensadex.api.Category;
import ir.fensadex.api.Empty;
import ir.fensadex.api.IndexResponse;
import ir.fensadex.api.Movie;
import ir.fensadex.api.MovieDetailsResponse;
import ir.fensadex.api.Response;
import ir.fensadex.api.Serie;
import ir.fensadex.ui.component.BannerCardView;
import ir.fensadex.ui.component.CardPresenter;
import ir.fensadex.ui.component.CardPresenterBanner;
import ir.fensadex.ui.component.CardPresenterLogin;
import ir.fensadex.ui.component.CardPresenterUser;
import ir.fensadex.ui.component.IconHeaderItem;
import ir.fensadex.ui.component.IconHeaderItemPresenter;
import ir.fensadex.ui.component.MovieCardView;
import ir.fensadex.ui.detail.DetailsActivity;
import ir.fensadex.ui.error.BrowseErrorActivity;
import ir.fensadex.ui.login.LoginActivity;
import ir.fensadex.ui.playback.UserIP;
import ir.fensadex.ui.search.SearchActivity;
import ir.fensadex.ui.serie.SerieDetailsActivity;
import ir.fensadex.utils.Banner;
import ir.fensadex.utils.BlurTransformation;
import ir.fensadex.utils.User;
import ir.fensadex.utils.UtilMethods;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;

/*
 * Main class to show BrowseFragment with header and rows of videos
 */
public class MainFragment extends BrowseFragment {
    private static final String TAG = "MainFragment";
    /**
     * Delay in milliseconds before the background follows a selection. Each new selection restarts
     * it, so scrolling quickly across cards loads only the image of the card the user stops on.
     */
    private static final int BACKGROUND_UPDATE_DELAY = 300;
    /**
     * Pixel size of each GridItemPresenter text card, applied through its layout params.
     */
    private static final int GRID_ITEM_WIDTH = 200;
    private static final int GRID_ITEM_HEIGHT = 200;
    /**
     * Created with the fragment, so its looper is that thread's looper. UpdateBackgroundTask posts
     * here so that the Glide and BackgroundManager calls leave the Timer thread.
     */
    private final Handler mHandler = new Handler();
    private Drawable mDefaultBackground;
    /**
     * Filled in prepareBackgroundManager; its width and height are the target size for every
     * background image load.
     */
    private DisplayMetrics mMetrics;
    /**
     * Null until the first card is selected. It is replaced on each selection, and is cancelled
     * after each update and in onDestroy.
     */
    private Timer mBackgroundTimer;
    /**
     * Written by the selection listener and read only when the timer task fires, so the latest
     * selection before the delay ends wins.
     */
    private String mBackgroundUri;
    private BackgroundManager mBackgroundManager;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The order matters. prepareBackgroundManager must run before any selection can reach
        // updateBackground, and setupUIElements shows the progress bar that getIndexItems hides
        // later. The three calls below do not wait for loadRows or for each other, so their
        // callbacks may arrive in any order.
        super.onActivityCreated(savedInstanceState);

        prepareBackgroundManager();

        setupUIElements();

        loadRows();

        setupEventListeners();

        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<Response<UserIP>> call = apiService.getUserIP("3");
        call.enqueue(new Callback<Response<UserIP>>() {
            // Replaces the shared ApplicationLoader.CURRENT_KEY with the ip of the first result;
            // an empty result list or a failed call leaves the previous value in place.
            @Override
            public void onResponse(Call<Response<UserIP>> call, retrofit2.Response<Response<UserIP>> response) {
                if (response.isSuccessful()){
                    // An empty result list skips the assignment rather than reading element 0.
                    if (response.body().getData().getResult().size() > 0){
                        ApplicationLoader.CURRENT_KEY = response.body().getData().getResult().get(0).getIp();
                    }
                }
            }

            @Override
            public void onFailure(Call<Response<UserIP>> call, Throwable t) {
                Log.e(TAG,t.toString());
            }
        });

        // Stays at this initial value if getToken throws, so the token request below is still
        // sent.
        String firebaseToken = "";
        try {
            firebaseToken = FirebaseInstanceId.getInstance().getToken();
        } catch (Exception ignored) {}

        // Sends the saved login token together with the push token. The reply is not read beyond
        // the success check.
        Call<Response<Empty>> tokenCall = apiService.fcmAddToken("3", ApplicationLoader.appPrefrences.getToken(), firebaseToken);
        tokenCall.enqueue(new Callback<Response<Empty>>() {
            @Override
            public void onResponse(Call<Response<Empty>> call, retrofit2.Response<Response<Empty>> response) {
                if (response.isSuccessful()){
                    if (response.isSuccessful()){

                    }
                }
            }

            @Override
            public void onFailure(Call<Response<Empty>> call, Throwable t) {
                Log.e(TAG,t.toString());
            }
        });

        // Sends the value from UtilMethods.getAppVersion. The reply is then compared against
        // getAppVersionName, not against this value.
        Call<Response<AppupdateResponse>> updateCall = apiService.checkUpdate("3",
                "3",
                UtilMethods.getAppVersion(getActivity()));
        updateCall.enqueue(new Callback<Response<AppupdateResponse>>() {
            @Override
            public void onResponse(Call<Response<AppupdateResponse>> call, retrofit2.Response<Response<AppupdateResponse>> response) {
                if (response.isSuccessful()){
                    // No result means no update is offered, and nothing is shown.
                    if (response.body().getData().getResult().size() == 0){

                    } else {
                        // Versions are compared part by part as whole numbers, so "1.10" counts
                        // as higher than "1.9" and names with three parts are accepted.
                        if (compareVersions(UtilMethods.getAppVersionName(getActivity()), response.body().getData().getResult().get(0).getVersion()) < 0){

                            // The dialog is given the server's version string and is added as a
                            // root guided step over android.R.id.content, so it covers the browse
                            // screen.
                            DialogExampleFragment dialogFragment = new DialogExampleFragment();
                            dialogFragment.setUpdateToVersion(response.body().getData().getResult().get(0).getVersion());

                            GuidedStepFragment.addAsRoot(getActivity(), dialogFragment, android.R.id.content);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Response<AppupdateResponse>> call, Throwable t) {
                Log.e(TAG,t.toString());
            }
        });

    }

    /**
     * Returns -1, 0 or 1. Both strings are split on dots, and a missing part counts as 0, so "1.2"
     * and "1.2.0" compare equal. The first part that differs decides: "1.2.3" against "1.2.10"
     * compares 3 with 10 and returns -1. A part with more digits than a long can hold makes
     * Long.parseLong throw NumberFormatException.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            // Every non-digit is stripped before parsing, so "3-beta" becomes 3 and "3rc1" becomes
            // 31. A part with no digits counts as 0.
            String da = i < pa.length ? pa[i].replaceAll("\\D", "") : "";
            String db = i < pb.length ? pb[i].replaceAll("\\D", "") : "";
            long x = da.isEmpty() ? 0 : Long.parseLong(da);
            long y = db.isEmpty() ? 0 : Long.parseLong(db);
            if (x != y) return x < y ? -1 : 1;
        }
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is still null if no card was ever selected. Cancelling discards a pending
        // background update so that it cannot post after the fragment is gone.
        if (mBackgroundTimer != null) {
            Log.d(TAG, "onDestroy: " + mBackgroundTimer.toString());
            mBackgroundTimer.cancel();
        }
    }

    /**
     * Builds the rows in one of two ways: with no saved token the login card row goes first and
     * the index loads at once; with a token the user row is added only after the user call
     * succeeds, and the index loads once that call ends unless the token was rejected.
     */
    private void loadRows() {
        // This adapter is shared by every callback below. It reaches the fragment only through
        // setAdapter in getIndexItems.
        ArrayObjectAdapter rowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());

        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        ArrayObjectAdapter rowAdapter2 = new ArrayObjectAdapter(new CardPresenterLogin());
        // An empty saved token is treated as logged out.
        if (ApplicationLoader.appPrefrences.getToken().equals("")){
            rowAdapter2.add(UtilMethods.getLoginMainItem());
            IconHeaderItem ch = new IconHeaderItem(1, UtilMethods.getLoginMainItem().getCategory().getNameFa(), R.mipmap.ic_launcher);
            rowsAdapter.add(new ListRow(ch, rowAdapter2));

            getIndexItems(rowsAdapter);
        } else {
            // This row is created at once but is added to rowsAdapter only if the user call
            // returns a user.
            ArrayObjectAdapter rowAdapter3 = new ArrayObjectAdapter(new CardPresenterUser());
            Call<Response<User>> call = apiService.getUserData("3", ApplicationLoader.appPrefrences.getToken());
            call.enqueue(new Callback<Response<User>>() {
                @Override
                public void onResponse(Call<Response<User>> call, retrofit2.Response<Response<User>> response) {
                    if (response.isSuccessful()){
                        if (response.body().getData().getResult().size() > 0){
                            User user = response.body().getData().getResult().get(0);
                            rowAdapter3.add(user);
                            // The row is inserted at index 0 before getIndexItems runs, so the
                            // index rows are appended below it.
                            IconHeaderItem ch1 = new IconHeaderItem(0, UtilMethods.getLoginMainItem().getCategory().getNameFa(), R.mipmap.ic_launcher);
                            rowsAdapter.add(0, new ListRow(ch1, rowAdapter3));

                            getIndexItems(rowsAdapter);
                        } else {
                            // A 401 with no result means the token is no longer accepted: it is
                            // cleared and loadRows runs again, taking the logged-out branch, so
                            // this recursion happens at most once per call. Other codes load the
                            // index without the user row.
                            if (response.body().getCode() == 401){
                                ApplicationLoader.appPrefrences.setToken("");
                                loadRows();
                            } else {
                                getIndexItems(rowsAdapter);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<Response<User>> call, Throwable t) {
                    Log.e(TAG,t.toString());
                    // A network failure still loads the index, just without the user row.
                    getIndexItems(rowsAdapter);
                }
            });
        }

    }

    /**
     * Requests the whole index and appends one row for each entry whose type is "banner" or
     * "movie_list", in server order; other types add nothing. If the call fails, is unsuccessful
     * or has no data, setAdapter is not called and the progress bar shown by setupUIElements stays
     * visible.
     */
    private void getIndexItems(ArrayObjectAdapter rowsAdapter){
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<Response<IndexResponse>> call = apiService.getIndexComplete("3");
        call.enqueue(new Callback<Response<IndexResponse>>() {
            @Override
            public void onResponse(Call<Response<IndexResponse>> call, retrofit2.Response<Response<IndexResponse>> response) {
                if (!response.isSuccessful() || response.body() == null || response.body().getData() == null)
                    return;

                // The spinner is hidden only once usable data has arrived.
                getProgressBarManager().hide();

                List<IndexResponse> items = response.body().getData().getResult();

                for (int i=0; i< items.size(); i++){
                    IndexResponse indexItem = items.get(i);

                    if (indexItem.getType().equals("banner")){
                        List<Banner> banners = new ArrayList<>();
                        // The banner entry's data object must hold a "banners" array. Each element
                        // is converted back to JSON text and parsed into a Banner.
                        JsonArray banners_arry = indexItem.getData().getAsJsonArray("banners");

                        ArrayObjectAdapter rowAdapter = new ArrayObjectAdapter(new CardPresenterBanner());

                        for (int j=0; j<banners_arry.size(); j++){
                            Gson gson = new Gson();
                            String stringModel = banners_arry.get(j).toString();
                            Banner banner = gson.fromJson(stringModel, Banner.class);
                            // Banners whose type is "movie" are dropped, so only the remaining
                            // types reach the row.
                            if (!banner.getType().equals("movie")){
                                banners.add(banner);
                            }
                        }

                        for (int j=0; j<banners.size(); j++){
                            rowAdapter.add(banners.get(j));
                        }

                        // Every banner row gets this fixed header label and header id 0.
                        IconHeaderItem ch1 = new IconHeaderItem(0, "بنر", R.mipmap.ic_launcher);
                        rowsAdapter.add(new ListRow(ch1, rowAdapter));
                    }

                    if (indexItem.getType().equals("movie_list")){
                        List<Movie> movies = new ArrayList<>();
                        JsonObject movie_list_arry = indexItem.getData();
                        JsonArray items_arry = movie_list_arry.getAsJsonArray("movies");
                        // The header name of a movie list comes from the "category" object beside
                        // its "movies" array.
                        Category category = new Gson().fromJson(movie_list_arry.get("category"), Category.class);

                        ArrayObjectAdapter rowAdapter = new ArrayObjectAdapter(new CardPresenter());

                        for (int j=0; j<items_arry.size(); j++){
                            Gson gson = new Gson();
                            String stringModel = items_arry.get(j).toString();
                            Movie movie = gson.fromJson(stringModel, Movie.class);
                            movies.add(movie);
                        }

                        for (int j=0; j<movies.size(); j++){
                            rowAdapter.add(movies.get(j));
                        }

                        IconHeaderItem ch1 = new IconHeaderItem(0, category.getNameFa(), R.mipmap.ic_launcher);
                        rowsAdapter.add(new ListRow(ch1, rowAdapter));
                    }
                }
                // Called once after the loop, so every row appears together, below any user or
                // login row added earlier.
                setAdapter(rowsAdapter);
            }

            @Override
            public void onFailure(Call<Response<IndexResponse>> call, Throwable t) {
                Log.e(TAG,t.toString());
            }
        });
    }

    private void prepareBackgroundManager() {
        // Attaching to the activity window lets later setDrawable calls replace the window
        // background.
        mBackgroundManager = BackgroundManager.getInstance(getActivity());
        mBackgroundManager.attach(getActivity().getWindow());
        mDefaultBackground = ContextCompat.getDrawable(getActivity(), R.drawable.default_background);
        mMetrics = new DisplayMetrics();
        // The display size is read once here. updateBackground reuses it for every load.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(mMetrics);
    }

    private void setupUIElements() {
        setTitle(getString(R.string.browse_title)); // Badge, when set, takes precedent over title
        setBadgeDrawable(getResources().getDrawable(R.drawable.app_icon_your_company));

        // Headers stay visible, and Back moves focus from the rows to the headers.
        setHeadersState(HEADERS_ENABLED);
        setHeadersTransitionOnBackEnabled(true);

        // The bar must be enabled before show has any effect. getIndexItems hides it on success.
        getProgressBarManager().enableProgressBar();

        getProgressBarManager().show();

        // set fastLane (or headers) background color
        setBrandColor(ContextCompat.getColor(getActivity(), R.color.fastlane_background));
        // set search icon color
        setSearchAffordanceColor(ContextCompat.getColor(getActivity(), R.color.search_opaque));

        // Every header, whatever its item type, is drawn by a new IconHeaderItemPresenter.
        setHeaderPresenterSelector(new PresenterSelector() {
            @Override
            public Presenter getPresenter(Object o) {
                return new IconHeaderItemPresenter();
            }
        });
    }

    private void setupEventListeners() {
        // The search icon opens SearchActivity with no extras.
        setOnSearchClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });

        setOnItemViewClickedListener(new ItemViewClickedListener());
        setOnItemViewSelectedListener(new ItemViewSelectedListener());
    }

    /**
     * Loads the uri through Glide, center-cropped and blurred, at the full screen size read into
     * mMetrics. When the image is ready, it becomes the window background through
     * mBackgroundManager.
     */
    private void updateBackground(String uri) {
        int width = mMetrics.widthPixels;
        int height = mMetrics.heightPixels;
        Glide.with(getActivity())
                .load(uri)
                .centerCrop()
                .error(mDefaultBackground)
                .transform(
                        new BlurTransformation(getActivity()))
                .into(new SimpleTarget<GlideDrawable>(width, height) {
                    @Override
                    public void onResourceReady(GlideDrawable resource,
                                                GlideAnimation<? super GlideDrawable>
                                                        glideAnimation) {
                        mBackgroundManager.setDrawable(resource);
                    }
                });
        // The task runs once per Timer, so this ends that timer's thread after its single update.
        // The next selection creates a new Timer.
        mBackgroundTimer.cancel();
    }

    private void startBackgroundTimer() {
        // Cancelling the previous timer drops its pending task, so only the latest selection
        // inside the delay triggers a load.
        if (null != mBackgroundTimer) {
            mBackgroundTimer.cancel();
        }
        mBackgroundTimer = new Timer();
        mBackgroundTimer.schedule(new UpdateBackgroundTask(), BACKGROUND_UPDATE_DELAY);
    }

    /**
     * Chooses the click action by item class: Movie, String, Banner or anything else. The first
     * matching branch wins.
     */
    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {

            if (item instanceof Movie) {
                Movie movie = (Movie)item;

                // Only an isSeries value of "0" opens the movie details path. Null and every other
                // value go to the series path.
                if (movie.isSeries() != null && movie.isSeries().equals("0")){
                    // The card's main image is the shared "hero" element for the transition into
                    // the next screen.
                    Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            getActivity(),
                            ((MovieCardView) itemViewHolder.view).getMainImageView(),
                            "hero").toBundle();
                    goToMovie(movie, bundle);
                } else {
                    Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            getActivity(),
                            ((MovieCardView) itemViewHolder.view).getMainImageView(),
                            "hero").toBundle();
                    goToSerie(movie, bundle);
                }

            } else if (item instanceof String) {
                String string = (String)item;
                // Strings that contain the error text open BrowseErrorActivity. Any other string
                // is shown as a toast.
                if (string.contains(getString(R.string.error_fragment))) {
                    Intent intent = new Intent(getActivity(), BrowseErrorActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), ((String)item), Toast.LENGTH_SHORT).show();
                }
            } else if (item instanceof Banner) {
                Banner banner = (Banner)item;
                String url = banner.getUrl();
                // "details" is checked first, so a url containing both words goes to the movie
                // path. A url with neither does nothing.
                if (url.contains("details")){
                    // The id is everything after the first "id=", so the url must contain it. For
                    // example, "...details?id=42" yields "42".
                    String id = url.split("id=")[1];
                    // A new Movie that holds only the id is enough, because goToMovie reads
                    // nothing else from it.
                    Movie movie = new Movie();
                    movie.setMovieId(id);

                    Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            getActivity(),
                            ((BannerCardView) itemViewHolder.view).getImg_banner(),
                            "hero").toBundle();
                    goToMovie(movie, bundle);
                } else if (url.contains("series")){
                    String id = url.split("id=")[1];
                    Movie movie = new Movie();
                    movie.setMovieId(id);

                    Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            getActivity(),
                            ((BannerCardView) itemViewHolder.view).getImg_banner(),
                            "hero").toBundle();
                    goToSerie(movie, bundle);
                }
            } else {
                // Any other item type opens login for a result. onActivityResult handles the
                // reply.
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivityForResult(intent,1);
            }
        }
    }

    /**
     * Fetches the movie's details with the saved token. On a non-empty result it serializes the
     * first item to JSON as the "Movie" extra and starts DetailsActivity with the transition
     * bundle. An empty result or a failed call leaves the user on this screen.
     */
    private void goToMovie(Movie movie, Bundle bundle){
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);


        Call<Response<MovieDetailsResponse>> call = apiService.getMovieDetail(movie.getMovieId(), ApplicationLoader.appPrefrences.getToken());
        call.enqueue(new Callback<Response<MovieDetailsResponse>>() {
            @Override
            public void onResponse(Call<Response<MovieDetailsResponse>> call, retrofit2.Response<Response<MovieDetailsResponse>> response) {
                if (response.isSuccessful()){
                    if (response.body().getData().getResult().size() > 0){
                        MovieDetailsResponse movieResponse = response.body().getData().getResult().get(0);
                        // The fragment can detach while the request is in flight, and starting an
                        // activity then would have no activity to start from.
                        if (getActivity() == null) return;


                        Intent intent = new Intent(getActivity(), DetailsActivity.class);
                        intent.putExtra("Movie", new Gson().toJson(movieResponse, MovieDetailsResponse.class));
                        getActivity().startActivity(intent, bundle);
                    }
                }
            }

            @Override
            public void onFailure(Call<Response<MovieDetailsResponse>> call, Throwable t) {
                Log.e(TAG,t.toString());
            }
        });

    }

    /**
     * Like goToMovie, but it sends no token. It passes the first result as the "Serie" JSON extra
     * to SerieDetailsActivity.
     */
    private void goToSerie(Movie movie, Bundle bundle){
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<Response<Serie>> call = apiService.getSerieDetails(movie.getMovieId());
        call.enqueue(new Callback<Response<Serie>>() {
            @Override
            public void onResponse(Call<Response<Serie>> call, retrofit2.Response<Response<Serie>> response) {
                // Both conditions are tested together, so an unsuccessful response never reaches
                // the result list.
                if (response.isSuccessful() && response.body().getData().getResult().size() > 0){
                    if (getActivity() == null) return;
                    Serie serie = response.body().getData().getResult().get(0);
                    Intent intent = new Intent(getActivity(), SerieDetailsActivity.class);
                    intent.putExtra("Serie", new Gson().toJson(serie, Serie.class));
                    getActivity().startActivity(intent, bundle);
                }
            }

            @Override
            public void onFailure(Call<Response<Serie>> call, Throwable t) {
                Log.e(TAG,t.toString());
            }
        });
    }

    /**
     * Only Movie and Banner items change the background; selecting any other item leaves the
     * current one.
     */
    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                   RowPresenter.ViewHolder rowViewHolder, Row row) {

            if (item instanceof Movie) {
                mBackgroundUri = ((Movie) item).getPosterPath();
                startBackgroundTimer();
            } else if (item instanceof Banner) {
                // Banner images go through UtilMethods.getConvertedImagePath with the size
                // "600x300" before loading.
                mBackgroundUri = UtilMethods.getConvertedImagePath(((Banner) item).getImagePath(), "600x300");
                startBackgroundTimer();
            }
        }
    }

    /**
     * Runs on the Timer's own thread and does no work there; updateBackground is posted to
     * mHandler.
     */
    private class UpdateBackgroundTask extends TimerTask {

        @Override
        public void run() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Reads mBackgroundUri when the post runs, not when the timer was scheduled,
                    // so the newest selection is used.
                    updateBackground(mBackgroundUri);
                }
            });

        }
    }

    /**
     * Draws String items as fixed-size, focusable, centered white text on the default background
     * color.
     */
    private class GridItemPresenter extends Presenter {
        @Override
        public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(GRID_ITEM_WIDTH, GRID_ITEM_HEIGHT));
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.default_background));
            view.setTextColor(Color.WHITE);
            view.setGravity(Gravity.CENTER);
            return new Presenter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
            ((TextView) viewHolder.view).setText((String) item);
        }

        @Override
        public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checks resultCode, not requestCode. A result of 1 carries extras with a "login_success"
        // flag.
        if (resultCode == 1) {
            Bundle bundle = data.getExtras();
            if (bundle.getBoolean("login_success")){
                // Recreating the activity rebuilds this fragment, so loadRows runs again and takes
                // the logged-in branch with the newly saved token.
                getActivity().recreate();
            }
        }
    }
}
