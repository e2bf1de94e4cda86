/*
 * Shows one cast member's details. start puts the id into the intent extra, onResume reads it
 * back, asks CastViewModel to load it and collects its cast state, and bindCast fills the header
 * texts and a CastMediaAdapter grid when a Success arrives. Any other state is ignored, so the
 * screen keeps whatever it showed before, while errors reach the view model returned by
 * provideViewModel.
 */
package ir.fensadex.ui.cast

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.binding.CastActivityBinding
import app.model2.CastMedia
import app.model2.CastResponse
import app.util.AppUtils
import app.util.Resource
import extension.launchWhenStartedActivity
import ir.fensadex.common.ErrorViewModel
import ir.fensadex.ui.movie.MovieDetailActivity
import ir.fensadex.ui.series.SeriesDetailActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CastActivity : CastActivityBase() {

    companion object {
        fun start(context: Context, id: Int) {
            val intent = Intent(context, CastActivity::class.java).apply {
                // The key must match the one read in onResume; a missing extra reads back as 0.
                putExtra("CAST_ID", id)
            }
            context.startActivity(intent)
        }
    }

    private var _binding: CastActivityBinding? = null
    /**
     * Valid only after onCreate has inflated the binding; reading it earlier throws.
     */
    private val binding: CastActivityBinding get() = _binding!!
    private val viewModel: CastViewModel by viewModels()

    private var castId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = CastActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume, so each return to this screen loads the cast again and starts
        // another collector.
        castId = intent.getIntExtra("CAST_ID", 0)
        viewModel.loadCast(castId)
        launchWhenStartedActivity {
            launch {
                viewModel.cast.collectLatest {
                    when (it) {
                        is Resource.Success -> {
                            bindCast(it.data)
                        }

                        else -> {
                        }
                    }
                }
            }
        }
    }

    private fun bindCast(cast: CastResponse?) {
        if (cast != null) {
            cast.profilePicture?.let { AppUtils.loadImageNoAnimation(it, binding.castImage) }
            cast.fullnameFa?.let { binding.nameText.text = it }
            cast.fullnameEn?.let { binding.englishNameText.text = it }
            // An isSeries of 0 opens the movie screen and any other value the series screen; an
            // item whose isSeries or id is null does nothing when clicked.
            val adapter = CastMediaAdapter { castMedia ->
                castMedia.isSeries?.let { isSeries ->
                    castMedia.id?.let { id ->
                        if (isSeries == 0) MovieDetailActivity.launch(id, this) else SeriesDetailActivity.start(id, this)
                    }
                }
            }
            binding.mediaGrid.adapter = adapter
            // Movies are added before series, so the grid lists all movies first; a null list adds
            // nothing.
            val list = ArrayList<CastMedia>()
            cast.movies?.let { list.addAll(it) }
            cast.series?.let { list.addAll(it) }
            adapter.setMedia(list)
            binding.mediaGrid.requestFocus()
        }
    }

    override fun provideViewModel(): ErrorViewModel {
        return viewModel
    }
}
