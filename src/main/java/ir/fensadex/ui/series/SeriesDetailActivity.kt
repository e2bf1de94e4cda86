/*
 * Shows the detail screen for one series. It reads the id from the launching intent, asks the view
 * model for the details, and fills the screen as the view model's flows emit. A successful detail
 * result drives most of the work: it loads images and texts, the season list, the bookmark and
 * like icons, the first season's episodes and the cast, and then requests similar titles. Season
 * clicks request episodes, the episode flow rebuilds the episode grid, and episode clicks hand off
 * to the player. Like, dislike and bookmark change local flags and icons at once, send a request,
 * and show a toast only when their flow reports success.
 */
package ir.fensadex.ui.series

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.SerieDetailBinding
import extension.launchWhenStartedActivity
import extension.runIfConnected
import extension.showToast
import ir.fensadex.R
import ir.fensadex.common.ErrorViewModel
import ir.fensadex.ui.cast.CastActivity
import ir.fensadex.ui.comment.adults.AdultsCommentActivity
import ir.fensadex.ui.exopalyer.PlayerActivity
import ir.fensadex.ui.movie.MovieDetailActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.lists.CastListAdapter
import app.ui.lists.ResultListAdapter
import app.ui.lists.ResultViewHolder
import app.model2.Cast
import app.model2.CountriesResponse
import app.model2.Item
import app.model2.MovieDetailResponse
import app.model2.Season
import app.model2.SeriesDetailResponse
import app.series.EpisodeAdapter
import app.series.EpisodeViewHolder
import app.series.SeasonAdapter
import app.series.SeasonViewHolder
import app.util.AppUtils
import app.util.GridSpacingDecoration
import app.util.Resource
import app.util.toPersianDigits
import views.gone
import views.hide
import views.show

/**
 * Listens to its own season, episode and similar-title rows, so the adapters call back into this
 * activity. The fields declared further down are shared by the flow handlers and the click
 * handlers.
 */
class SeriesDetailActivity : SeriesBaseActivity(),
    SeasonViewHolder.OnSeasonClickListener,
    EpisodeViewHolder.OnEpisodeClickListener,
    ResultViewHolder.OnItemKeyListener,
    ResultViewHolder.OnItemClickListener {

    /**
     * Holds the inflated layout. The getter below throws if it is read before onCreate inflates
     * the layout.
     */
    private var _binding: SerieDetailBinding? = null
    private val binding get() = _binding!!

    private val viewModel: SeriesDetailViewModel by viewModels()

    /**
     * Gives the base activity the same view model instance, typed as ErrorViewModel.
     */
    override fun provideViewModel(): ErrorViewModel = viewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = SerieDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // No response has arrived yet, so this changes nothing on first creation. bindDetails runs
        // it again once seriesDetailResponse is set.
        updateSoonState()
        // Reads the id stored under the same key that start() writes. The value stays 0 when the
        // extra is missing.
        intent?.let { seriesId = it.getIntExtra("IS_SERIES", 0) }

        mDefaultCardImage = ContextCompat.getDrawable(this, R.drawable.blur_place_holder)

        // Starts the fetch whose result arrives on seriesDetailResponseFlow, collected in
        // observeFlows.
        viewModel.getSeriesDetail(seriesId)

        setupClickListeners()
        observeFlows()
    }

    override fun onRestart() {
        super.onRestart()
        // Coming back from another screen can undo focus and look, so the coming-soon styling is
        // applied again.
        updateSoonState()
    }

    override fun onResume() {
        super.onResume()
        appEvents.reportContentClick(seriesId.toString())
    }

    /**
     * The last successful detail result. The comments screen reads the title from it, and
     * updateSoonState reads the coming-soon flag.
     */
    private var seriesDetailResponse: SeriesDetailResponse? = null

    /**
     * These three flags mirror the icons currently shown. The toggle methods read them to decide
     * which request to send.
     */
    private var like = false
    private var dislike = false
    private var bookmark = false

    /**
     * Set by playEpisode from the clicked episode and passed to the player by startPlayback.
     */
    private var lastSecond: Int = 0
    private var seriesId: Int = 0
    private var mDefaultCardImage: Drawable? = null

    private var mCountries: MutableList<CountriesResponse> = mutableListOf()
    private var mSeasonsList: MutableList<Season> = mutableListOf()
    private var movieSimilarItem: List<Item> = mutableListOf()
    private var mCastList: MutableList<Cast> = mutableListOf()
    /**
     * Passed to getSimilarMovie. Nothing in this class changes it from 1.
     */
    private var page = 1

    /**
     * Filled only when the detail has a non-empty trailer path, and read by the trailer click.
     */
    private var trailerpath = ""

    /**
     * Each launch below collects one view model flow in parallel. collectLatest cancels an
     * unfinished handler when a newer value arrives.
     */
    private fun observeFlows() {
        launchWhenStartedActivity {
            launch {
                viewModel.similarMovieFlow.collectLatest { r ->
                    if (r is Resource.Success) {
                        // If the data is not a MutableList of items, the list falls back to empty
                        // and the similar row stays hidden.
                        movieSimilarItem = (r.data as? MutableList<Item>) ?: mutableListOf()
                        if (movieSimilarItem.isNotEmpty()) {
                            binding.txtLike.visibility = View.VISIBLE
                            setupSimilar(movieSimilarItem)
                        }
                    }
                }
            }

            launch {
                viewModel.seriesDetailResponseFlow.collectLatest { response ->
                    if (response is Resource.Success) {
                        // Stored first because updateSoonState, reached through bindDetails, reads
                        // this field.
                        seriesDetailResponse = response.data
                        loadCoverImage()

                        val logoUrl = AppUtils.buildLogoUrl(
                            this@SeriesDetailActivity,
                            "series",
                            seriesId
                        )
                        AppUtils.loadImageIfAlive(
                            logoUrl,
                            binding.logo,
                            this@SeriesDetailActivity
                        )

                        val trailer = seriesDetailResponse?.trailer_path
                        if (!trailer.isNullOrEmpty()) {
                            trailerpath = trailer
                            binding.playTrailerTxt.visibility = View.VISIBLE
                        } else {
                            binding.playTrailerTxt.visibility = View.GONE
                        }

                        // The order matters: populateSeasons fills mSeasonsList before
                        // setupSeasons builds the adapter over it. updateEpisodeNavigation then
                        // relies on that list having a first entry.
                        seriesDetailResponse?.let { res ->
                            val bddImagePath = res.ageInfo?.imageUrl
                            bddImagePath?.let {
                                AppUtils.loadImageWithPlaceholder(it, binding.ivAgeMovieDetail)
                            }

                            bindDetails(res)
                            populateSeasons(res)
                            setupSeasons()
                            updateBookmarkState(res)
                            updateLikeState(res)
                            // An empty or null season list loads no episodes.
                            res.seasons?.let { seasons ->
                                seasons.firstOrNull()?.id?.let { firstSeasonId ->
                                    updateEpisodeNavigation(seasons.size, firstSeasonId)
                                }
                            }
                            // Without any cast, both the title and the row are hidden instead of
                            // showing an empty list.
                            val casts = res.casts
                            if (casts.isNullOrEmpty()) {
                                binding.txtCast.visibility = View.GONE
                                binding.recyclerViewCast.visibility = View.GONE
                            } else {
                                bindCastList(casts)
                            }

                            // Similar titles are requested only after a successful detail result,
                            // so a failed detail never shows the similar row.
                            viewModel.getSimilarMovie("series", seriesId, page)
                        }
                    }
                }
            }

            launch {
                // The like and dislike icons already changed when clicked. This toast only
                // confirms that the server accepted the request.
                viewModel.addLikeFlow.collectLatest { r ->
                    if (r is Resource.Success) {
                        Toast.makeText(
                            this@SeriesDetailActivity,
                            getString(R.string.submit_opinion),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            launch {
                // The bookmark icon was switched before the request. Failures show no toast here.
                viewModel.removeMarkFlow.collectLatest { r ->
                    if (r is Resource.Success) {
                        Toast.makeText(
                            this@SeriesDetailActivity,
                            "فیلم مورد نظر با موفقیت از علاقه مندی ها حذف گردید",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            launch {
                viewModel.addMarkFlow.collectLatest { r ->
                    if (r is Resource.Success) {
                        Toast.makeText(
                            this@SeriesDetailActivity,
                            "فیلم مورد نظر با موفقیت به علاقه مندی ها اضافه گردید",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            // Episodes
            launch {
                // The spinner is hidden for every result. The grid is shown only for success with
                // data, so after a failure it stays hidden from onSeasonClick.
                viewModel.episodesFlow.collectLatest { r ->
                    binding.progressEpisodesLoading.hide()
                    if (r is Resource.Success) {
                        r.data?.let { list ->
                            binding.recyclerViewEpizode.show()
                            // Null entries are dropped before the adapter sees them.
                            setupEpisodes(list.filterNotNull())
                        }
                    }
                }
            }
        }
    }

    override fun onEpisodeClick(position: Int, episodes: List<MovieDetailResponse>) {
        super.onEpisodeClick(position, episodes)
        // The base listener runs first, then the episode at this position is played.
        playEpisode(position, episodes)
    }

    override fun onItemClick(position: Int) {
        // An out-of-range position or a missing id does nothing. A series opens this same activity
        // again with the new id, and anything else opens the movie screen.
        movieSimilarItem.getOrNull(position)?.id?.let { id ->
            if (movieSimilarItem[position].isSeries == true)
                start(id.toInt(), this)
            else
                MovieDetailActivity.launch(id.toInt(), this)
        }
    }

    override fun onItemKey(
        view: View?,
        keyCode: Int,
        event: KeyEvent?,
        position: Int,
        itemView: View
    ) {
        super.onItemKey(view, keyCode, event, position, itemView)
    }

    /**
     * Also called by updateEpisodeNavigation with position 0. That path runs only when at least
     * one season exists, so the index below is valid.
     */
    override fun onSeasonClick(seasonId: Int, position: Int) {
        // fetch season episodes
        viewModel.getSeasonEpisodes(seasonId)

        // show loading, hide recycler while loading
        binding.progressEpisodesLoading.show()
        // The grid stays hidden until episodesFlow delivers a successful result.
        binding.recyclerViewEpizode.gone()

        // select season
        mSeasonsList.indices.forEach { i ->
            mSeasonsList[i].selected = false
        }
        // Exactly one season is marked selected, and notifyDataSetChanged redraws every row to
        // match.
        mSeasonsList[position].selected = true

        // request focus + refresh
        binding.recyclerViewScreen.requestFocus()
        binding.recyclerViewScreen.adapter?.notifyDataSetChanged()
        binding.recyclerViewScreen.scrollToPosition(position)
    }


    /**
     * Inserts the seasons in order at the front of mSeasonsList, then marks only index 0 as
     * selected. A null season list leaves mSeasonsList unchanged.
     */
    private fun populateSeasons(res: SeriesDetailResponse?) {
        res?.seasons?.let { seasons ->
            val list = seasons.toList()
            for (i in list.indices) {
                mSeasonsList.add(i, list[i])
            }
            // select first
            mSeasonsList.getOrNull(0)?.selected = true
            for (i in 1 until mSeasonsList.size) {
                mSeasonsList[i].selected = false
            }
        }
    }


    /**
     * The adapter keeps this list, so later changes to selected flags show after a notify.
     */
    private fun setupSeasons() {
        binding.recyclerViewScreen.setHasFixedSize(true)
        adapter = SeasonAdapter(mSeasonsList, this)
        binding.recyclerViewScreen.adapter = adapter
    }

    private var adapter: SeasonAdapter? = null
    private var adapterCast: CastListAdapter? = null
    private var adapterSimilar: ResultListAdapter? = null
    private var adapterEpisode: EpisodeAdapter? = null

    /**
     * Rows wrap their content height. Each call adds another spacing decoration and a new adapter
     * filled with the given items.
     */
    private fun setupSimilar(similar: List<Item>) {
        binding.recyclerViewSimilar.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.recyclerViewSimilar.setHasFixedSize(true)
        binding.recyclerViewSimilar.addItemDecoration(GridSpacingDecoration(15, 0))
        adapterSimilar = ResultListAdapter(this, this).apply {
            // setHasStableIds may only be called while the adapter has no observers, so this is
            // checked before the adapter is attached.
            if (!hasObservers()) this.setHasStableIds(true)
        }
        binding.recyclerViewSimilar.adapter = adapterSimilar
        adapterSimilar?.setItems(similar)
    }

    private fun setupEpisodes(episodes: List<MovieDetailResponse>) {
        // Lays episodes out seven per row. The adapter is rebuilt for each season result.
        val layoutManager = GridLayoutManager(this, 7)
        binding.recyclerViewEpizode.layoutManager = layoutManager
        binding.recyclerViewEpizode.setHasFixedSize(true)
        adapterEpisode = EpisodeAdapter(episodes, this).apply {
            if (!hasObservers()) setHasStableIds(true)
        }
        binding.recyclerViewEpizode.adapter = adapterEpisode
    }

    private fun setupCastList(list: List<Cast>) {
        binding.recyclerViewCast.addItemDecoration(GridSpacingDecoration(1, 0))
        // A click on a cast member opens the cast screen only when that cast member has a castId.
        adapterCast = CastListAdapter(this, list) { cast ->
            cast.castId?.let { CastActivity.start(this, it) }
        }
        adapter?.apply {
            if (!hasObservers()) setHasStableIds(true)
        }
        binding.recyclerViewCast.adapter = adapterCast
    }

    /**
     * Runs with seriesDetailResponse already set, so updateSoonState can now apply the coming-soon
     * look.
     */
    private fun bindDetails(res: SeriesDetailResponse) {
        updateSoonState()

        if (res.isComingSoon == true) {
            binding.imgBookmark.requestFocus()
            // Pointing right focus at the bookmark itself keeps D-pad focus from moving right off
            // it.
            binding.imgBookmark.nextFocusRightId = R.id.img_bookmark
        }
        binding.txtYearMovieDetail.text = "${res.publishDate}".toPersianDigits()
        binding.txtTitleFaMovieDetail.text = res.titleFa

        // Only the value 1 shows the exclusive badge. Other values leave it as the layout set it.
        if (res.isExclusive == 1) binding.tvExclusive.visibility = View.VISIBLE

        val countryResponceList = viewModel.countries
        // The country label is filled only when the view model has a country list, and it is set
        // to null if the series has no country code.
        countryResponceList?.let {
            val countryName = res.country?.let { code -> AppUtils.getCountryName(code, it) }
            binding.tvCountry.text = countryName
        }

        // For the code IR the label gets its own fixed text and the IMDb rank is hidden. Otherwise
        // default_voice 1 picks one fixed label and any other value picks another, both with the
        // rank shown.
        if (res.country == "IR") {
            binding.tvDubbedMovieDetail.text = "ایرانی"
            binding.tvImdb.visibility = View.GONE
        } else {
            if (res.default_voice != 1) {
                binding.tvDubbedMovieDetail.text = "زیرنویس"
                binding.tvImdb.visibility = View.VISIBLE
            } else {
                binding.tvDubbedMovieDetail.text = "دوبله"
                binding.tvImdb.visibility = View.VISIBLE
            }
        }
        binding.tvImdb.text = res.imdb_rank.toString()
        binding.txtDescriptionMovieDetail.text = res.description

        // genres
        val genreIds: List<Int> = res.genres?.filter { it != 0 } ?: emptyList()
        var genres = ""
        // Genre names are looked up in viewModel.languages. If that list is null the genre text is
        // left empty.
        viewModel.languages?.let { list ->
            genreIds.forEach { id ->
                genres += if (genres.isEmpty()) {
                    AppUtils.getGenreName(id, list)
                } else {
                    "،" + AppUtils.getGenreName(id, list)
                }
            }
        }
        binding.txtGenreDetail.text = getString(R.string.genres, genres)

        // The episode rank is multiplied by ten before the suffix is added. For example, 7 becomes
        // "70" followed by the user_series_rank string.
        val rankPercent = res.epizod_rank?.times(10)
        val rankText = rankPercent.toString() + getString(R.string.user_series_rank)
        binding.txtViewRank.text = rankText

        // For coming-soon titles clPlay was just made non-focusable, so this request does not take
        // focus from the bookmark.
        binding.clPlay.requestFocus()

    }

    /**
     * Only switches into the coming-soon look. Nothing here restores the play button when the flag
     * is false.
     */
    private fun updateSoonState() {

        if (seriesDetailResponse?.isComingSoon == true) {

            binding.txtPlay.text = getString(R.string.soon)
            binding.clPlay.background =
                ContextCompat.getDrawable(
                    this@SeriesDetailActivity,
                    R.drawable.bg_soon_corner
                )
            binding.imgPlay.visibility = View.GONE
            binding.clPlay.isFocusable = false
            binding.clPlay.isClickable = false
            binding.imgBookmark.requestFocus()
        }
    }

    /**
     * Loads the first season's episodes by reusing the season click path at position 0. Focus then
     * goes back to the play button, because onSeasonClick moved focus to the season list.
     */
    private fun updateEpisodeNavigation(seasonSize: Int, selectedId: Int) {
        // show “next” arrow when more than 8 seasons
        binding.imgNext.visibility = if (seasonSize > 8) View.VISIBLE else View.INVISIBLE
        onSeasonClick(selectedId, 0)
        binding.clPlay.requestFocus()
    }

    private fun startPlayback(episode: MovieDetailResponse) {
        // Without a profile the player is not opened and the login screen is shown instead. An
        // episode without an id does nothing.
        if (viewModel.hasProfile) {
            episode.id?.let { id ->
                PlayerActivity.launchMovie(id, this, lastSecond)
            }
        } else {
            showToast(this, getString(R.string.login_error_message))
            AppUtils.openLoginActivity(this)
        }
    }

    /**
     * A coming-soon episode shows a fixed toast and is not played.
     */
    private fun playEpisode(position: Int, episodes: List<MovieDetailResponse>) {
        // The last watched second is handed on to the player by startPlayback.
        lastSecond = episodes[position].userWatchedLastSecond ?: 0
        val ep = episodes[position]
        if (ep.isComingSoon == true) {
            AppUtils.showToast(
                this,
                "این قسمت به زودی برای پخش قرار می گیرد"
            )
            return
        }
        startPlayback(episodes[position])
    }


    private fun updateBookmarkState(res: SeriesDetailResponse?) {
        // Only an explicit true counts as bookmarked. False or null show the plain icon.
        if (res?.favorite == true) {
            bookmark = true
            binding.imgBookmark.setImageDrawable(
                ContextCompat.getDrawable(
                    this@SeriesDetailActivity,
                    R.drawable.ic_bookmark_selected
                )
            )
        } else {
            bookmark = false
            binding.imgBookmark.setImageDrawable(
                ContextCompat.getDrawable(
                    this@SeriesDetailActivity,
                    R.drawable.ic_bookmark
                )
            )
        }
    }

    /**
     * The icon and flag change before the request is sent. The flag decides whether to remove or
     * add the series, so each click flips the state.
     */
    private fun toggleBookmark() {
        if (!viewModel.hasProfile) {
            val text = (getString(R.string.login_error_message))
            AppUtils.showToast(this, text)
            return
        }
        // The focus request keeps the D-pad on the bookmark after the icon changes.
        runIfConnected(this, onConnected = {
            binding.imgBookmark.requestFocus()
            if (bookmark) {
                bookmark = false
                binding.imgBookmark.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@SeriesDetailActivity,
                        R.drawable.ic_bookmark
                    )
                )
                viewModel.removeFromFavorite(seriesId)
            } else {
                bookmark = true
                binding.imgBookmark.setImageDrawable(ContextCompat.getDrawable(this@SeriesDetailActivity, R.drawable.ic_bookmark_selected))
                viewModel.addToFavorite(seriesId)
            }
        }, onFailure = {
            AppUtils.showToast(this, getString(R.string.network_connect))
        })
    }

    /**
     * This path marks a dislike and sends rank 1, matching the value updateLikeState reads as a
     * dislike. It does nothing if a dislike is already set, so a second click does not undo it.
     */
    private fun toggleLike() {
        if (!viewModel.hasProfile) {
            val text = (getString(R.string.login_error_message))
            AppUtils.showToast(this, text)
            return
        }
        runIfConnected(this, onConnected = {
            if (!dislike) {
                dislike = true
                like = false

                binding.imgLike.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_like
                    )
                )



                binding.imgDislike.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_dislike_selected
                    )
                )
                binding.imgDislike.requestFocus()
                viewModel.addLike(seriesId, 1)
            }
        }, onFailure = {
            AppUtils.showToast(this, getString(R.string.network_connect))
        })
    }

    /**
     * This path marks a like and sends rank 10. It does nothing while like is already set.
     */
    private fun toggleDislike() {
        if (!viewModel.hasProfile) {
            val text = (getString(R.string.login_error_message))
            AppUtils.showToast(this, text)
            return
        }

        runIfConnected(this, onConnected = {
            if (!like) {
                like = true
                dislike = false
                binding.imgDislike.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@SeriesDetailActivity,
                        R.drawable.ic_dislike
                    )
                )

                binding.imgLike.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@SeriesDetailActivity,
                        R.drawable.ic_like_selected
                    )
                )
                binding.imgLike.requestFocus()
                viewModel.addLike(seriesId, 10)
            }
        }, onFailure = {
            AppUtils.showToast(this, getString(R.string.network_connect))
        })
    }

    /**
     * Maps the stored rank to the icons. Null means no choice, 1 means dislike, and any other
     * value, such as 10, means like.
     */
    private fun updateLikeState(res: SeriesDetailResponse?) {
        if (res?.userRank == null) {
            like = false
            dislike = false
            binding.imgLike.setImageDrawable(
                ContextCompat.getDrawable(
                    this@SeriesDetailActivity,
                    R.drawable.ic_like
                )
            )
            binding.imgDislike.setImageDrawable(
                ContextCompat.getDrawable(
                    this@SeriesDetailActivity,
                    R.drawable.ic_dislike
                )
            )
        } else if (res.userRank == 1) {
            dislike = true
            like = false
            binding.imgDislike.setImageDrawable(
                ContextCompat.getDrawable(
                    this@SeriesDetailActivity,
                    R.drawable.ic_dislike_selected
                )
            )
            binding.imgLike.setImageDrawable(
                ContextCompat.getDrawable(
                    this@SeriesDetailActivity,
                    R.drawable.ic_like
                )
            )
        } else {
            like = true
            dislike = false
            binding.imgDislike.setImageDrawable(
                ContextCompat.getDrawable(
                    this@SeriesDetailActivity,
                    R.drawable.ic_dislike
                )
            )
            binding.imgLike.setImageDrawable(
                ContextCompat.getDrawable(
                    this@SeriesDetailActivity,
                    R.drawable.ic_like_selected
                )
            )
        }
    }

    private fun setupClickListeners() {

        // The play button does not start playback. It scrolls to the episode grid and focuses its
        // first item.
        binding.clPlay.setOnClickListener {

            // Posting delays the scroll until the views are laid out, so the grid's top position
            // is known.
            binding.root.post {
                binding.scrollView.scrollTo(0, binding.recyclerViewEpizode.top)
            }

            // Without this check there may be no child to focus, for example while episodes are
            // still loading.
            if (binding.recyclerViewEpizode.childCount > 0) {
                val item = binding.recyclerViewEpizode.getChildAt(0)
                item.requestFocus()
            }
        }

        binding.playTrailerTxt.setOnClickListener {
            PlayerActivity.launchTrailer(trailerpath, this)
        }

        binding.imgComments.setOnClickListener {
            AdultsCommentActivity.start(
                "series",
                seriesId,
                seriesDetailResponse?.titleFa,
                this
            )
        }

        // The like image runs toggleDislike, which is the method that sets like and sends rank 10.
        // The dislike image runs toggleLike, which sets dislike and sends rank 1.
        binding.imgLike.setOnClickListener {
            toggleDislike()
        }

        binding.imgDislike.setOnClickListener {
            toggleLike()
        }

        binding.imgBookmark.setOnClickListener {
            toggleBookmark()
        }
    }


    private fun loadCoverImage() {
        // The cover URL is built from seriesId after passing it through AppUtils.mapDigits, not
        // from any path in the response.
        val cover = AppUtils.mapDigits(seriesId)
        val url = AppUtils.buildAssetUrl(
            this,
            cover,
            "series",
            "cover",
            "1920x900"
        )

        AppUtils.loadImageRounded(
            url,
            binding.imgMoviePlayer,
            "216x332"
        )

    }

    private fun bindCastList(castList: List<Cast>?) {
        // Role names are looked up in viewModel.genres. If that list or the cast list is null, the
        // cast row is not set up.
        viewModel.genres?.let { genres ->
            castList?.let { list ->
                for (i in list.indices) {
                    val name = list[i].role?.let { roleId ->
                        AppUtils.getRoleName(
                            roleId,
                            genres
                        )
                    }
                    // Each cast entry gets its role name written into it before the list is handed
                    // to the adapter.
                    list[i].roleName = name
                }
                // This cast throws if the response list is not a MutableList.
                mCastList = list as MutableList<Cast>
                setupCastList(mCastList)
            }
        }
    }

    companion object {
        /**
         * Stores the id under the key that onCreate reads back.
         */
        fun start(id: Int, context: Context) {
            val intent = Intent(context, SeriesDetailActivity::class.java)
            intent.putExtra("IS_SERIES", id)
            context.startActivity(intent)
        }
    }
}
