/*
 * Shows a profile's bookmarked movies or series as a seven-column grid, driven by D-pad keys, with
 * one tab for each kind. Choosing a tab resets the paging counters and lists, then asks the view
 * model for page 1. The collectors started in collectFlows receive each page, build the adapter
 * for the first page and append later pages to it. Pressing down in the grid raises page and may
 * request the next one. The key handlers and the collectors share page, lastCalledPage,
 * lastRequestedPage and currentShowingTab. setNavigationMenuCallback must run before any right-key
 * press reaches the handlers.
 */
package app.ui.kids

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.get
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.KidsBookmarkFragmentBinding
import app.category.CategoryType
import app.model2.Item
import app.navigation.NavigationMenuCallback
import app.util.AppUtils
import app.util.GridSpacingDecoration
import app.util.Resource
import extension.launchWhenStartedFragment
import ir.fensadex.R
import ir.fensadex.common.ErrorViewModel
import ir.fensadex.ui.kids.bookmarks.BookmarksFragmentBase
import ir.fensadex.ui.kids.bookmarks.KidsBookmarksViewModel
import ir.fensadex.ui.kids.movie.KidsMovieDetailActivity
import ir.fensadex.ui.kids.series.KidsSeriesDetailActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Registers itself as the item key listener of the grid's view holders, so every bound item gets a
 * grid key handler through onItemKey.
 */
class KidsBookmarksFragment : BookmarksFragmentBase(), KidsViewHolder.ItemKeyListener {

    /**
     * Scoped to this fragment, and also given to the base class as its error view model.
     */
    private val viewModel : KidsBookmarksViewModel by viewModels()

    override fun provideErrorViewModel(): ErrorViewModel = viewModel

    private val TAG = "BookMarkActivity"

    private var userWatchedListResponse: List<Item>? = null

    /**
     * page is the grid page the user has moved to, starting at 1, and limit is the page size sent
     * with every request.
     */
    private var page = 1
    private var limit = 20

    private var _binding: KidsBookmarkFragmentBinding? = null
    /**
     * Valid only from onCreateView onward; any earlier access throws a NullPointerException.
     */
    private val binding get() = _binding!!

    private var categoryAdapter: KidsAdapter? = null

    /**
     * onViewCreated can run again on the same instance, and each call to addItemDecoration stacks
     * another spacing decoration, so this flag keeps it to one.
     */
    private var firstTime: Boolean = true

    /**
     * list backs the adapter created for page 1, listAll holds every item loaded for the current
     * tab, and listMore holds only the newest page for appending.
     */
    private var list: MutableList<Item> = mutableListOf()
    private var listAll: MutableList<Item> = mutableListOf()
    private var listMore: MutableList<Item> = mutableListOf()
    /**
     * lastCalledPage counts successful responses for the current tab and jumps to 1000 once an
     * empty page arrives, and lastRequestedPage is the highest page asked for.
     */
    private var lastCalledPage = 0
    private var lastRequestedPage = 0

    /**
     * 0 means movies and 1 means series; the collectors ignore results for the tab that is not
     * showing.
     */
    private var currentShowingTab = 0


    private fun setupListeners() {
        binding.apply {
            seriesButton.setOnClickListener { onSeriesTabClick(it) }
            filmButton.setOnClickListener { onMoviesTabClick(it) }
            loginButton.setOnClickListener { onMyFilmsClick(it) }

            filmButton.setOnKeyListener { v, keyCode, event -> onMoviesTabKey(v, keyCode, event)}
            seriesButton.setOnKeyListener { v, keyCode, event -> onSeriesTabKey(v, keyCode, event) }

        }
        // Runs once the listeners are attached, so a non-kids profile gets focus on the login
        // button straight away.
        updateContentVisibility()
    }

    private fun onSeriesTabClick(view: View) {
        showSeriesTab()
    }

    private fun onMoviesTabClick(view: View) {
        showMoviesTab()
    }

    private fun onMyFilmsClick(view: View) {
        // Skipped when the fragment is detached and has no context.
        context?.let {ctx ->
            AppUtils.openLoginActivity(ctx, CategoryType.MY_FILMS.value)
        }
    }

    /**
     * Right opens the navigation menu but returns false, so normal focus handling still runs; down
     * moves focus to the first child view of the grid, but only when items are loaded.
     */
    private fun onMoviesTabKey(view: View,keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.action == KeyEvent.ACTION_DOWN) {
            navigationMenuCallback.toggleNavigationMenu(true)
            return false
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.action == KeyEvent.ACTION_DOWN) {
            if (listAll.isNotEmpty()) {
                binding.resultRecycler[0].requestFocus()
                return true
            }
        }
        return false
    }

    private fun onSeriesTabKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.action == KeyEvent.ACTION_DOWN) {
            if (listAll.isNotEmpty()) {
                binding.resultRecycler[0].requestFocus()
                return true
            }
        }
        return false
    }

    /**
     * For a non-kids profile this only focuses the login button and leaves every visibility as the
     * layout defines it; otherwise it shows the tabs and grid and hides the login prompt.
     */
    private fun updateContentVisibility() {
        binding.apply {
            if (!viewModel.isKidsProfile()) {
                loginButton.requestFocus()
                return
            }
            seriesButton.visibility = View.VISIBLE
            filmButton.visibility = View.VISIBLE
            resultRecycler.visibility = View.VISIBLE
            loginRequiredText.visibility = View.GONE
            loginButton.visibility = View.GONE
        }
    }

    private fun onBookmarkOnClick(item: Item) {
        // Items with a null isSeries or id are ignored, and the id is narrowed to Int before the
        // detail screen opens.
        val isSeries = item.isSeries ?: return
        val movieId = item.id ?: return
        if (isSeries) {
            requireContext().let {
                KidsSeriesDetailActivity.start(movieId.toInt(), it)
            }
        } else {
            requireContext().let {
                KidsMovieDetailActivity.start(movieId.toInt(), it)
            }
        }
    }

    private fun onGridKey(
        column: Int, itemView: View, v: View, keyCode: Int, event : KeyEvent
    ): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_DOWN -> {

                    // Each DPAD_DOWN in the grid moves page on by one, even inside a single row,
                    // and only asks for that page if it has not been requested yet and no response
                    // for it has arrived yet; the event is still returned as unhandled so focus
                    // moves as usual.
                    page += 1
                    if (lastCalledPage < page && lastRequestedPage < page) {
                        lastRequestedPage = page
                        loadTabPage(page)
                    }
                }

                // page is lowered but never below 0, and an item in column 0 sends focus up to the
                // series tab button.
                KeyEvent.KEYCODE_DPAD_UP -> {
                    if (page > 0) {
                        page -= 1
                    }
                    if (column == 0) {
                        itemView.clearFocus()
                        binding.seriesButton.requestFocus()
                    }
                }

                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    // With the seven-column grid, this fires when column is a multiple of 7, such
                    // as 0 or 7.
                    if (column % 7 == 0) {
                        navigationMenuCallback.toggleNavigationMenu(true)
                    }
                }
            }
        }
        // Always unhandled, so the RecyclerView's own focus search still moves between items.
        return false
    }

    /**
     * Any tab value other than 0 or 1 loads nothing.
     */
    private fun loadTabPage( page : Int,) {
        if (currentShowingTab == 0) {
            loadMovies(page)
        } else if (currentShowingTab == 1) {
            loadSeries(page)
        }
    }

    /**
     * The counters are reset before loading, so the first response is seen as lastCalledPage 0 and
     * decides the error layout, and page = 1 makes the collector build a new adapter.
     */
    private fun showMoviesTab() {
        currentShowingTab = 0
        lastCalledPage = 0
        lastRequestedPage = 0
        binding.apply {
            filmButton.setBackgroundResource(R.drawable.item_selector_kids)
            seriesButton.setBackgroundResource(R.drawable.item_selector_button_unselect_season_kids)
            page = 1
            listAll.clear()
            list.clear()
            // Called after the backing lists are cleared, so the adapter still attached redraws
            // without the old tab's items.
            categoryAdapter?.notifyDataSetChanged()
            if (viewModel.isKidsProfile()) {
                loadMovies(page)
            }
        }
    }


    private fun showSeriesTab() {
        currentShowingTab = 1
        lastCalledPage = 0
        lastRequestedPage = 0
        binding.apply {
            seriesButton.setBackgroundResource(R.drawable.item_selector_kids)
            filmButton.setBackgroundResource(R.drawable.item_selector_button_unselect_season_kids)
            page = 1
            listAll.clear()
            list.clear()
            categoryAdapter?.notifyDataSetChanged()
            if (viewModel.isKidsProfile()) {
                loadSeries(page)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = KidsBookmarkFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs the base handling, then replaces the item's key listener with onGridKey, bound to that
     * item's column.
     */
    override fun onItemKey(
        v: View?, keyCode: Int, event: KeyEvent?, column: Int, itemView: View
    ) {
        super.onItemKey(v, keyCode, event, column, itemView)
        itemView.setOnKeyListener { v, keyCode, event ->
            onGridKey(column, itemView, v , keyCode, event)
        }
    }

    override fun onResume() {
        // Every resume reloads the movies tab from page 1, dropping any items already paged in.
        super.onResume()
        binding.seriesButton.requestFocus()
        showMoviesTab()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        collectFlows()
        if (firstTime) {
            binding.resultRecycler.addItemDecoration(GridSpacingDecoration(30, 30))
            firstTime = false
        }
        // The span count of 7 matches the column % 7 check in onGridKey.
        val gridLayoutManager = GridLayoutManager(context, 7, GridLayoutManager.VERTICAL, false)
        binding.resultRecycler.layoutManager = gridLayoutManager
        binding.resultRecycler.setHasFixedSize(true)
    }

    private fun loadMovies(page: Int) {
        viewModel.getBookMarkList(page, limit)
    }

    private fun loadSeries(page: Int) {
        viewModel.getBookMarkSeriesList(page, limit)
    }

    fun collectFlows() {
        // Starts four child coroutines: two collect bookmark pages and two collect bookmark
        // removals.
        launchWhenStartedFragment {
            // Collect Movie Bookmarks
            launch {
                viewModel.bookmarkMoviesFlow.collect { result ->
                    if (result is Resource.Success && currentShowingTab == 0) {
                        // The error layout appears only when the tab's first response is empty;
                        // any later response hides it.
                        if (lastCalledPage == 0) {
                            if (result.data.isNullOrEmpty()) {
                                binding.errorLayout.visibility = View.VISIBLE
                            } else {
                                binding.errorLayout.visibility = View.GONE
                            }
                        } else {
                            binding.errorLayout.visibility = View.GONE
                        }
                        updateContentVisibility()

                        // Example: the first page of 20 gives lastCalledPage 1; pressing down sets
                        // page to 2 and requests it, and its response gives 2; an empty page sets
                        // 1000, which blocks requests until a tab reset.
                        lastCalledPage++
                        result.data?.let { userWatchedListResponse = it }
                        binding.resultRecycler.visibility = View.VISIBLE

                        // Taken before appending, so it is the insert position; with 20 items
                        // loaded and 20 more arriving, the range inserted is (20, 20).
                        val lastSize = listAll.size
                        if (result.data?.isEmpty() == true) {
                            lastCalledPage = 1000
                        }
                        listMore.clear()

                        result.data?.let { data ->
                            for (i in data.indices) {
                                listMore.add(data[i])
                                listAll.add(data[i])
                                if (page == 1) list.add(data[i])
                            }
                        }

                        // This is the fragment's page field, not the page of the request, so
                        // whether a new adapter is built depends on where key presses left page.
                        if (page == 1) {
                            categoryAdapter = context?.let {
                                KidsAdapter(list, it, this@KidsBookmarksFragment, this@KidsBookmarksFragment::onBookmarkOnClick)
                            }
                            binding.resultRecycler.adapter = categoryAdapter
                        } else {
                            categoryAdapter?.addItems(listMore)
                            categoryAdapter?.notifyItemRangeInserted(lastSize, listMore.size)
                        }
                    } else if (result is Resource.Failure) {

                    }
                }
            }

            // Collect Series Bookmarks
            launch {
                viewModel.bookmarkSeriesFlow.collect { result ->
                    if (result is Resource.Success && currentShowingTab == 1) {
                        if (lastCalledPage == 0) {
                            if (result.data.isNullOrEmpty()) {
                                binding.errorLayout.visibility = View.VISIBLE
                            } else {
                                binding.errorLayout.visibility = View.GONE
                            }
                        } else {
                            binding.errorLayout.visibility = View.GONE
                        }
                        updateContentVisibility()

                        lastCalledPage++
                        userWatchedListResponse = result.data
                        binding.resultRecycler.visibility = View.VISIBLE

                        val lastSize = listAll.size
                        if (result.data?.isEmpty() == true) {
                            lastCalledPage = 1000
                        }
                        listMore.clear()

                        result.data?.let {
                            for (i in it.indices) {
                                listMore.add(it[i])
                                listAll.add(it[i])
                                if (page == 1) list.add(it[i])
                            }
                        }

                        if (page == 1) {
                            categoryAdapter = context?.let {
                                KidsAdapter(list, it, this@KidsBookmarksFragment, this@KidsBookmarksFragment::onBookmarkOnClick)
                            }
                            binding.resultRecycler.adapter = categoryAdapter
                        } else {
                            categoryAdapter?.addItems(listMore)
                            categoryAdapter?.notifyItemRangeInserted(lastSize, listMore.size)
                        }
                    } else if (result is Resource.Failure) {
                    }
                }
            }

            // Collect Remove Movie Bookmark
            launch {
                viewModel.removeBookmarkMovieFlow.collect { result ->
                    if (result is Resource.Success) {
                        // On success, the movies tab reloads from page 1 and focus moves to the
                        // series tab button.
                        Toast.makeText(context, getString(R.string.remove_movie_success), Toast.LENGTH_SHORT).show()
                        showMoviesTab()
                        binding.seriesButton.requestFocus()
                    } else if (result is Resource.Failure) {
                    }
                }
            }

            // Collect Remove Series Bookmark
            launch {
                viewModel.removeBookmarkSeriesFlow.collect { result ->
                    if (result is Resource.Success) {
                        // On success, the series tab reloads from page 1 and focus moves to the
                        // film tab button.
                        Toast.makeText(context, getString(R.string.remove_series_success), Toast.LENGTH_SHORT).show()
                        showSeriesTab()
                        binding.filmButton.requestFocus()
                    } else if (result is Resource.Failure) {
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Shared by every instance of this fragment; reading it before setNavigationMenuCallback
         * throws UninitializedPropertyAccessException.
         */
        lateinit var navigationMenuCallback : NavigationMenuCallback
    }

    fun setNavigationMenuCallback(navigationMenuCallback: NavigationMenuCallback) {
        Companion.navigationMenuCallback = navigationMenuCallback
    }
}
