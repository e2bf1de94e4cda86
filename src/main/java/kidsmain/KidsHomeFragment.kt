/*
 * Builds the kids home grid. onViewCreated attaches a MultiTypeAdapter over rows, starts
 * collecting maniPageFlow and requests the KIDS main page from KidsViewModel. Each successful
 * result refills rows and redraws the grid. Clicks return through onItemClick, which routes by
 * media type to a detail or category activity, and keys return through onItemKey, which may open
 * the side menu through the shared navigationMenuCallback. The same KidsViewModel also serves the
 * base class as its error view model.
 */
package kidsmain

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.HomeKidsBinding
import app.model2.FirstData
import app.model2.Item
import app.navigation.NavigationMenuCallback
import app.util.Resource
import enums.MediaType
import extension.launchWhenStartedFragment
import ff.ContentType
import ir.fensadex.common.ErrorAwareFragment
import ir.fensadex.common.ErrorViewModel
import ir.fensadex.ui.kids.KidsKeyListener
import ir.fensadex.ui.kids.KidsViewModel
import ir.fensadex.ui.kids.category.KidsCategoryDetailsActivity
import ir.fensadex.ui.kids.movie.KidsMovieDetailActivity
import ir.fensadex.ui.kids.series.KidsSeriesDetailActivity
import kidshome.KidsHomeFragmentInjector
import kotlinx.coroutines.flow.collectLatest
import ui.kids.adapter.MultiTypeAdapter

/**
 * The kids home page: its rows of banners and posters, each poster row ending in a "More" tile
 * that opens the whole category.
 */
class KidsHomeFragment : ErrorAwareFragment(), KidsKeyListener {

    /**
     * Owned by this fragment, so the same KidsViewModel outlives view recreation while the
     * fragment lives.
     */
    private val viewModel: KidsViewModel by viewModels()

    override fun provideErrorViewModel(): ErrorViewModel = viewModel

    private var _binding: HomeKidsBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * The rows the adapter shows; replaced as a whole when the page arrives.
     */
    private val rows = mutableListOf<FirstData>()

    private var injected = false

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as KidsHomeFragmentInjector).inject(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HomeKidsBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // rows is only mutated in place and never reassigned, so later results fill this same list
        // object.
        binding.kidsGrid.adapter = MultiTypeAdapter(rows, ::onItemClick, this)
        launchWhenStartedFragment {
            // collectLatest cancels an unfinished block when a newer result arrives. Only Success
            // touches the grid, so other results leave the last rows on screen.
            viewModel.maniPageFlow.collectLatest { result ->
                if (result is Resource.Success) {
                    rows.clear()
                    // A Success whose data or inner data is null leaves the grid empty, because
                    // rows has already been cleared.
                    result.data?.data?.let { rows.addAll(it) }
                    binding.kidsGrid.adapter?.notifyDataSetChanged()
                }
            }
        }
        // Runs on every view creation, so coming back to this page reloads it.
        viewModel.loadMainPage(ContentType.KIDS.value)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * A poster opens its detail screen, the More tile its category, and a banner the title it
     * shows.
     */
    private fun onItemClick(item: Item, type: MediaType, id: Int?) {
        // A click after the fragment has detached, or on an item with no id, does nothing.
        val context = context ?: return
        if (id == null) return
        when (type) {
            MediaType.Movie -> KidsMovieDetailActivity.start(id, context)
            MediaType.Series -> KidsSeriesDetailActivity.start(id, context)
            MediaType.More -> KidsCategoryDetailsActivity.start(context, id)
            // isSeries is nullable: true opens the series screen, false the movie screen, and null
            // opens nothing. For example, a banner with isSeries true and id 7 starts the series
            // detail for 7.
            MediaType.Banner -> when (item.isSeries) {
                true -> KidsSeriesDetailActivity.start(id, context)
                false -> KidsMovieDetailActivity.start(id, context)
                else -> {}
            }
        }
    }

    /**
     * D-pad right on the first item of a row opens the side menu, as in the other kids screens.
     */
    override fun onItemKey(view: View?, keyCode: Int, event: KeyEvent?, position: Int, itemView: View) {
        // Only key-down counts, so the key-up of the same press does nothing. A held key repeats
        // key-down events, each calling again with true.
        if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && position == 0) {
            navigationMenuCallback.toggleNavigationMenu(true)
        }
    }

    companion object {
        /**
         * Shared by every instance; set through setNavigationMenuCallback before a key is handled.
         */
        lateinit var navigationMenuCallback: NavigationMenuCallback
    }

    /**
     * Writes the companion field, so the callback set last serves every KidsHomeFragment.
     */
    fun setNavigationMenuCallback(callback: NavigationMenuCallback) {
        navigationMenuCallback = callback
    }
}
