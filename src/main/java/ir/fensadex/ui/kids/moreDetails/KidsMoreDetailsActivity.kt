/*
 * Shows a detail screen for a kids movie or series. onCreate inflates the layout, starts
 * collecting both detail flows, then asks the view model to fetch one kind of detail using the id
 * and flag from the intent. Only Success results that carry data are drawn, filling the background
 * image, the cast list and the genre list. start builds the intent with the same two extra keys
 * that onCreate reads back.
 */
package ir.fensadex.ui.kids.moreDetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityKidsMoreDetailsBinding
import extension.launchWhenStartedActivity
import items.CastItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import model.Genre
import app.util.AppUtils
import app.util.Resource

@AndroidEntryPoint
class KidsMoreDetailsActivity : BaseMoreDetailsActivity() {

    override val viewModel: KidsMoreDetailsViewModel by viewModels()

    private var _binding: ActivityKidsMoreDetailsBinding? = null
    /**
     * Throws if read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityKidsMoreDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        observeFlows()

        // A missing id falls back to 0, and a missing flag means a movie fetch.
        val movieId = intent.getIntExtra("IS_MOVIES", 0)
        val isSeries = intent.getBooleanExtra("isSeries", false)

        // For example, start(context, 42, true) leads to fetchSeriesDetail(42).
        if (isSeries) {
            viewModel.fetchSeriesDetail(movieId)
        } else {
            viewModel.fetchMovieDetail(movieId)
        }
    }

    private fun observeFlows() {
        launchWhenStartedActivity {
            launch {
                viewModel.movieDetailResponseFlow.collectLatest { detail ->
                    if (detail is Resource.Success) {
                        detail.data?.let { item ->
                            item.backgroundImage?.let { image ->
                                AppUtils.loadImageWithPlaceholder(image, binding.ivBackground)
                            }
                            // A null cast or genre list leaves whatever was bound earlier in
                            // place.
                            item.cast?.let { bindCast(it) }
                            item.genres?.let { bindGenres(it) }
                        }
                    }
                }
            }

            launch {
                viewModel.seriesDetailResponseFlow.collectLatest { detail ->
                    if (detail is Resource.Success) {
                        detail.data?.let { item ->
                            item.backgroundImage?.let { image ->
                                AppUtils.loadImageWithPlaceholder(image, binding.ivBackground)
                            }
                            item.cast?.let { bindCast(it) }
                            item.genres?.let { bindGenres(it) }
                        }
                    }
                }
            }
        }
    }

    private fun bindCast(cast: List<String>) {
        val castItems = cast.map { CastItem(it) }
        // A fresh adapter is attached on every emission, replacing the previous one.
        val adapter = CastAdapter()
        binding.castRecycler.adapter = adapter
        adapter.submitList(castItems)
        binding.castRecycler.requestFocus()
    }

    private fun bindGenres(genres: List<Genre>) {
        // With no config items, names cannot be resolved, so the genre adapter is never set.
        val items = viewModel.configItems ?: return
        // Fill in each genre's name from the configured genre list
        genres.forEachIndexed { index, genre ->
            genre.name = genres[index].genreId?.let { AppUtils.getGenreName(it, items) }
        }
        val adapter = GenreAdapter(genres) { genre ->
            genre.id?.toInt()?.let { genreId ->
            }
        }
        binding.genresRecycler.adapter = adapter
    }

    companion object {

        /**
         * These extra keys must stay in step with the reads in onCreate.
         */
        fun start(context: Context, id: Int, isSeries: Boolean) {
            val intent = Intent(context, KidsMoreDetailsActivity::class.java)
            intent.putExtra("IS_MOVIES", id)
            intent.putExtra("isSeries", isSeries)
            context.startActivity(intent)
        }

    }

}
