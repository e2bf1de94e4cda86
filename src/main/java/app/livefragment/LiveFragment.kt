/*
 * Shows live channels as a horizontal row of category names above a five-column grid holding the
 * selected category's channels. Once the view exists, collectors start on two view model flows and
 * the fam fetch is requested. A successful fam result is stored, turns each entry's title into a
 * category, and loads the first category's channels. Picking a category rebuilds the grid for that
 * index. Clicking a channel sends users without a profile to login and opens the item's url2 in a
 * web view for everyone else.
 */
package app.livefragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentLiveBinding
import app.model2.FamLiveResponse
import app.tv.ui.CategoryAdapter
import app.tv.ui.ChannelListAdapter
import app.tv.ui.ChannelListAdapter.ChannelViewHolder.OnItemFocusChangeListener
import app.tv.ui.ChannelListAdapter.ChannelViewHolder.OnItemKeyListener
import app.util.Resource
import extension.launchWhenStartedFragment
import ir.fensadex.common.ErrorAwareFragment
import ir.fensadex.common.ErrorViewModel
import ir.fensadex.ui.login.LoginActivity
import ir.fensadex.ui.main.live.LiveViewModel
import ir.fensadex.ui.main.live.WebViewActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LiveFragment : ErrorAwareFragment(), OnItemKeyListener, OnItemFocusChangeListener {

    private var _binding: FragmentLiveBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    private val viewModel: LiveViewModel by viewModels()
    private var categoryAdapter: CategoryAdapter? = null
    private var itemAdapter: ChannelListAdapter? = null
    private var livesItemsLiveData: MutableList<Any> = ArrayList()
    /**
     * Fam entries in category order. A category's row position is used directly as an index into
     * this list.
     */
    private var liveData: List<FamLiveResponse>? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLiveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Results come back through famResponseFlow, not as a return value, so the collectors are
        // set up before the fetch is requested.
        startCollectors()
        viewModel.fetchFamFlow()
    }

    private fun setupCategories(categories: List<String>) {
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.liveCategoryList.layoutManager = layoutManager
        // The lambda receives the clicked position, refills the grid for it, and only then marks
        // that position as selected.
        categoryAdapter = CategoryAdapter {
            loadCategoryItems(it)
            categoryAdapter?.setSelectedPosition(it)
        }
        binding.liveCategoryList.adapter = categoryAdapter
        categoryAdapter?.setItems(categories)
    }

    private fun loadCategoryItems(position: Int) {
        // Each call builds a new adapter instead of reusing the old one. This fragment serves as
        // both its key listener and its focus listener.
        itemAdapter = ChannelListAdapter(this, this) {
            // The click lambda receives the channel item. Without a profile the user goes to
            // login; with one, the channel opens only if url2 is non-null.
            if (!viewModel.hasProfile()) LoginActivity.start(requireContext())
            else it.url2?.let { url -> WebViewActivity.start(url,requireContext()) }
        }
        val layoutManager = GridLayoutManager(requireContext(), 5)
        binding.channelsList.layoutManager = layoutManager
        binding.channelsList.adapter = itemAdapter
        // A position past the end of liveData, or null items, leaves the new grid empty. For
        // example, position 3 with two fam entries shows nothing.
        liveData?.getOrNull(position)?.items?.let { itemAdapter?.setItems(it) }
        // Moves focus to the freshly filled grid.
        binding.channelsList.requestFocus()
    }

    private fun startCollectors() {
        launchWhenStartedFragment {

            launch {
                viewModel.liveResponseFlow.collectLatest { result ->
                    if (result is Resource.Success) {
                        // Only successful results replace the list; any other result keeps the
                        // previous one.
                        result.data?.let { livesItemsLiveData = it as MutableList<Any> }
                    }

                }
            }

            launch {
                // collectLatest cancels the handling of an older emission when a newer one
                // arrives.
                viewModel.famResponseFlow.collectLatest { result ->
                    if (result is Resource.Success) {
                        result.data?.let {
                            liveData = it
                            // A null title becomes an empty string, so every entry still gets a
                            // row position and row index stays equal to liveData index.
                            setupCategories(it.map { live -> live.title.orEmpty() })
                            // Every successful emission rebuilds both lists and shows the first
                            // category by default.
                            loadCategoryItems(0)
                        }
                    }
                }
            }
        }
    }

    override fun provideErrorViewModel(): ErrorViewModel {
        // The LiveViewModel also serves as the error view model ErrorAwareFragment asks for.
        return viewModel
    }

    companion object {
    }
}
