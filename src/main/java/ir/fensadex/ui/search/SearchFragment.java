/*
 * Runs a leanback search screen whose results come from a remote API and whose result cards open
 * detail screens. On each non-empty query change it clears old results, cancels pending requests,
 * requests movies and then, after that response, series with the same filter map. Both responses
 * put their cards into one card adapter, and a single row holding it is added to rowsAdapter, the
 * adapter the search UI reads. Clicking a card fetches full movie or series details and starts the
 * matching detail activity with a shared-element transition.
 */
package ir.fensadex.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v17.leanback.app.SearchSupportFragment;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.ListRow;
import android.support.v17.leanback.widget.ListRowPresenter;
import android.support.v17.leanback.widget.ObjectAdapter;
import android.support.v17.leanback.widget.OnItemViewClickedListener;
import android.support.v17.leanback.widget.Presenter;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.RowPresenter;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import ir.fensadex.ApplicationLoader;
import ir.fensadex.R;
import ir.fensadex.api.ApiClient;
import ir.fensadex.api.ApiInterface;
import ir.fensadex.api.Movie;
import ir.fensadex.api.MovieDetailsResponse;
import ir.fensadex.api.Response;
import ir.fensadex.api.Serie;
import ir.fensadex.ui.component.CardPresenter;
import ir.fensadex.ui.component.IconHeaderItem;
import ir.fensadex.ui.component.MovieCardView;
import ir.fensadex.ui.detail.DetailsActivity;
import ir.fensadex.ui.serie.SerieDetailsActivity;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class SearchFragment extends SearchSupportFragment
        implements SearchSupportFragment.SearchResultProvider {

    /**
     * Key under which the current query text is stored in current_filter.
     */
    public static final String TEXT="text";

    /**
     * Rows shown by the search UI; getResultsAdapter returns this instance.
     */
    ArrayObjectAdapter rowsAdapter =new ArrayObjectAdapter(new ListRowPresenter());
    ArrayObjectAdapter cardAdapterMovies =new ArrayObjectAdapter(new CardPresenter());
    ArrayObjectAdapter cardAdapterSeries =new ArrayObjectAdapter(new CardPresenter());
    /**
     * Shared filter map sent with both search requests; its TEXT entry is overwritten by every
     * query change.
     */
    public  HashMap<String,String> current_filter=new HashMap<>();
    /**
     * Latest movie and series requests; responses from any other call object are ignored as stale.
     */
    private Call<Response<Movie>> mSearchCall;
    private Call<Response<Movie>> mSeriesCall;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBadgeDrawable(ResourcesCompat.getDrawable(getActivity().getResources(),
                R.drawable.app_icon_your_company, getActivity().getTheme()));
        // Makes this fragment answer getResultsAdapter and the query callbacks.
        setSearchResultProvider(this);
        setOnItemViewClickedListener(new ItemViewClickedListener());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public ObjectAdapter getResultsAdapter() {
        return rowsAdapter;
    }

    @Override
    public boolean onQueryTextChange(String newQuery) {
        // Empty text and the literal "nil" are ignored, leaving the previous results on screen.
        if (!TextUtils.isEmpty(newQuery) && !newQuery.equals("nil")) {
            // Old rows and cards are removed before the new requests so results of different
            // queries do not mix.
            rowsAdapter.clear();
            cardAdapterMovies.clear();
            cardAdapterSeries.clear();
            current_filter.put(TEXT,newQuery);
            ApiInterface mApiInerface = ApiClient.getClient().create(ApiInterface.class);
            // Each keystroke starts a new request; earlier requests are cancelled, so their
            // responses do not add cards.
            if (mSearchCall != null) mSearchCall.cancel();
            if (mSeriesCall != null) mSeriesCall.cancel();
            // The token comes from stored preferences; the other string arguments are passed as
            // given.
            Call<Response<Movie>> call = mApiInerface.searchMovie("3", ApplicationLoader.appPrefrences.getToken(), "1",current_filter);
            mSearchCall = call;
            call.enqueue(new Callback<Response<Movie>>() {
                @Override
                public void onResponse(Call<Response<Movie>> call, retrofit2.Response<Response<Movie>> response) {

                    // Comparing with the latest call drops responses that arrive after a newer
                    // query replaced the request.
                    if (call != mSearchCall) return;
                    if (response.isSuccessful()) {
                        // Movie cards are added to the adapter but no row is added yet; the row
                        // appears after the series response.
                        List<Movie> mMovieList = response.body().getData().getResult();
                        for (int i = 0; i < mMovieList.size(); i++)
                            cardAdapterMovies.add(response.body().getData().getResult().get(i));
                        IconHeaderItem header = new IconHeaderItem(0, "", R.mipmap.ic_launcher);
                    }
                    // The series request is sent after every movie response, successful or not,
                    // and reads the same filter map.
                    ApiInterface apiservice=ApiClient.getClient().create(ApiInterface.class);
                    Call<Response<Movie>> call_series = apiservice.searchSeries("3","1",current_filter);
                    mSeriesCall = call_series;
                    call_series.enqueue(new Callback<Response<Movie>>() {
                        @Override
                        public void onResponse(Call<Response<Movie>> call, retrofit2.Response<Response<Movie>> response) {
                            // Same staleness check as for movies, against the latest series call.
                            if (call != mSeriesCall) return;
                            if (response.isSuccessful()) {
                                List<Movie> mMovieList = response.body().getData().getResult();
                                for (int i = 0; i < mMovieList.size(); i++)
                                    cardAdapterMovies.add(response.body().getData().getResult().get(i));
                                IconHeaderItem header = new IconHeaderItem(0, "", R.mipmap.ic_launcher);
                                // The row is added only after a successful series response; if
                                // that request fails, the movie cards stay in an adapter that no
                                // row shows.
                                rowsAdapter.add(new ListRow(header, cardAdapterMovies));
                            }
                        }

                        @Override
                        public void onFailure(Call<Response<Movie>> call, Throwable t) {

                        }
                    });
                }

                @Override
                public void onFailure(Call<Response<Movie>> call, Throwable t) {

                }
            });

        }
        // The change is always reported as handled, including ignored queries.
        return true;
    }

    /**
     * True once a result row has been added for the current query.
     */
    public boolean hasResults() {
        return rowsAdapter.size() > 0;
    }

    /**
     * Requires the fragment view to exist; getView returns null before the view is created or
     * after it is destroyed.
     */
    public void focusOnSearch() {
        getView().findViewById(R.id.lb_search_bar).requestFocus();

    }
    public boolean isSearchBarFocused(){
        return getView().findViewById(R.id.lb_search_bar).hasFocus();
    }
    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to the base class; results are driven only by text
        // changes.
        return false;
    }
    private final class ItemViewClickedListener implements OnItemViewClickedListener {

        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {

            // Only Movie items react to clicks; a movie flagged "0" opens movie details, any other
            // flag value opens series details.
            if (item instanceof Movie) {
                final Movie movie = (Movie) item;
                if (movie.isSeries().equals("0")) {

                    ApiInterface apiservice = ApiClient.getClient().create(ApiInterface.class);

                    Call<Response<MovieDetailsResponse>> call = apiservice.getMovieDetail(movie.getMovieId(), ApplicationLoader.appPrefrences.getToken());
                    call.enqueue(new Callback<Response<MovieDetailsResponse>>() {
                        @Override
                        public void onResponse(Call<Response<MovieDetailsResponse>> call,
                                               retrofit2.Response<Response<MovieDetailsResponse>> response) {
                            if (response.isSuccessful()) {
                                // The fragment may have been detached while the request was in
                                // flight, so the result is dropped without an activity.
                                if (getActivity() == null) return;
                                // Only the first entry of the result list is used; an empty list
                                // throws here.
                                MovieDetailsResponse mMovie = response.body().getData().getResult().get(0);
                                Intent intent = new Intent(getActivity(), DetailsActivity.class);
                                // The details are passed as a JSON string under the "Movie" extra
                                // for the detail activity to parse.
                                intent.putExtra("Movie", new Gson().toJson(mMovie, MovieDetailsResponse.class));
                                // The card image is shared under the name "hero"; the cast
                                // requires the clicked view to be a MovieCardView.
                                Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(
                                        getActivity(),
                                        ((MovieCardView) itemViewHolder.view).getMainImageView(),
                                        "hero").toBundle();
                                getActivity().startActivity(intent, bundle);

                            }
                        }

                        @Override
                        public void onFailure(Call<Response<MovieDetailsResponse>> call, Throwable t) {
                            Log.e("log", t.toString());
                        }
                    });
                } else {

                    ApiInterface apiservice = ApiClient.getClient().create(ApiInterface.class);
                    // Unlike the movie detail call, this request sends no token.
                    Call<Response<Serie>> call = apiservice.getSerieDetails(movie.getMovieId());
                    call.enqueue(new Callback<Response<Serie>>() {
                        @Override
                        public void onResponse(Call<Response<Serie>> call, retrofit2.Response<Response<Serie>> response) {
                            if (response.isSuccessful()) {
                                if (getActivity() == null) return;
                                // As for movies, the first result is taken and sent as JSON under
                                // the "Serie" extra.
                                Serie mMovie = response.body().getData().getResult().get(0);
                                Intent intent = new Intent(getActivity(), SerieDetailsActivity.class);
                                intent.putExtra("Serie", new Gson().toJson(mMovie, Serie.class));
                                Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(
                                        getActivity(),
                                        ((MovieCardView) itemViewHolder.view).getMainImageView(),
                                        "hero").toBundle();
                                getActivity().startActivity(intent, bundle);
                            }
                        }

                        @Override
                        public void onFailure(Call<Response<Serie>> call, Throwable t) {
                            Log.e("log", t.toString());
                        }
                    });
                }
            }
        }
    }
}
