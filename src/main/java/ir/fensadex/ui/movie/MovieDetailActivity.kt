/*
 * Shows one movie's detail screen for a D-pad driven UI: it loads the movie whose id arrives in
 * the launching intent, fills in text, images, cast, screenshots and similar titles, and lets the
 * user play, buy, bookmark, rate or comment. onResume asks the view model for the detail, and the
 * detail collector stores the response in shared fields, then starts the access check and the
 * similar-titles request. Their collectors update the watch button and the similar list. Action
 * handlers change the local like, dislike and bookmark flags and icons first, then call the view
 * model, whose result flows only show toasts. The play button's label and behaviour come from the
 * stored response together with hasAccess and expireTime.
 */
package ir.fensadex.ui.movie

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.binding.ActivityMovieDetailBinding
import app.model.TrailerScreenshotModel
import app.model2.Cast
import app.model2.CastRoleResponse
import app.model2.CountriesResponse
import app.model2.Item
import app.model2.MovieDetailResponse
import app.ui.lists.CastListAdapter
import app.ui.lists.ResultListAdapter
import app.ui.lists.ResultViewHolder.OnItemClickListener
import app.ui.lists.ResultViewHolder.OnItemKeyListener
import app.ui.lists.TrailerListAdapter
import app.ui.lists.TrailerViewHolder.OnScreenshotClickListener
import app.util.AppUtils
import app.util.GridSpacingDecoration
import app.util.Resource
import app.util.TimeUtils
import app.util.toPersianDigits
import extension.launchWhenStartedActivity
import extension.runIfConnected
import extension.showToast
import image.slider.ImageSliderDialogFragment
import ir.fensadex.R
import ir.fensadex.common.ErrorViewModel
import ir.fensadex.ui.cast.CastActivity
import ir.fensadex.ui.comment.adults.AdultsCommentActivity
import ir.fensadex.ui.exopalyer.PlayerActivity
import ir.fensadex.ui.payment.PaymentActivity
import ir.fensadex.ui.series.SeriesDetailActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Acts as its own listener for screenshot clicks and for clicks and key presses on the
 * similar-titles list, so the adapters call back into this activity.
 */
class MovieDetailActivity : MovieBaseActivity(), OnScreenshotClickListener, OnItemClickListener,
    OnItemKeyListener {

    private val viewModel: MovieDetailViewModel by viewModels()

    private var _binding: ActivityMovieDetailBinding? = null
    /**
     * Throws if read before onCreate has inflated the layout, so every view access must come after
     * inflation.
     */
    private val binding get() = _binding!!

    /**
     * Mirrors the bookmark icon; set from the response's userFavorite and flipped by
     * bookMarkIsSelected before the server call returns.
     */
    var bookmark: Boolean = false
    private var mCastList: MutableList<Cast>? = null
    private var adapter: TrailerListAdapter? = null
    private var adapterCast: CastListAdapter? = null
    private var adapterSimilar: ResultListAdapter? = null
    private var mDefaultCardImage: Drawable? = null
    private var movieDetailResponse: MovieDetailResponse? = null
    /**
     * Written twice per load: first from the detail response, then overwritten by the checkAccess
     * collector, whose value is the one updateWatchButtonText uses.
     */
    private var hasAccess = false
    private var packageId = 0
    private var movieId = 0
    private var expireTime = ""
    /**
     * Resume position handed to the player, taken from userWatchedLastSecond; it keeps its
     * previous value when the response has none.
     */
    private var lastSecond = 0
    /**
     * Holds the trailer path only when the response has a non-empty one; the trailer launchers
     * treat an empty string as no trailer.
     */
    private var trailerpath = ""
    /**
     * like and dislike are kept mutually exclusive: every path that sets one to true sets the
     * other to false.
     */
    private var like = false
    private var dislike = false
    private var mCountries: List<CountriesResponse> = mutableListOf()
    private var mCastRoleList: List<CastRoleResponse> = mutableListOf()
    private var mTrailerScreenListModel = mutableListOf<TrailerScreenshotModel>()
    private var movieSimilarItem: List<Item> = mutableListOf()
    private var screenShots: List<String> = mutableListOf()
    /**
     * Never changes, so the similar-titles request always asks for the first page.
     */
    private var page = 1

    companion object {
        fun launch(movieId: Int, context: Context) {
            val intent = Intent(context, MovieDetailActivity::class.java)
            // The key must match the one read in onCreate; a missing extra yields movie id 0
            // there.
            intent.putExtra("IS_MOVIES", movieId)
            context.startActivity(intent)
        }
    }

    override fun provideViewModel(): ErrorViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityMovieDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On a fresh create no response is stored yet, so this does nothing; it matters when the
        // instance already holds a coming-soon response.
        updateSoonState()
        movieId = intent?.getIntExtra("IS_MOVIES", 0) ?: 0
        mDefaultCardImage = ContextCompat.getDrawable(this, R.drawable.blur_place_holder)

        bindClickListeners()
        startCollectors()
    }

    override fun onRestart() {
        super.onRestart()
        updateSoonState()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from payment, login or the player reloads the detail
        // and refreshes access and bookmark state.
        appEvents.reportContentClick(movieId.toString())
        viewModel.getMovieDetail(movieId)
    }

    private fun startCollectors() {
        // All collectors start together inside launchWhenStartedActivity; collectLatest cancels an
        // unfinished block when a newer value arrives.
        launchWhenStartedActivity {
            launch {
                viewModel.movieDetailResponseFlow.collectLatest { resource ->
                    if (resource is Resource.Success) {
                        movieDetailResponse = resource.data
                        // Starts the access request whose result lands in the checkAccess
                        // collector below; a missing id sends 0.
                        viewModel.checkMovieAccess(movieDetailResponse?.id ?: 0)
                        hasAccess = movieDetailResponse?.hasAccess ?: false

                        viewModel.getSimilarMovie("movies", movieId, page)

                        // Keeps the earlier list when the response has no screenshots, so the
                        // slider still has images to show.
                        screenShots = movieDetailResponse?.screenshots ?: screenShots

                        val trailerPath = movieDetailResponse?.trailerPath
                        // The trailer text is shown only for a non-null, non-empty path; otherwise
                        // it is removed from layout with GONE.
                        if (trailerPath != null && trailerPath != "") {
                            trailerpath = trailerPath
                            binding.playTrailerText.visibility = View.VISIBLE
                        } else {
                            binding.playTrailerText.visibility = View.GONE
                        }

                        lastSecond = movieDetailResponse?.userWatchedLastSecond?.toInt() ?: lastSecond
                        // packageType is read again directly in playMovie and
                        // updateWatchButtonText, where the value 3 switches the button to the
                        // purchase path.
                        packageId = movieDetailResponse?.packageType?.toInt() ?: packageId

                        // The cover uses a mapped asset id while the logo uses the raw movieId, so
                        // the two URLs are built from different ids.
                        loadCover()
                        val logoUrl = AppUtils.buildLogoUrl(this@MovieDetailActivity, "movies", this@MovieDetailActivity.movieId)
                        AppUtils.loadImageIfAlive(logoUrl, binding.logoImage, this@MovieDetailActivity)

                        movieDetailResponse?.let { response ->
                            bindMovieDetail(response)
                            buildTrailerList(response)
                            setupScreenshots()

                            // mCastList is filled by bindCast, which assigns a fresh copy of the
                            // casts with role names resolved when role data is available;
                            // setupCastAdapter runs only once mCastList is non-null.
                            addCastFromResponse(response)
                            if (response.casts.isNullOrEmpty()) {
                                binding.castList.visibility = View.GONE
                                binding.castText.visibility = View.GONE
                            } else {
                                response.casts?.let { casts ->
                                    mCastList?.addAll(casts)
                                    bindCast(casts)
                                }
                            }
                            response.casts?.let { bindCast(it) }
                            mCastList?.let { setupCastAdapter(it) }

                            // Bookmark and like state are taken from the server on every load,
                            // replacing any local toggles made before the reload.
                            bindBookmarkState(response)
                            bindLikeState(response)
                        }
                    }
                }
            }

            launch {
                viewModel.similarMovieFlow.collectLatest { resource ->
                    if (resource is Resource.Success) {
                        // Any non-list result becomes an empty list, so the similar section is
                        // only shown and filled when at least one item arrives.
                        @Suppress("UNCHECKED_CAST")
                        movieSimilarItem = resource.data as? MutableList<Item> ?: arrayListOf()
                        if (movieSimilarItem.isNotEmpty()) {
                            binding.likeText.visibility = View.VISIBLE
                            setupSimilarMovies(movieSimilarItem)
                        }
                    }
                }
            }

            launch {
                // The add, remove and like flows only confirm with a toast; the icons were already
                // changed when the user clicked.
                viewModel.addMarkFlow.collectLatest { result ->
                    if (result is Resource.Success) {
                        Toast.makeText(this@MovieDetailActivity, getString(R.string.add_film_to_favorite), Toast.LENGTH_SHORT).show()
                    }
                }
            }

            launch {
                viewModel.removeMarkFlow.collectLatest { result ->
                    if (result is Resource.Success) {
                        Toast.makeText(this@MovieDetailActivity, getString(R.string.remove_from_favorite), Toast.LENGTH_SHORT).show()
                    }
                }
            }

            launch {
                viewModel.addLikeFlow.collectLatest { result ->
                    if (result is Resource.Success) {
                        Toast.makeText(this@MovieDetailActivity, getString(R.string.submit_opinion), Toast.LENGTH_SHORT).show()
                    }
                }
            }

            launch {
                viewModel.checkAccess.collectLatest { resource ->
                    hasAccess = resource?.hasAccess ?: false
                    expireTime = resource?.extra?.expireTime ?: ""
                    updateWatchButtonText()
                }
            }
        }
    }

    // ── Binders ──────────────────────────────────────────────────────────────────

    private fun bindMovieDetail(response: MovieDetailResponse) {
        // Applies the coming-soon look once the response is known, since the call in onCreate ran
        // before any response was stored.
        updateSoonState()

        if (response.isComingSoon == true) {
            binding.bookmarkNotSelectedImage.requestFocus()
            // Pointing right-focus at the bookmark itself keeps D-pad right from leaving it while
            // the play button is unfocusable.
            binding.bookmarkNotSelectedImage.nextFocusRightId = R.id.img_bookmark_not_selected
        }

        binding.titleText.text = response.titleFa

        response.country?.let { countryCode ->
            val countries = viewModel.getCountries() ?: return@let
            binding.countryText.text = AppUtils.getCountryName(countryCode, countries)
        }

        // An "IR" country shows a fixed Persian label and hides the IMDb rank; otherwise
        // defaultVoice 1 picks the dubbed label and any other value the subtitled one.
        if (response.country == "IR") {
            binding.dubbedText.text = "ایرانی"
            binding.imdbText.visibility = View.GONE
        } else if (response.defaultVoice == 1) {
            binding.dubbedText.text = "دوبله"
            binding.imdbText.visibility = View.VISIBLE
        } else {
            binding.dubbedText.text = "زیرنویس"
            binding.imdbText.visibility = View.VISIBLE
        }

        response.ageInfo?.imageUrl?.let {
            AppUtils.loadImageAllRounded(it, binding.ageImage)
        }

        binding.yearText.text = response.publishDate.toString().toPersianDigits()
        binding.imdbText.text = response.imdbRank.toString()
        binding.durationText.text = response.movieLength?.toString()?.toPersianDigits() + " دقیقه"
        binding.descriptionText.text = response.description

        // The rank is scaled by ten before its digits are converted, so a rank of 0.8 is shown as
        // 8.0 followed by the rank label.
        binding.viewRankText.text = (response.epizodRank?.times(10)).toString().toPersianDigits() + " " + getString(R.string.user_film_rank)

        arrayListOf<Int>()
        // Zero genre ids are dropped; for genres [3, 0, 5] only 3 and 5 are looked up.
        val filterGenres = response.genres
            ?.filter { it != 0 }.orEmpty()
        viewModel.getGenres()?.filterNotNull()?.let { genresResponse ->
            var genres = ""
            for (genre in filterGenres) {
                val genreName = AppUtils.getGenreName(genre, genresResponse)
                // Names are joined with an Arabic comma and no space, so ids 3 and 5 give
                // "Name3،Name5"; genres stay unset if no genre data is cached.
                genres = if (genres.isEmpty()) genres + genreName else "$genres،$genreName"
            }
            binding.genreText.text = getString(R.string.genres, genres)
        }


        viewModel.getAgeRanges()

        // Runs last so the play button ends up focused unless it was made unfocusable by the
        // coming-soon state.
        binding.playContainer.requestFocus()
    }

    private fun buildTrailerList(response: MovieDetailResponse) {
        // Cleared first so each reload rebuilds the list; if the response has no screenshots it
        // stays empty.
        mTrailerScreenListModel.clear()
        val hasTrailer = !response.trailerPath.isNullOrEmpty() && response.trailerPath != ""
        val screenshots = response.screenshots ?: return

        // With a trailer, screenshot 0 becomes the trailer card flagged true and carrying the
        // path, and the rest follow in order at the large size; three screenshots give three
        // entries, the first being the trailer card.
        if (hasTrailer) {
            response.screenshots?.getOrNull(0)?.let {
                mTrailerScreenListModel.add(
                    0, TrailerScreenshotModel(
                        AppUtils.appendSizeParam(it, "1080x453"),
                        true, response.trailerPath
                    )
                )
            }
            // Inserting at index i is valid because entry 0 was added just above whenever this
            // loop has anything to do.
            for (i in 1 until screenshots.size) {
                mTrailerScreenListModel.add(
                    i, TrailerScreenshotModel(AppUtils.appendSizeParam(screenshots[i], "1080x453"))
                )
            }
        } else {
            // Without a trailer every screenshot is added at the smaller 294x184 size and none is
            // flagged.
            for (i in screenshots.indices) {
                mTrailerScreenListModel.add(
                    i, TrailerScreenshotModel(AppUtils.appendSizeParam(screenshots[i], "294x184"))
                )
            }
        }
    }

    private fun bindBookmarkState(response: MovieDetailResponse) {
        if (response.userFavorite == true) {
            bookmark = true
            binding.bookmarkNotSelectedImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_bookmark_selected))
        } else {
            bookmark = false
            binding.bookmarkNotSelectedImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_bookmark))
        }
    }

    private fun bindLikeState(response: MovieDetailResponse) {
        // A userRank of 1 means dislike, null means no rating, and any other value is shown as a
        // like, matching the 1 and 10 sent by onDislike and onLikeClick.
        when (response.userRank) {
            1 -> {
                dislike = true
                like = false
                binding.dislikeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_dislike_selected))
                binding.likeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_like))
            }
            null -> {
                like = false
                dislike = false
                binding.likeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_like))
                binding.dislikeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_dislike))
            }
            else -> {
                like = true
                dislike = false
                binding.dislikeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_dislike))
                binding.likeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_like_selected))
            }
        }
    }

    private fun bindCast(list: List<Cast>) {
        // Role names are resolved in place on the passed casts; if role data is not cached nothing
        // is changed, including mCastList.
        viewModel.getCastRoles()?.let { roles ->
            list.forEach { cast ->
                cast.roleName = cast.role?.let { roleId -> AppUtils.getRoleName(roleId, roles) }
            }
            mCastList = list.toMutableList()
        }
    }

    private fun bindClickListeners() {
        // Focus is put back on the play button after handling, since playMovie may open another
        // screen or only show a toast.
        binding.playContainer.setOnClickListener {
            playMovie()
            binding.playContainer.requestFocus()
        }
        binding.playTrailerText.setOnClickListener {
            PlayerActivity.launchTrailer(trailerpath, this)
        }
        binding.commentsImage.setOnClickListener {
            AdultsCommentActivity.start("movies", movieId, movieDetailResponse?.titleFa, this)
        }
        binding.dislikeImage.setOnClickListener { onDislike() }
        binding.bookmarkNotSelectedImage.setOnClickListener { bookMarkIsSelected(it) }
        binding.likeImage.setOnClickListener { onLikeClick() }
    }

    // ── Image ─────────────────────────────────────────────────────────────────────

    private fun loadCover() {
        val assetId = AppUtils.mapDigits(movieId)
        val coverUrl = AppUtils.buildAssetUrl(this, assetId.toString(), "movies", "cover", "1920x900")
        AppUtils.loadImageRounded(coverUrl, binding.moviePlayerImage, "216x332")
    }

    // ── Similar / Screenshots list ────────────────────────────────────────────────

    private fun setupSimilarMovies(list: List<Item>) {
        binding.similarList.run {
            // This is called on every similar-list success; the spacing decoration is added once.
            setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            setHasFixedSize(true)
            if (itemDecorationCount == 0) addItemDecoration(GridSpacingDecoration(15, 0))
        }
        adapterSimilar = ResultListAdapter(this, this)
        adapterSimilar?.apply { if (!hasStableIds()) setHasStableIds(true) }
        binding.similarList.adapter = adapterSimilar
        adapterSimilar?.setItems(list)
    }

    private fun setupScreenshots() {
        binding.screenList.setHasFixedSize(true)
        adapter = TrailerListAdapter(this, mTrailerScreenListModel, screenShots, this)
        adapter?.apply { if (!hasStableIds()) setHasStableIds(true) }
        binding.screenList.adapter = adapter
    }

    // ── Actions ───────────────────────────────────────────────────────────────────

    fun bookMarkIsSelected(view: View) {
        // A login check comes first and then a connectivity check, each ending in a toast without
        // touching the state.
        if (!viewModel.isProfileValid()) {
            AppUtils.showToast(this, getString(R.string.login_error_message))
            return
        }
        runIfConnected(this, {
            binding.bookmarkNotSelectedImage.requestFocus()
            // The icon and flag flip before the request is sent; a failed request leaves them
            // flipped until the next reload.
            if (bookmark) {
                bookmark = false
                binding.bookmarkNotSelectedImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_bookmark))
                viewModel.removeFromFavorite(movieId)
            } else {
                bookmark = true
                binding.bookmarkNotSelectedImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_bookmark_selected))
                viewModel.addToFavorite(movieId)
            }
        }, {
            AppUtils.showToast(this, getString(R.string.network_connect))
        })
    }

    private fun onLikeClick() {
        if (!viewModel.isProfileValid()) {
            AppUtils.showToast(this, getString(R.string.login_error_message))
            return
        }
        runIfConnected(this, {
            // Icons change only when switching from no rating or dislike; a repeated like still
            // sends the request.
            if (!like) {
                like = true
                dislike = false
                binding.dislikeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_dislike))
                binding.likeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_like_selected))
            }
            binding.likeImage.requestFocus()
            // 10 is the value sent for a like; bindLikeState shows any non-null rank other than 1
            // as a like.
            viewModel.addLike(movieId, 10)
        }, {
            AppUtils.showToast(this, getString(R.string.network_connect))
        })
    }

    private fun onDislike() {
        if (!viewModel.isProfileValid()) {
            AppUtils.showToast(this, getString(R.string.login_error_message))
            return
        }
        runIfConnected(this, {
            if (!dislike) {
                dislike = true
                like = false
                binding.likeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_like))
                binding.dislikeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_dislike_selected))
            }
            binding.dislikeImage.requestFocus()
            // 1 is the value sent for a dislike, the same value bindLikeState reads back as
            // dislike.
            viewModel.addLike(movieId, 1)
        }, {
            AppUtils.showToast(this, getString(R.string.network_connect))
        })
    }

    private fun playMovie() {
        // With no response loaded neither branch matches, so a click before the detail arrives
        // does nothing.
        if (movieDetailResponse?.isComingSoon == false) {
            if (viewModel.isProfileValid()) {
                // Only packageType 3 without access goes to payment; every other combination
                // starts the player from lastSecond.
                if (movieDetailResponse?.hasAccess == false && movieDetailResponse?.packageType == 3) {
                    openPayment()
                } else {
                    PlayerActivity.launchMovie(movieId, this, lastSecond)
                }
            } else {
                showToast(this, getString(R.string.login_error_message))
                AppUtils.openLoginActivity(this)
            }
        } else if (movieDetailResponse?.isComingSoon == true) {
            AppUtils.showToast(this, "این فیلم به زودی برای پخش قرار می گیرد")
        }
    }

    override fun onItemClick(position: Int) {
        // Out-of-range positions and items without an id are ignored; series open the series
        // screen, everything else opens a new movie detail.
        movieSimilarItem.getOrNull(position)?.let { item ->
            val id = item.id ?: return@let
            if (item.isSeries == true) SeriesDetailActivity.start(id, this)
            else MovieDetailActivity.launch(id, this)
        }
    }

    override fun onItemKey(rootView: View?, keyCode: Int, keyEvent: KeyEvent?, position: Int, itemView: View) {
        // Only a D-pad right key-down on the first item clears and re-requests focus on that item.
        if (keyEvent?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && position == 0) {
            itemView.clearFocus()
            itemView.requestFocus()
        }
    }

    override fun onScreenshotClick(
        position: Int, image: ImageView?, list: List<TrailerScreenshotModel>, screenshotsList: List<String>
    ) {
        // Entry 0 flagged true is the trailer card built in buildTrailerList; clicking it plays
        // the trailer if a path is stored, and never opens the slider.
        if (position == 0 && list[position].selected == true) {
            if (this.trailerpath != "") PlayerActivity.launchTrailer(this.trailerpath, this)
            return
        }
        ImageSliderDialogFragment().apply {
            setImages(screenshotsList)
            // Entry i shows screenshot i (the trailer card takes screenshot 0's picture), so the
            // slider opens at the same index.
            setFirstPosition(position)
            show(supportFragmentManager, "")
        }
    }

    private fun updateSoonState() {
        // Only applies the coming-soon look and never reverses it; a non-coming-soon response
        // leaves the button untouched.
        if (movieDetailResponse?.isComingSoon == true) {
            binding.playText.text = getString(R.string.soon)
            binding.playContainer.background = ContextCompat.getDrawable(this, R.drawable.bg_soon_corner)
            binding.playImage.visibility = View.GONE
            binding.playContainer.isFocusable = false
            binding.playContainer.isClickable = false
        }
    }

    private fun updateWatchButtonText() {
        when {
            // Coming-soon titles keep the label set by updateSoonState.
            movieDetailResponse?.isComingSoon == true -> return
            // For packageType 3 without access the label shows the price, or an empty string when
            // there is none.
            !hasAccess && movieDetailResponse?.packageType == 3 -> {
                binding.playText.text = getString(R.string.buy_ticket, movieDetailResponse?.price ?: "")
            }

            // With access to a packageType 3 title, the expiry text is shown, formatted from the
            // time the access check returned.
            hasAccess && movieDetailResponse?.packageType == 3 -> {
                binding.playText.text = getString(R.string.watch_movie)
                binding.expireTimeText.visibility = View.VISIBLE
                binding.expireTimeText.text = TimeUtils.formatExpiry(expireTime)
            }

            else -> binding.playText.text = getString(R.string.watch_free)
        }
    }

    private fun openPayment() {
        PaymentActivity.start(movieId, this)
    }

    private fun addCastFromResponse(response: MovieDetailResponse) {
        // Does nothing while mCastList is still null.
        response.casts?.let { mCastList?.addAll(it) }
    }
    private fun setupCastAdapter(list: MutableList<Cast>) {
        // The decoration is added only once because this runs on every detail load.
        if (binding.castList.itemDecorationCount == 0) binding.castList.addItemDecoration(GridSpacingDecoration(1, 0))

        // Clicking a cast member opens the cast screen only when that member has a castId.
        adapterCast = CastListAdapter(this, list) { cast ->
            cast.castId?.let { CastActivity.start(this, it) }
        }

        // Stable ids are checked on the screenshot adapter here, not on the cast adapter
        adapter?.apply {
            if (!hasStableIds()) setHasStableIds(true)
        }

        binding.castList.adapter = adapterCast
    }
}
