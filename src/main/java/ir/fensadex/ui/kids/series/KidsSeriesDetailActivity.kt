/*
 * Shows a children's series detail screen. onResume reads the series id from the launching intent
 * and asks the view model for details. The collectors started in onCreate then fill in the
 * artwork, text, seasons and bookmark/like state, and from there request similar items and the
 * first season's episodes. The shared seasons list and seasonPosition let the season adapter's
 * click callback map a tapped row back to a season id. Bookmark and like clicks change local flags
 * and call the view model, and their results come back on separate flows.
 */
package ir.fensadex.ui.kids.series

import views.gone
import views.hide
import views.show
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SeriesKidsBinding
import dagger.hilt.android.AndroidEntryPoint
import app.model2.Item
import app.model2.Season
import app.model2.SeriesDetailResponse
import app.util.AppUtils
import app.util.Resource
import app.util.toPersianDigits
import extension.launchWhenStartedActivity
import extension.showToast
import ir.fensadex.common.ErrorViewModel
import ir.fensadex.ui.comment.kids.KidsCommentActivity
import ir.fensadex.ui.exopalyer.PlayerActivity
import ir.fensadex.ui.kids.movie.KidsMovieDetailActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.kids.ui.EpisodeAdapter
import app.kids.ui.MainKidsAdapter
import app.kids.ui.SeasonAdapter

@AndroidEntryPoint
class KidsSeriesDetailActivity : KidsSeriesDetailActivityBase() {

    /**
     * Stays null until onCreate inflates the layout, so any use of binding before then throws
     * through the non-null assertion.
     */
    private var _binding: SeriesKidsBinding? = null
    private val binding get() = _binding!!
    private val viewModel: KidsSeriesDetailViewModel by viewModels()
    private var adapter: EpisodeAdapter? = null
    private var seasonsAdapter: SeasonAdapter? = null
    /**
     * Starts from the server's favorite value and is flipped locally on each bookmark click,
     * before the request returns.
     */
    private var isBookmark = false
    private var isLiked = false
    /**
     * Replaced in onResume by the intent extra, which becomes 0 when the extra is missing.
     */
    private var seriesID = -1
    private var seriesDetailResponse: SeriesDetailResponse? = null
    /**
     * Index in seasons of the season currently marked selected, reset to 0 whenever a detail
     * response arrives.
     */
    private var seasonPosition = 0

    /**
     * Kept in the same order as the rows handed to seasonsAdapter, so a clicked position indexes
     * the matching season.
     */
    private val seasons = arrayListOf<Season>()

    /**
     * Hands the base class the same view model this screen uses.
     */
    override fun provideViewModel(): ErrorViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = SeriesKidsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        collectFlows()
        setupLists()
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so listeners are rebound and the detail request repeated each
        // time the screen returns to the foreground.
        bindClickListeners()

        // Reads the key that start() writes, so the two must stay in step.
        seriesID = intent.getIntExtra("IS_SERIES", 0)
        viewModel.getSeriesDetail(seriesID)
    }

    private fun setupLists() {
        // An episode click has three outcomes: a toast for coming-soon episodes, playback when the
        // profile is ready, otherwise a login prompt.
        adapter = EpisodeAdapter { episode ->
            if (episode.isComingSoon == true) {
                AppUtils.showToast(this, "این قسمت به زودی برای پخش قرار می گیرد")
            } else if (viewModel.isProfileReady()) {
                episode.id?.let { PlayerActivity.launchEpisode(this, id = it) }
            } else {
                showToast(this, getString(ir.fensadex.R.string.login_error_message))
                AppUtils.openLoginActivity(this)
            }
        }

        // Hides the episode list and shows the spinner until episodesFlow emits, then moves the
        // selection flag.
        seasonsAdapter = SeasonAdapter { position ->
            val seasonId = seasons.getOrNull(position)?.id
            seasonId?.let {
                binding.rcEpisodes.hide()
                binding.progressEpisodesLoading.show()
                viewModel.getSeasonEpisodes(it)
            }
            // Example: with season 0 selected, tapping row 2 clears seasons[0], redraws row 0,
            // marks seasons[2], redraws row 2 and stores 2.
            seasons[seasonPosition].selected = false
            seasonsAdapter?.notifyItemChanged(seasonPosition)
            seasons[position].selected = true
            seasonsAdapter?.notifyItemChanged(position)
            seasonPosition = position
        }

        binding.rcSeasons.adapter = seasonsAdapter
        binding.rcEpisodes.adapter = adapter

        binding.rcEpisodes.setNumColumns(7)
        binding.rcEpisodes.setHasFixedSize(true)
    }

    private fun collectFlows() {
        launchWhenStartedActivity {
            launch {
                // collectLatest cancels handling of an older detail response when a newer one
                // arrives.
                viewModel.seriesDetailResponseFlow.collectLatest { response ->
                    if (response is Resource.Success) {
                        seriesDetailResponse = response.data
                        // Similar items are requested only after the details succeed, using the id
                        // read in onResume.
                        viewModel.getSimilarMovie(seriesID)
                        response.data?.apply {
                            cover?.let { AppUtils.loadImageWithPlaceholder(it, binding.ivBackgroundCover) }
                            posterPath?.let { AppUtils.loadImageRounded(it, binding.ivPoster, size = "384x180", isRounded = true) }
                            titleFa?.let { binding.tvTitleFa.text = it }
                            seasons?.let { listFromApi ->
                                this@KidsSeriesDetailActivity.seasons.clear()
                                this@KidsSeriesDetailActivity.seasons.addAll(listFromApi.toList())
                                listFromApi.getOrNull(0)?.selected = true
                                seasonPosition = 0
                                seasonsAdapter?.setSeasons(listFromApi.toMutableList())
                                // With no seasons, the season row is made non-focusable.
                                if (listFromApi.size <= 0) {
                                    binding.rcSeasons.isFocusable = false
                                }
                            }
                            // Loads the first season's episodes without waiting for a click.
                            seasons?.getOrNull(0)?.id?.let { viewModel.getSeasonEpisodes(it) }
                            // The year is shown as text with its digits converted to Persian
                            // digits.
                            publishDate?.let { binding.tvYear.text = it.toString().toPersianDigits() }
                            description?.let { binding.tvDescription.text = it }
                            favorite?.let {
                                isBookmark = it
                                updateBookmarkIcon()
                            }
                            // a rank of 1 is a dislike, anything else counts as liked
                            userRank?.let {
                                isLiked = it != 1
                                updateLikeIcons()
                            }
                        }
                    }
                }
            }

            launch {
                // The spinner is hidden on every result, but the list is shown again only on a
                // successful response that has data, so after an error it stays hidden.
                viewModel.episodesFlow.collectLatest { response ->
                    binding.progressEpisodesLoading.gone()
                    when (response) {
                        is Resource.Success -> {
                            response.data?.let {
                                binding.rcEpisodes.show()
                                adapter?.setEpisodes(it.toMutableList())
                            }
                        }
                        is Resource.ResultError -> {}
                        is Resource.ResultMessage -> {}
                        else -> {}
                    }
                }
            }

            launch {
                viewModel.similarMovieFlow.collectLatest { response ->
                    if (response is Resource.Success) {
                        response.data?.let { setupRelatedList(it) }
                    }
                }
            }

            launch {
                // Redraws from the isLiked value the click already set, so the icons change only
                // once the request succeeds.
                viewModel.addLikeFlow.collectLatest { response ->
                    if (response is Resource.Success) updateLikeIcons()
                }
            }

            launch {
                // Removal and addition confirm with a toast; the icon has already been switched at
                // click time.
                viewModel.removeMarkFlow.collectLatest { response ->
                    if (response is Resource.Success) Toast.makeText(this@KidsSeriesDetailActivity, getString(ir.fensadex.R.string.remove_bookmark), Toast.LENGTH_SHORT).show()
                }
            }

            launch {
                viewModel.addMarkFlow.collectLatest { response ->
                    if (response is Resource.Success) Toast.makeText(this@KidsSeriesDetailActivity, getString(ir.fensadex.R.string.add_bookmark), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Picks the selected or plain bookmark drawable from isBookmark.
     */
    private fun updateBookmarkIcon() {
        if (isBookmark) {
            binding.ivBookmark.setImageResource(ir.fensadex.R.drawable.ic_new_bookmark_selected)
        } else {
            binding.ivBookmark.setImageResource(ir.fensadex.R.drawable.ic_new_bookmark)
        }
    }

    /**
     * Like and dislike always show opposite states, so exactly one of them appears selected.
     */
    private fun updateLikeIcons() {
        if (isLiked) {
            binding.ivLike.setImageResource(ir.fensadex.R.drawable.ic_like_selected_green)
            binding.ivDisLike.setImageResource(ir.fensadex.R.drawable.ic_dislike)
        } else {
            binding.ivLike.setImageResource(ir.fensadex.R.drawable.ic_like)
            binding.ivDisLike.setImageResource(ir.fensadex.R.drawable.ic_dislike_selected_green)
        }
    }

    /**
     * Builds a new adapter on each similar-items result, replacing any previous one.
     */
    private fun setupRelatedList(list: List<Item>) {
        binding.rcSimilar.setRowHeight(RecyclerView.LayoutParams.WRAP_CONTENT)
        binding.rcSimilar.setHasFixedSize(true)
        // Related items open the series or movie detail screen, chosen by isSeries; items without
        // isSeries or id do nothing.
        val relatedAdapter = MainKidsAdapter(this, list.toMutableList()) { item ->
            item.isSeries?.let { isSeries ->
                item.id?.let { id ->
                    if (isSeries) {
                        KidsSeriesDetailActivity.start(id, this)
                    } else {
                        KidsMovieDetailActivity.start(id, this)
                    }
                }
            }
        }
        // Stable ids are turned on only if the adapter has not already enabled them.
        if (!relatedAdapter.hasStableIds()) relatedAdapter.setHasStableIds(true)
        binding.rcSimilar.adapter = relatedAdapter
    }

    private fun bindClickListeners() {
        // Toggles the flag and icon right away, then asks the view model to remove or add the
        // favorite for seriesID.
        binding.ivBookmark.setOnClickListener {
            if (isBookmark) {
                isBookmark = false
                viewModel.removeFromFavorite(seriesID)
            } else {
                isBookmark = true
                viewModel.addToFavorite(seriesID)
            }
            updateBookmarkIcon()
        }

        // Sends rank 10 for a like; the dislike button below sends 1, the value the detail
        // response treats as a dislike.
        binding.ivLike.setOnClickListener {
            isLiked = true
            viewModel.addLike(seriesID, 10)
        }

        binding.ivDisLike.setOnClickListener {
            isLiked = false
            viewModel.addLike(seriesID, 1)
        }

        // The title is passed as null when the details have not yet loaded.
        binding.ivComments.setOnClickListener {
            KidsCommentActivity.start(
                type = "series",
                id = seriesID,
                title = seriesDetailResponse?.titleFa,
                context = this
            )
        }
    }

    companion object {
        /**
         * Stores the id under the key that onResume reads back.
         */
        fun start(id: Int, context: Context) {
            val intent = Intent(context, KidsSeriesDetailActivity::class.java)
            intent.putExtra("IS_SERIES", id)
            context.startActivity(intent)
        }
    }
}
