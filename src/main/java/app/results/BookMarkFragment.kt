/*
 * Shows the user's bookmarked movies or series in a seven-column grid with two tab buttons,
 * requesting pages of ten items from BookMarkViewModel as the user presses down through the grid.
 * Switching tabs resets the paging counters and clears the item lists, then requests page 1.
 * Results come back through four flows collected in collectFlows: two deliver bookmark pages and
 * two report removals. A successful page 1 builds a new ResultAdapter, while later pages are
 * appended to the existing adapter. Clicking an item opens a dialog to open its detail screen or
 * remove the bookmark, and a successful removal reloads that tab from page 1.
 */
package app.results

import android.app.AlertDialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.BookMarkFragmentBinding
import app.category.CategoryType
import app.model2.Item
import app.navigation.NavigationMenuCallback
import app.util.AppUtils
import app.util.GridSpacingDecoration
import app.util.Resource
import extension.launchWhenStartedFragment
import ir.fensadex.R
import ir.fensadex.common.ErrorAwareFragment
import ir.fensadex.common.ErrorViewModel
import ir.fensadex.ui.main.bookMark.BookMarkViewModel
import ir.fensadex.ui.movie.MovieDetailActivity
import ir.fensadex.ui.series.SeriesDetailActivity
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Implements both item listener interfaces so the adapter can send clicks and key events on grid
 * items back to this fragment.
 */
class BookMarkFragment : ErrorAwareFragment(), ResultViewHolder.ItemClickListener, ResultViewHolder.ItemKeyListener {
    /**
     * Set in onPause and checked in onResume, so the movies tab is reloaded only when resuming
     * after a real pause, not on the first resume after creation.
     */
    private var paused: Boolean = false
    companion object {
        /**
         * Lives in the companion object, so one callback is shared by every instance of this
         * fragment; reading it before registerCallback assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var sharedCallback: NavigationMenuCallback
    }

    private var _binding: BookMarkFragmentBinding? = null
    /**
     * Throws NullPointerException if used while _binding is null, which is the case before
     * onCreateView assigns it.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<BookMarkViewModel>()
    /**
     * Lives on the fragment instance rather than the view, so the spacing decoration is added only
     * on the first onViewCreated of this instance.
     */
    private var firstTime = true
    private val TAG = "BookMarkActivity"
    private var currentShowingTab: Int = 0 // 0 = Movies, 1 = Series
    /**
     * list backs the adapter built for page 1, and listAll gathers every item loaded for the
     * current tab in order; the click, play and remove handlers look items up in listAll by
     * adapter position.
     */
    private var list: MutableList<Item> = mutableListOf()
    private var listAll: MutableList<Item> = mutableListOf()
    /**
     * Holds only the most recent page, which is the batch handed to the adapter when a page after
     * the first arrives.
     */
    private var listMore: MutableList<Item> = mutableListOf()
    /**
     * page is the page that focus navigation points at; lastCalledPage counts successful responses
     * for the current tab; lastRequestedPage is the highest page requested so far, which stops
     * repeated DOWN presses from sending duplicate requests.
     */
    private var page = 1
    private var lastCalledPage: Int = 0
    private var lastRequestedPage: Int = 0
    /**
     * Number of items per page, passed to both the movie and the series list requests.
     */
    private var limit = 10
    private var alert: AlertDialog? = null
    /**
     * The movies branch replaces this only with a non-null response, while the series branch
     * assigns the response even when it is null.
     */
    private var userWatchedListResponse: List<Item>? = null
    private var categoryAdapter: ResultAdapter? = null

    private fun setupButtons() {
        binding.seriesButton.setOnClickListener {
            onSeriesButtonClick(it)
        }
        binding.filmButton.setOnClickListener {
            onMoviesButtonClick(it)
        }
        binding.loginButton.setOnClickListener {
            onMyFilmsClick(it)
        }
        updateButtonVisibility()
    }

    private fun onMyFilmsClick(view: View) {
        context?.let {
            AppUtils.openLoginActivity(
                it,
                CategoryType.MY_FILMS.value
            )
        }
    }

    private fun onSeriesButtonClick(view: View) {
        showSeriesTab()
    }

    private fun onMoviesButtonClick(view: View) {
        showMoviesTab()
    }

    /**
     * Without a profile, this only moves focus to the login button and leaves every view's
     * visibility as the layout sets it. With a profile, it shows the tabs and grid and hides the
     * login prompt. Nothing here hides them again.
     */
    private fun updateButtonVisibility() {
        if (!viewModel.isProfileAvailable()) {
            binding.loginButton.requestFocus()
        } else {
            binding.seriesButton.visibility = View.VISIBLE
            binding.filmButton.visibility = View.VISIBLE
            binding.resultGrid.visibility = View.VISIBLE
            binding.loginRequiredText.visibility = View.GONE
            binding.loginButton.visibility = View.GONE
        }
    }

    /**
     * Dismisses the dialog and returns focus to the series button, then looks the item up in
     * listAll. An out-of-range position or a null id does nothing. An isSeries value of true opens
     * the series screen, and false or null opens the movie screen.
     */
    private fun onPlayItemClick(position: Int, v: View) {
        alert?.dismiss()
        binding.seriesButton.requestFocus()
        listAll.getOrNull(position)?.let { item ->
            item.id?.let { id ->
                if (item.isSeries == true) {
                    // Open series
                    SeriesDetailActivity.start(
                        id,
                        requireContext()

                    )
                } else {
                    // Open movie
                    MovieDetailActivity.launch(
                        id,
                        requireContext()
                    )
                }
            }
        }
    }

    /**
     * Dismisses the dialog and picks the removal call from the item's isSeries flag. The result
     * arrives later through removeBookmarkMovieFlow or removeBookmarkSeriesFlow.
     */
    private fun onRemoveItemClick(position: Int, v: View) {
        alert?.dismiss()
        listAll.getOrNull(position)?.let {
            if (listAll[position].isSeries == true) {
                removeSeries(it.id)
            } else {
                removeMovie(it.id)
            }
        }
    }

    private fun onItemKeyEvent(
        position: Int,
        itemView: View,
        v: View?,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Only key-down events are handled. The method always returns false, so the event still
        // reaches the default handling and focus keeps moving through the grid.
        if (event.action != KeyEvent.ACTION_DOWN) return false
        when (keyCode) {
            // Lowers page, never going below 0. Pressing UP at position 0 sends focus from the
            // grid to the series button.
            KeyEvent.KEYCODE_DPAD_UP -> {
                if (page > 0) {
                    page--
                }
                if (position == 0) {
                    itemView.clearFocus()
                    binding.seriesButton.requestFocus()
                }
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                // Example: after the first page succeeds, lastCalledPage is 1; pressing DOWN makes
                // page 2, and since 1 < 2, page 2 is requested unless it already was. Once
                // lastCalledPage reaches 1000, no further requests are made.
                page++
                if (lastCalledPage < page && lastRequestedPage < page) {
                    lastRequestedPage = page
                    loadCurrentTab(page)
                }
            }
        }
        return false
    }

    /**
     * Any value of currentShowingTab other than 0 or 1 requests nothing.
     */
    private fun loadCurrentTab(page: Int) {
        if (currentShowingTab == 0) {
            loadMovies(page)
        } else if (currentShowingTab == 1) {
            loadSeries(page)
        }
    }


    /**
     * currentShowingTab is set before the request, so the series collector drops any series
     * response still in flight. The lists are cleared and the adapter notified, so the old items
     * leave the grid at once. The request is skipped when no profile exists.
     */
    private fun showMoviesTab() {
        currentShowingTab = 0
        lastCalledPage = 0
        lastRequestedPage = 0
        binding.filmButton.setBackgroundResource(R.drawable.item_selector_button_select)
        binding.seriesButton.setBackgroundResource(R.drawable.item_selector_button_unselect_profile_darker_gray)
        this.page = 1
        listAll.clear()
        list.clear()
        categoryAdapter?.notifyDataSetChanged()
        if (viewModel.isProfileAvailable()) {
            loadMovies(this.page)
        }
    }

    /**
     * Mirrors showMoviesTab for series: it resets the counters and lists, and requests series page
     * 1 only when a profile exists.
     */
    private fun showSeriesTab() {
        currentShowingTab = 1
        lastCalledPage = 0
        lastRequestedPage = 0
        binding.seriesButton.setBackgroundResource(R.drawable.item_selector_button_select)
        binding.filmButton.setBackgroundResource(R.drawable.item_selector_button_unselect_profile_darker_gray)
        this.page = 1
        listAll.clear()
        list.clear()
        categoryAdapter?.notifyDataSetChanged()
        if (viewModel.isProfileAvailable()) {
            loadSeries(this.page)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BookMarkFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    /**
     * Each call replaces itemView's key listener, so the position it captures is the one given in
     * the most recent call.
     */
    override fun onItemKey(
        view: View?,
        prev: Int,
        event: KeyEvent?,
        position: Int,
        itemView: View
    ) {
        super.onItemKey(
            view,
            prev,
            event,
            position,
            itemView
        )
        itemView.setOnKeyListener { v, keyCode, event ->
            this.onItemKeyEvent(
                position,
                itemView,
                v,
                keyCode,
                event
            )
        }
    }

    /**
     * Builds a cancelable dialog titled with the item's titleFa. The dialog is kept in alert so
     * the play and remove handlers can dismiss it; only the most recent dialog is kept.
     */
    override fun onItemClick(position: Int) {
        val dialogBuilder = AlertDialog.Builder(context)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(
            R.layout.alert_dialog_view,
            null
        )
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(true)

        val positive: RelativeLayout = dialogView.findViewById(R.id.rel_positive)
        val negative: RelativeLayout = dialogView.findViewById(R.id.rel_negative)
        val t: TextView = dialogView.findViewById(R.id.tv_name)
        listAll.getOrNull(position)?.let {
            t.text = it.titleFa
        }
        positive.setOnClickListener {
            onPlayItemClick(
                position,
                it
            )
        }
        negative.setOnClickListener {
            onRemoveItemClick(
                position,
                it
            )
        }

        alert = dialogBuilder.create()
        alert?.show()
    }

    /**
     * Stores the callback in the companion object, so registering on one instance replaces it for
     * every instance.
     */
    fun registerCallback(callback: NavigationMenuCallback) {
        sharedCallback = callback
    }


    override fun onPause() {
        super.onPause()
        paused = true

    }

    /**
     * After a pause, resuming always returns to the movies tab at page 1, even if the series tab
     * was showing.
     */
    override fun onResume() {
        super.onResume()
        if (paused) {
            paused = false
            showMoviesTab()
        }
    }

    override fun onStop() {
        super.onStop()
        coroutineContext.cancel()
    }

    /**
     * Sets up the buttons and starts collecting the flows, configures the grid, then moves focus
     * to the series button and requests the first movies page.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
        collectFlows()
        if (firstTime) {
            // The decoration is added only once per instance because of firstTime; a repeated call
            // would stack spacing.
            binding.resultGrid.addItemDecoration(
                GridSpacingDecoration(
                    30,
                    30,
                )
            )
            firstTime = false
        }
        // Seven columns per row in the bookmark grid.
        val spanCount = 7
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        binding.apply {
            resultGrid.layoutManager = gridLayoutManager
            resultGrid.setHasFixedSize(true)
        }
        binding.seriesButton.requestFocus()
        showMoviesTab()
    }


    /**
     * A null id sends no removal request.
     */
    private fun removeMovie(movieId: Int?) {
        movieId?.let {
            viewModel.removeFromFavoriteMovie(it)
        }
    }

    private fun removeSeries(movieId: Int?) {
        movieId?.let {
            viewModel.removeFromFavoriteSeries(it)
        }
    }

    /**
     * Results arrive through bookmarkMoviesFlow rather than as a return value.
     */
    private fun loadMovies(page: Int) {
        viewModel.getBookMarkList(
            limit,
            page
        )
    }

    private fun loadSeries(page: Int) {
        viewModel.getBookMarkSeriesList(
            limit,
            page
        )
    }

    /**
     * Starts four child coroutines inside launchWhenStartedFragment, one for each view model flow.
     * Loading and Error states are ignored in all four.
     */
    fun collectFlows() {
        launchWhenStartedFragment {
            launch {
                viewModel.bookmarkMoviesFlow.collect {
                    when (it) {
                        is Resource.Loading -> {
                        }

                        is Resource.Success -> {
                            // Drops movie pages that arrive after the user switched to the series
                            // tab, so they never mix into that tab's lists.
                            if (currentShowingTab != 0) return@collect
                            updateButtonVisibility()
                            // Example: right after a tab reset, lastCalledPage goes from 0 to 1 on
                            // the first successful response.
                            lastCalledPage += 1
                            val response = it.data
                            if (response != null) {
                                userWatchedListResponse = response
                            }
                            binding.responseLayout.visibility = View.VISIBLE
                            binding.errorLayout.visibility = View.GONE
                            // The size of listAll before this page is appended, used as the start
                            // index for notifyItemRangeInserted.
                            val previousSize = listAll.size
                            // An empty page sets lastCalledPage to 1000, which is above any page
                            // DOWN will reach, so no more requests go out until a tab reset sets
                            // it back to 0.
                            if (response?.size == 0) {
                                lastCalledPage = 1000
                            }
                            listMore.clear()
                            response?.size?.let { m ->
                                for (i in 0 until m) {
                                    listMore.add(response[i])
                                    listAll.add(response[i])
                                    // Compares the fragment's page field, not the page the
                                    // response was requested for, so the same test decides both
                                    // whether items enter list and which branch below runs.
                                    if (page == 1)
                                        list.add(response[i])
                                }
                            }
                            // For page 1, a new adapter is built over list and placed on the grid.
                            // If the fragment has no context, the adapter is null and the grid's
                            // adapter is set to null.
                            if (page == 1) {
                                val categoryAdapter = context?.let {
                                    ResultAdapter(
                                        list,
                                        it,
                                        this@BookMarkFragment,
                                        this@BookMarkFragment,
                                    )
                                }
                                this@BookMarkFragment.categoryAdapter = categoryAdapter
                                binding.resultGrid.adapter = categoryAdapter
                                if (categoryAdapter != null) {
                                    // RecyclerView.Adapter throws if setHasStableIds is called
                                    // while observers are registered, so it is set only when there
                                    // are none.
                                    if (!categoryAdapter.hasObservers()) {
                                        categoryAdapter.setHasStableIds(true)
                                    }
                                }
                            } else {
                                categoryAdapter?.let { adapter ->
                                    if (!adapter.hasObservers()) adapter.setHasStableIds(true)
                                }
                                // Passes the new page to the adapter through addItems, then
                                // reports listMore.size inserted items starting at previousSize.
                                categoryAdapter?.addItems(listMore)
                                categoryAdapter?.notifyItemRangeInserted(
                                    previousSize,
                                    listMore.size
                                )
                            }
                        }

                        is Resource.Error -> {
                        }
                    }
                }
            }

            launch {
                viewModel.bookmarkSeriesFlow.collect {
                    when (it) {
                        is Resource.Loading -> {
                        }

                        is Resource.Success -> {
                            // Drops series pages that arrive while the movies tab is showing.
                            if (currentShowingTab != 1) return@collect
                            updateButtonVisibility()
                            lastCalledPage += 1
                            val response = it.data
                            userWatchedListResponse = response
                            binding.responseLayout.visibility = View.VISIBLE
                            binding.errorLayout.visibility = View.GONE
                            val previousSize = listAll.size
                            // Same empty-page rule as movies: 1000 stops further DOWN requests for
                            // this tab.
                            if (response?.size == 0) {
                                lastCalledPage = 1000
                            }
                            listMore.clear()
                            response?.size?.let { m ->
                                for (i in 0 until m) {
                                    listMore.add(response[i])
                                    listAll.add(response[i])
                                    if (page == 1)
                                        list.add(response[i])
                                }
                            }
                            // Same choice as the movies branch: a fresh adapter over list when the
                            // page field is 1, otherwise the new items are appended.
                            if (page == 1) {

                                val categoryAdapter = context?.let {
                                    ResultAdapter(
                                        list,
                                        it,
                                        this@BookMarkFragment,
                                        this@BookMarkFragment,
                                    )
                                }
                                this@BookMarkFragment.categoryAdapter = categoryAdapter
                                binding.resultGrid.adapter = categoryAdapter
                                if (categoryAdapter != null) {
                                    if (!categoryAdapter.hasObservers()) {
                                        categoryAdapter.setHasStableIds(true)
                                    }
                                }
                            } else {
                                categoryAdapter?.let { adapter ->
                                    if (!adapter.hasObservers()) adapter.setHasStableIds(true)
                                }
                                categoryAdapter?.addItems(listMore)
                                categoryAdapter?.notifyItemRangeInserted(
                                    previousSize,

                                    listMore.size
                                )

                            }
                        }

                        is Resource.Error -> {
                        }
                    }
                }
            }

            launch {
                viewModel.removeBookmarkMovieFlow.collect {
                    when (it) {
                        is Resource.Loading -> {
                        }

                        is Resource.Success -> {
                            // After a movie is removed, shows a toast and reloads the movies tab
                            // from page 1, so positions in listAll match the server list again.
                            Toast.makeText(
                                context,
                                getString(R.string.remove_movie_success),
                                Toast.LENGTH_SHORT
                            ).show()
                            showMoviesTab()
                            binding.seriesButton.requestFocus()
                        }

                        is Resource.Error -> {
                        }
                    }
                }
            }

            launch {
                viewModel.removeBookmarkSeriesFlow.collect {
                    when (it) {
                        is Resource.Loading -> {
                        }

                        is Resource.Success -> {
                            // After a series is removed, reloads the series tab from page 1 and
                            // moves focus to the film button.
                            Toast.makeText(
                                context,
                                getString(R.string.remove_series_success),
                                Toast.LENGTH_SHORT
                            ).show()
                            showSeriesTab()
                            binding.filmButton.requestFocus()
                        }

                        is Resource.Error -> {
                        }
                    }

                }
            }
        }
    }

    /**
     * Gives the bookmark view model to ErrorAwareFragment as its ErrorViewModel.
     */
    override fun provideErrorViewModel(): ErrorViewModel
        = viewModel
}
