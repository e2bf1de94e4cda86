/*
 * Builds a leanback details screen from a Serie that arrives as JSON in the hosting activity's
 * intent extras under "Serie". onCreate decodes it and fills one ArrayObjectAdapter, whose
 * ClassPresenterSelector picks a presenter for each row class. The adapter gets a
 * DetailsOverviewRow first, then one ListRow of episode cards per season, and all of it is in
 * place before setAdapter is called. Poster loads for the overview image and the parallax
 * background finish asynchronously through Glide, and each one refreshes every row when it lands.
 * Clicking an episode card fetches that movie's details over the API with the stored token and
 * opens DetailsActivity with a shared-element transition named "hero".
 */
package ir.fensadex.ui.serie;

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
import ir.fensadex.api.Serie;
import ir.fensadex.ui.component.CardPresenter;
import ir.fensadex.ui.component.SerieDescriptionPresenter;
import ir.fensadex.ui.detail.DetailsActivity;
import ir.fensadex.ui.main.MainActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

/*
 * Details screen for a serie: an overview row followed by one row of episodes per season.
 */
public class SerieDetailsFragment extends DetailsFragment {
   private static final String TAG = "SerieDetailsFragment";

   private static final int ACTION_WATCH_TRAILER = 1;
   private static final int ACTION_RENT = 2;
   private static final int ACTION_BUY = 3;

   /**
    * Poster thumbnail size in dp. setupDetailsOverviewRow turns it into pixels for the Glide
    * target; for example, at density 2.0 this gives 352 by 500 px.
    */
   private static final int DETAIL_THUMB_WIDTH = 176;
   private static final int DETAIL_THUMB_HEIGHT = 250;

   private static final int NUM_COLS = 10;

   /**
    * Decoded in onCreate. It stays null when Gson yields no object, and then the adapter, selector
    * and listener below are never set up.
    */
   private Serie mSelectedSerie;

   /**
    * Root adapter of the screen. Index 0 is the overview row, followed by one ListRow per season
    * in season order. Both Glide callbacks notify its full range.
    */
   private ArrayObjectAdapter mAdapter;
   /**
    * Maps row classes to presenters: DetailsOverviewRow to the full-width overview presenter, and
    * ListRow to a ListRowPresenter.
    */
   private ClassPresenterSelector mPresenterSelector;

   /**
    * Drives the parallax cover image. It is created in onCreate before initializeBackground uses
    * it.
    */
   private DetailsFragmentBackgroundController mDetailsBackground;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      mDetailsBackground = new DetailsFragmentBackgroundController(this);

      // The activity must be started with extras that carry the serie as JSON under "Serie".
      // getExtras() must be non-null for this line to run.
      mSelectedSerie = new Gson().fromJson(getActivity().getIntent().getExtras().getString("Serie"), Serie.class);

      // Without a serie nothing is built, and MainActivity is started instead.
      if (mSelectedSerie != null) {
         mPresenterSelector = new ClassPresenterSelector();
         mAdapter = new ArrayObjectAdapter(mPresenterSelector);
         // Rows are added and presenters registered before setAdapter. This way the screen sees
         // the overview row at index 0 and the season rows after it.
         setupDetailsOverviewRow();
         setupDetailsOverviewRowPresenter();
         setupRelatedMovieListRow();
         setAdapter(mAdapter);
         initializeBackground(mSelectedSerie);
         setOnItemViewClickedListener(new ItemViewClickedListener());
      } else {
         Intent intent = new Intent(getActivity(), MainActivity.class);
         startActivity(intent);
      }
   }

   /**
    * Enables parallax, then loads the same poster path used for the overview thumbnail as a
    * center-cropped bitmap. Once the bitmap is ready, it becomes the cover.
    */
   private void initializeBackground(Serie serie) {
      mDetailsBackground.enableParallax();
      Glide.with(getActivity())
              .load(serie.getSerieInfo().getPosterPath())
              .asBitmap()
              .centerCrop()
              .into(new SimpleTarget<Bitmap>() {
                 @Override
                 public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    mDetailsBackground.setCoverBitmap(bitmap);
                    // Marks every row as changed so the list rebinds after the cover arrives.
                    mAdapter.notifyArrayItemRangeChanged(0, mAdapter.size());
                 }
              });
   }

   /**
    * The overview row holds the serie itself as its item for SerieDescriptionPresenter. The row is
    * added at once, before the poster load completes, so it is always index 0. The callback later
    * sets the drawable and refreshes the adapter. R.drawable.default_background is registered as
    * the error drawable.
    */
   private void setupDetailsOverviewRow() {
      final DetailsOverviewRow row = new DetailsOverviewRow(mSelectedSerie);
      int width = convertDpToPixel(getActivity().getApplicationContext(), DETAIL_THUMB_WIDTH);
      int height = convertDpToPixel(getActivity().getApplicationContext(), DETAIL_THUMB_HEIGHT);

      Glide.with(getActivity())
              .load(mSelectedSerie.getSerieInfo().getPosterPath())
              .centerCrop()
              .error(R.drawable.default_background)
              .into(new SimpleTarget<GlideDrawable>(width, height) {
                 @Override
                 public void onResourceReady(GlideDrawable resource,
                                             GlideAnimation<? super GlideDrawable> glideAnimation) {
                    row.setImageDrawable(resource);
                    mAdapter.notifyArrayItemRangeChanged(0, mAdapter.size());
                 }
              });
      mAdapter.add(row);
   }

   private void setupDetailsOverviewRowPresenter() {
      // Set detail background.
      FullWidthDetailsOverviewRowPresenter detailsPresenter =
              new FullWidthDetailsOverviewRowPresenter(new SerieDescriptionPresenter());
      detailsPresenter.setBackgroundColor(
              ContextCompat.getColor(getActivity(), R.color.selected_background));

      // Hook up transition element.
      FullWidthDetailsOverviewSharedElementHelper mHelper = new FullWidthDetailsOverviewSharedElementHelper();
      // The name "hero" is the same one ItemViewClickedListener gives the clicked card when it
      // opens DetailsActivity.
      mHelper.setSharedElementEnterTransition(getActivity(), "hero");
      detailsPresenter.setListener(mHelper);
      detailsPresenter.setParticipatingEntranceTransition(true);

      detailsPresenter.setOnActionClickedListener(new OnActionClickedListener() {
         @Override
         public void onActionClicked(Action action) {
         }
      });
      mPresenterSelector.addClassPresenter(DetailsOverviewRow.class, detailsPresenter);
   }

   /**
    * Adds one ListRow per season, in the order of getSeason(). The header is the season title,
    * every header gets id 0, and the cards are that season's getEpizod() movies in list order,
    * drawn by CardPresenter. A season with an empty episode list still gets a row with no cards.
    */
   private void setupRelatedMovieListRow() {
      for(int i=0; i < mSelectedSerie.getSeason().size(); i++) {
         String[] subcategories = {mSelectedSerie.getSeason().get(i).getTitle()};
         ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new CardPresenter());
         List<Movie> list = mSelectedSerie.getSeason().get(i).getEpizod();
         for(int j=0; j < list.size(); j++) {
            Movie movie = list.get(j);
            listRowAdapter.add(movie);
         }
         HeaderItem header = new HeaderItem(0, subcategories[0]);
         mAdapter.add(new ListRow(header, listRowAdapter));
         mPresenterSelector.addClassPresenter(ListRow.class, new ListRowPresenter());
      }

   }

   /**
    * Scales dp by display density and rounds to the nearest pixel; for example, 250 dp at density
    * 1.5 gives 375 px.
    */
   private int convertDpToPixel(Context ctx, int dp) {
      float density = ctx.getResources().getDisplayMetrics().density;
      return Math.round((float) dp * density);
   }

   /**
    * Ignores clicks on anything that is not a Movie, such as the overview row. For a Movie it
    * requests that movie's details with the saved token and, when the call succeeds, opens
    * DetailsActivity.
    */
   private final class ItemViewClickedListener implements OnItemViewClickedListener {
      @Override
      public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                RowPresenter.ViewHolder rowViewHolder, Row row) {
         if (item instanceof Movie) {
            // The request runs asynchronously, so the callback can arrive after the fragment has
            // lost its activity. That is why getActivity() is checked before use.
            ApiClient.getClient().create(ApiInterface.class)
                    .getMovieDetail(((Movie) item).getMovieId(), ApplicationLoader.appPrefrences.getToken())
                    .enqueue(new Callback<ir.fensadex.api.Response<MovieDetailsResponse>>() {
                       @Override
                       public void onResponse(Call<ir.fensadex.api.Response<MovieDetailsResponse>> call, retrofit2.Response<ir.fensadex.api.Response<MovieDetailsResponse>> response) {
                          // Only a successful HTTP response goes on; any other response ends here
                          // without feedback.
                          if (response.isSuccessful()) {
                             // Stops if the fragment has no activity or the result list is empty.
                             // Only the first result is used.
                             if (getActivity() == null || response.body().getData().getResult().isEmpty()) {
                                return;
                             }
                             MovieDetailsResponse details = response.body().getData().getResult().get(0);
                             Intent intent = new Intent(getActivity(), DetailsActivity.class);
                             // Details go to DetailsActivity as JSON under "Movie", the same way
                             // this screen received its serie.
                             intent.putExtra("Movie", new Gson().toJson(details));

                             // The clicked card's view is the shared element. Its name "hero"
                             // matches the helper set up in setupDetailsOverviewRowPresenter.
                             Bundle bundle =
                                     ActivityOptionsCompat.makeSceneTransitionAnimation(
                                             getActivity(),
                                             itemViewHolder.view,
                                             "hero")
                                             .toBundle();
                             getActivity().startActivity(intent, bundle);
                          }
                       }

                       @Override
                       public void onFailure(Call<ir.fensadex.api.Response<MovieDetailsResponse>> call, Throwable t) {
                          // Network failures are only logged.
                          Log.e(TAG, t.toString());
                       }
                    });
         }
      }
   }
}
