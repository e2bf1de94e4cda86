/*
 * Shows a kids-section movie detail screen for the movie id passed through the start intent.
 * onCreate reads the id and starts the flow collectors, while onResume wires the click listeners
 * and requests the detail and similar list; the collectors render whichever results arrive as
 * Resource.Success. isBookmark and isLiked hold the screen's local view of the user's choices: the
 * detail result seeds them, clicks change them before the request goes out, and the icon helpers
 * redraw from them. The stored detail response gates playback and supplies the title for the
 * comments screen.
 */
package ir.fensadex.ui.kids.movie

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView

import app.binding.MovieDetailKidsBinding

import app.model2.Item
import app.model2.MovieDetailResponse

import app.util.AppUtils
import app.util.Resource
import app.util.toPersianDigits

import extension.launchWhenStartedActivity
import extension.setTextIfNotNull
import extension.showToast

import ir.fensadex.R
import ir.fensadex.common.ErrorViewModel
import ir.fensadex.ui.comment.kids.KidsCommentActivity
import ir.fensadex.ui.exopalyer.PlayerActivity
import ir.fensadex.ui.kids.series.KidsSeriesDetailActivity

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import app.kids.ui.MainKidsAdapter

class KidsMovieDetailActivity : KidsMovieDetailActivityBase() {
    private var _binding: MovieDetailKidsBinding? = null
    /**
     * Non-null accessor that is valid only after onCreate has inflated the layout; reading it
     * earlier throws.
     */
    private val binding get() = _binding!!

    private val viewModel: KidsMovieDetailViewModel by viewModels()

    /**
     * 0 is the fallback when the intent carries no id, and that 0 is then sent to both requests.
     */
    private var movieId: Int = 0
    private var isBookmark = false
    private var isLiked = false
    /**
     * Stays null until the first successful detail result, so pressing play does nothing before
     * then.
     */
    private var movieDetailResponse: MovieDetailResponse? = null

    override fun provideViewModel(): ErrorViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = MovieDetailKidsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        movieId = intent.getIntExtra(PLAYED_MOVIE_ID, 0)
        collectFlows()
    }

    /**
     * Everything here reruns on each resume, so listeners are reattached and both requests are
     * fired again, for example after returning from the player or from a similar item.
     */
    override fun onResume() {
        super.onResume()
        setupClickListeners()
        viewModel.getMovieDetail(movieId)
        viewModel.getSimilarMovie(movieId)
    }

    private fun collectFlows() {
        // Each inner launch collects one flow on its own, so a slow similar list does not hold up
        // the detail; collectLatest cancels handling of an older emission when a newer one
        // arrives.
        launchWhenStartedActivity {
            launch {
                viewModel.movieDetailResponseFlow.collectLatest { resource ->
                    if (resource is Resource.Success) {
                        // A success with null data is ignored, leaving the previous screen
                        // contents and stored response in place.
                        val response = resource.data ?: return@collectLatest
                        movieDetailResponse = response

                        response.cover?.let { cover ->
                            AppUtils.loadImageWithPlaceholder(cover, binding.backgroundCover)
                        }
                        response.posterPath?.let { poster ->
                            AppUtils.loadImageRounded(poster, binding.posterImage, "384x180", true)
                        }

                        setTextIfNotNull(binding.titleFaText, response.titleFa)
                        setTextIfNotNull(binding.descriptionText, response.description)
                        // A missing date is skipped.
                        setTextIfNotNull(binding.yearText, response.publishDate?.toString()?.toPersianDigits())

                        binding.playContainer.requestFocus()

                        // A null favorite flag leaves isBookmark and the icon as they were,
                        // including a toggle the user made before the result arrived.
                        response.userFavorite?.let {
                            isBookmark = it
                            updateBookmarkIcon()
                        }
                        // a rank of 1 marks a dislike
                        response.userRank?.let {
                            // Rank 10, which the like button sends, gives liked, and rank 1 gives
                            // disliked; any other non-null rank also counts as liked, while a null
                            // rank keeps the current flag.
                            isLiked = it.toInt() != 1
                            updateLikeIcons()
                        }
                    }
                }
            }

            launch {
                viewModel.similarMovieFlow.collectLatest {
                    if (it is Resource.Success) {
                        val response = it.data ?: return@collectLatest
                        setupRecycler(response)
                    }
                }
            }

            launch {
                viewModel.addLikeFlow.collectLatest {
                    // The icons are redrawn from isLiked, which the click already set, so they
                    // change only once a like or dislike request succeeds.
                    if (it is Resource.Success) updateLikeIcons()
                }
            }

            launch {
                viewModel.removeMarkFlow.collectLatest {
                    if (it is Resource.Success)
                        Toast.makeText(this@KidsMovieDetailActivity, getString(R.string.remove_bookmark), Toast.LENGTH_SHORT).show()
                }
            }

            launch {
                viewModel.addMarkFlow.collectLatest {
                    if (it is Resource.Success)
                        Toast.makeText(this@KidsMovieDetailActivity, getString(R.string.add_bookmark), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun setupRecycler(response: List<Item>) {
        binding.similarList.setRowHeight(RecyclerView.LayoutParams.WRAP_CONTENT)
        binding.similarList.setHasFixedSize(true)
        // A new adapter is built for every successful result, and both requests rerun on each
        // resume.
        val similarAdapter = MainKidsAdapter(
            this,
            response.toMutableList()
        ) { similarItem ->
            if (similarItem.isSeries ?: return@MainKidsAdapter) {
                similarItem.id?.let { KidsSeriesDetailActivity.start(it.toInt(), this@KidsMovieDetailActivity) }
            } else {
                similarItem.id?.let { KidsMovieDetailActivity.start(it.toInt(), this@KidsMovieDetailActivity) }
            }
        }
        // A freshly built adapter has no observers yet, so stable ids are turned on before it is
        // attached, because RecyclerView rejects that change once observers exist.
        if (!similarAdapter.hasObservers()) similarAdapter.setHasStableIds(true)
        binding.similarList.adapter = similarAdapter
    }

    private fun updateBookmarkIcon() {
        if (isBookmark) {
            binding.bookmarkIcon.setImageResource(R.drawable.ic_new_bookmark_selected)
        } else {
            binding.bookmarkIcon.setImageResource(R.drawable.ic_new_bookmark)
        }
    }

    /**
     * Exactly one of the two icons is drawn as selected at any time.
     */
    private fun updateLikeIcons() {
        if (isLiked) {
            binding.likeIcon.setImageResource(R.drawable.ic_like_selected_green)
            binding.dislikeIcon.setImageResource(R.drawable.ic_dislike)
        } else {
            binding.likeIcon.setImageResource(R.drawable.ic_like)
            binding.dislikeIcon.setImageResource(R.drawable.ic_dislike_selected_green)
        }
    }

    private fun onPlayClicked() {
        // Nothing happens until a detail response has loaded, and a null coming-soon flag also
        // does nothing.
        val response = movieDetailResponse ?: return
        if (response.isComingSoon ?: return) {
            AppUtils.showToast(this, "\u0627\u06cc\u0646 \u0641\u06cc\u0644\u0645 \u0628\u0647 \u0632\u0648\u062f\u06cc \u0628\u0631\u0627\u06cc \u067e\u062e\u0634 \u0642\u0631\u0627\u0631 \u0645\u06cc \u06af\u06cc\u0631\u062f")
        } else if (viewModel.isProfileReady) {
            PlayerActivity.launchMovie(movieId, this)
        } else {
            showToast(this, getString(R.string.login_error_message))
            AppUtils.openLoginActivity(this)
        }
    }

    private fun setupClickListeners() {
        binding.bookmarkIcon.setOnClickListener { onBookmarkClick(it) }
        binding.likeIcon.setOnClickListener { onLikeClick(it) }
        binding.dislikeIcon.setOnClickListener { onDislikeClick(it) }
        binding.playContainer.setOnClickListener { onPlayButtonClick(it) }
        binding.commentsIcon.setOnClickListener { onCommentClick(it) }
    }

    /**
     * The flag and icon flip at once; the add and remove results only show toasts, so after a
     * failed request the icon keeps the new state until a later detail result resets it from
     * userFavorite.
     */
    private fun onBookmarkClick(view: View) {
        if (isBookmark) {
            isBookmark = false
            viewModel.removeFromFavorite(movieId)
        } else {
            isBookmark = true
            viewModel.addToFavorite(movieId)
        }
        updateBookmarkIcon()
    }

    /**
     * Only the ranks 10 and 1 are ever sent; the flag is set now, but the icons wait for a
     * successful addLikeFlow result.
     */
    private fun onLikeClick(view: View) {
        isLiked = true
        viewModel.addLike(movieId, 10)
    }

    private fun onDislikeClick(view: View) {
        isLiked = false
        viewModel.addLike(movieId, 1)
    }

    private fun onPlayButtonClick(view: View) {
        onPlayClicked()
    }

    private fun onCommentClick(view: View) {
        // The title is null if the detail has not loaded yet.
        KidsCommentActivity.start("movies", movieId, movieDetailResponse?.titleFa, this)
    }

    companion object {
        private const val PLAYED_MOVIE_ID = "PLAYED_MOVIE_ID"

        /**
         * Only the movie id is passed, and the screen fetches everything else itself.
         */
        fun start(movieId: Int, context: Context) {
            val intent = Intent(context, KidsMovieDetailActivity::class.java)
            intent.putExtra(PLAYED_MOVIE_ID, movieId)
            context.startActivity(intent)
        }
    }
}
