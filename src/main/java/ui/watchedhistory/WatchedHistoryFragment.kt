/*
 * Shows the signed-in user's watch history as a paged five-column grid driven by the D-pad. Each
 * resume clears the lists and asks the view model for page 1. The watchedHistory observer appends
 * each successful page: it builds a new WatchedAdapter when the page counter is 1, and inserts
 * into the existing one otherwise. Down-presses, caught by a key listener that onItemKey installs
 * on each focused cell, raise the counter and request each next page once. An empty page stops
 * paging, and clicks open the player for the item at that position in listAll.
 */
package ui.watchedhistory

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.WatchHistoryFragmentBinding
import app.category.CategoryType
import app.model.DefaultResult
import app.model2.Item
import app.model2.BaseListResponse
import app.navigation.NavigationMenuCallback
import app.util.AppUtils
import app.util.GridSpacingDecoration
import ir.fensadex.R
import ir.fensadex.common.ErrorAwareFragment
import ir.fensadex.common.ErrorViewModel
import ir.fensadex.ui.exopalyer.PlayerActivity
import ir.fensadex.ui.main.watchHisrory.WatchedHistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WatchedHistoryFragment : ErrorAwareFragment(),
    WatchedItemHolder.ItemClickListener, WatchedItemHolder.ItemKeyListener {
    companion object {
        /**
         * Static and lateinit, so reading it before setCallback has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var callback: NavigationMenuCallback

    }

    private var _binding: app.binding.WatchHistoryFragmentBinding? = null
    private var paused: Boolean = false
    private val viewModel: WatchedHistoryViewModel by viewModels()
    private var userWatchedListResponse: List<Item>? = null
    private var categoryAdapter: WatchedAdapter? = null
    private var firstTime = true

    /**
     * Count of Ok responses since the last reset. It is set to 1000 once an empty page arrives, so
     * no down-press can pass the request check after that.
     */
    private var lastCalledPage = 0
    /**
     * Highest page requested since the reset, so each page number is requested at most once.
     */
    private var lastRequestedPage = 1

    private var currentShowingTab = 0
    /**
     * list is the adapter's own backing data, and the adapter appends later pages to it. listAll
     * holds every kept item and resolves click positions, while listMore holds only the latest
     * page.
     */
    private var list: MutableList<Item> = ArrayList()
    private var listAll: MutableList<Item> = ArrayList()
    private var listMore: MutableList<Item> = ArrayList()


    private var page = 1
    private var limit = 20

    private val binding get() = _binding!!


    private fun setupListeners() {
        binding.apply {
            loginButton.setOnClickListener {
                AppUtils.openLoginActivity(requireContext(), CategoryType.MY_FILMS.value)
            }
        }

        updateVisibility()

    }


    /**
     * Without a profile, only focus moves to the login button. With one, the grid is shown and the
     * login prompts are hidden.
     */
    private fun updateVisibility() {
        binding.apply {
            if (!viewModel.hasProfile()) {
                loginButton.requestFocus()
            } else {
                resultRecyclerView.visibility = View.VISIBLE
                loginRequireText.visibility = View.GONE
                loginButton.visibility = View.GONE
            }
        }
    }


    /**
     * All four counters must be reset together, or the down-key check would skip pages or stop
     * requesting them.
     */
    private fun resetPaging() {
        currentShowingTab = 0
        lastCalledPage = 0
        page = 1
        lastRequestedPage = 1
        listAll.clear()
        list.clear()
        categoryAdapter?.notifyDataSetChanged()
        loadPage(page)
    }

    override fun provideErrorViewModel(): ErrorViewModel? {
        return viewModel
    }

    fun setCallback(callback1: NavigationMenuCallback) {
        callback = callback1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = WatchHistoryFragmentBinding.inflate(inflater, container, false)
        return binding.root


    }


    /**
     * The holder calls this on every focus gain, with key code 0 and a null event, and on keys. It
     * replaces the holder's own key listener on itemView with the lambda below, so later keys on
     * that cell reach only the lambda.
     */
    override fun onItemKey(
        view: View?,
        keyCode: Int,
        event: KeyEvent?,
        position: Int,
        itemView: View
    ) {
        super.onItemKey(view, keyCode, event, position, itemView)

        itemView.setOnKeyListener { view, i, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                when (i) {
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        if (page > 0) {
                            page--
                        }
                    }

                    KeyEvent.KEYCODE_DPAD_DOWN -> {

                        // Every down press advances the page, even when moving between rows of the
                        // same loaded page; a page is requested once.
                        page++
                        if (lastCalledPage < page && page > lastRequestedPage) {
                            // For example, after page 1 loads, lastCalledPage is 1 and page is 1.
                            // A down-press makes page 2, which passes both tests, so page 2 is
                            // requested and lastRequestedPage becomes 2.
                            lastRequestedPage = page
                            loadNextPage(page)
                        }

                    }
                }
            }
            // Returning false leaves the key to the grid's own focus navigation.
            false
        }
    }

    /**
     * The position is -1 when the holder has none; getOrNull then returns null and nothing starts.
     * Items without an id are ignored as well.
     */
    override fun onItemClick(position: Int) {

        listAll.getOrNull(position)?.let {
            it.id?.let {
                PlayerActivity.launchMovie(it, requireContext())
            }
        }

    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        // Every resume, including the first one, reloads from page 1.
        resetPaging()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        binding.apply {
            titleText.text = getString(R.string.watched)
        }

        if (firstTime) {

            binding.resultRecyclerView.addItemDecoration(
                GridSpacingDecoration(
                    30,
                    30
                )
            )
            firstTime = false
        }
        val resultCustomCategory = viewModel.watchedHistory
        resultCustomCategory.observe(viewLifecycleOwner,
            Observer<DefaultResult<BaseListResponse<Item>>?> { apiResult ->

                if (apiResult is DefaultResult.Ok<*>) {

                    updateVisibility()
                    // Counted for every Ok response, even when the body's status is false.
                    lastCalledPage += 1
                    CoroutineScope(Dispatchers.Main).launch {

                        val customCategory =
                            (apiResult as DefaultResult.Ok<BaseListResponse<Item>>).body


                        if (customCategory.isStatus) {
                            userWatchedListResponse = (customCategory.data)
                            binding.responseLayout.visibility = View.VISIBLE
                            binding.errorLayout.visibility = View.GONE
                            // Size before this page is added, used below as the start index of the
                            // insert notification.
                            var listSize = listAll.size
                            val mainList = customCategory.data

                            // An empty page stops further page requests
                            if (customCategory.data?.size == 0) {
                                lastCalledPage = 1000
                            }
                            listMore.clear()

                            // Items without a Persian title or poster path are dropped, so
                            // positions count only the kept items.
                            mainList?.filter { it.titleFa != null && it.posterPath != null }
                                ?.let {
                                    listMore.addAll(it)
                                    listAll.addAll(it)
                                    if (page == 1)
                                        list.addAll(it)
                                }





                            // page is the key-driven counter at the moment this response arrives,
                            // not the page the response was requested for.
                            if (page == 1) {
                                categoryAdapter =
                                    context?.let {
                                        WatchedAdapter(
                                            list,
                                            it,
                                            this@WatchedHistoryFragment,
                                            this@WatchedHistoryFragment
                                        )
                                    }!!
                                binding.resultRecyclerView.adapter = categoryAdapter
                                // setHasStableIds throws IllegalStateException once an observer is
                                // registered, and this check avoids calling it then.
                                if (categoryAdapter?.hasObservers() == false)
                                    categoryAdapter?.setHasStableIds(true)

                            } else {
                                if (categoryAdapter?.hasObservers() == false)
                                    categoryAdapter?.setHasStableIds(true)
                                // addItems appends to list itself, since the adapter holds that
                                // same object.
                                categoryAdapter?.addItems(listMore)
                                categoryAdapter?.notifyItemRangeInserted(listSize, listMore.size)
                            }
                        } else {
                            Toast.makeText(activity, customCategory.message, Toast.LENGTH_SHORT).show()
                        }

                    }

                } else if (apiResult is DefaultResult.Error) {

                    // The HTTP status code and the error body's message go to the shared error
                    // display.
                    val statsCode = apiResult.response.code
                    val errorMessage = apiResult.bodyError.message
                    AppUtils.showApiError(statsCode, errorMessage, requireActivity(), false)


                } else if (apiResult is DefaultResult.ExceptionResult) {
                    AppUtils.handleException(apiResult.exception, requireActivity())
                }
            })

        val gridLayoutManager =
            GridLayoutManager(context, 5)
        binding.resultRecyclerView.layoutManager = gridLayoutManager
        binding.resultRecyclerView.setHasFixedSize(true)


    }


    private fun loadNextPage(nextPage: Int) {
        loadPage(nextPage)
    }

    /**
     * Requests limit items for the given page. The result arrives through the watchedHistory
     * observer, not as a return value.
     */
    private fun loadPage(pageToLoad: Int) {
        viewModel.getCustomCategoryList(limit, pageToLoad)
    }


}
