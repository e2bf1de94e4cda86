/*
 * Shows the items from the view model's watchedHistory in a 7-column grid and loads more pages as
 * the user moves down with the remote. onResume resets the lists and paging counters and asks the
 * view model for page 1. Each successful result then either builds a WatchedItemAdapter over list
 * or appends to it. WatchedItemViewHolder reports key events back through onItemKey: DPAD_DOWN may
 * request the next page, and DPAD_RIGHT on the first column opens the navigation menu. page,
 * lastRequestedPage and lastCalledPage together decide when another request is allowed.
 */
package ui.kids.watchhistory

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.WatchHistoryKidsFragmentBinding
import app.category.CategoryType
import app.model.DefaultResult
import app.model2.Item
import app.navigation.NavigationMenuCallback
import app.util.AppUtils
import app.util.GridSpacingDecoration
import ir.fensadex.R
import ir.fensadex.ui.exopalyer.PlayerActivity
import ir.fensadex.ui.kids.history.HistoryFragmentBase
import ir.fensadex.ui.kids.history.KidsWatchHistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class KidsWatchHistoryFragment : HistoryFragmentBase(), WatchedItemViewHolder.ItemKeyListener {
    companion object {
        /**
         * Held in the companion, so one callback is shared by every instance of this fragment.
         * setNavigationMenuCallback must run before any DPAD_RIGHT on the first column, or reading
         * it throws UninitializedPropertyAccessException.
         */
        lateinit var navigationMenuCallback: NavigationMenuCallback

    }

    private var _binding: WatchHistoryKidsFragmentBinding? = null
    private var categoryAdapter: WatchedItemAdapter? = null
    private var userWatchedListResponse: List<Item>? = null
    /**
     * Kept on the fragment rather than the view, so it stays false across later onViewCreated
     * calls on the same instance.
     */
    private var firstTime: Boolean = true

    private val viewModel: KidsWatchHistoryViewModel by viewModels()

    /**
     * list is the list the adapter holds and renders, and listAll collects every accepted item
     * since the last reset, so both have the same size before each append. listMore holds only the
     * newest response's accepted items.
     */
    private var list = mutableListOf<Item>()
    private var listAll = mutableListOf<Item>()
    private var listMore = mutableListOf<Item>()
    /**
     * lastCalledPage counts responses since the last reset, or is 1000 once a response has no
     * data. page moves with DPAD_UP and DPAD_DOWN, and lastRequestedPage is the highest page asked
     * for, so a page is not requested twice between resets.
     */
    private var lastCalledPage = 0
    private var lastRequestedPage = 1
    private var page = 1
    private var categoryId = 143
    private var limit = 20
    private var paused: Boolean = false
    private var currentShowingTab: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = WatchHistoryKidsFragmentBinding.inflate(inflater, container, false)
        return requireBinding().root
    }


    private fun setupListeners() {
        requireBinding().loginButton.setOnClickListener { onBackClick(it) }
        updateViewsVisibility()
    }

    /**
     * Without profile access, this only moves focus to the login button; the list, login text and
     * button keep the visibility the layout gives them.
     */
    private fun updateViewsVisibility() {
        if(viewModel.isProfileAccessible.not()){
            requireBinding().loginButton.requestFocus()
        }
        else{
            requireBinding().resultRecyclerView.visibility= View.VISIBLE
            requireBinding().loginRequireText.visibility= View.GONE
            requireBinding().loginButton.visibility=View.GONE
        }
    }

    private fun onBackClick(v: View) {
        AppUtils.openLoginActivity(requireContext(), CategoryType.MY_FILMS.value)
    }

    fun setNavigationMenuCallback(callback: NavigationMenuCallback) {
        navigationMenuCallback = callback
    }



    override fun onItemKey(
        v: View?,
        keyCode: Int,
        event: KeyEvent?,
        pos: Int,
        itemView: View
    ) {
        super.onItemKey(v, keyCode, event, pos, itemView)
        // Each key is handled with the position the holder reports for it.
        handleItemKey(pos, keyCode, event)
    }

    /**
     * Acts only on ACTION_DOWN, so key releases and the null-event calls made on focus change are
     * ignored. It always returns false.
     */
    private fun handleItemKey(i: Int, keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {

                KeyEvent.KEYCODE_DPAD_UP -> {
                    if (page > 0) {
                        page -= 1
                    }
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    // Every DPAD_DOWN press advances page, so one press per row requests the next
                    // page when lastCalledPage is behind it and it was not requested yet.
                    page += 1
                    // Example: after the first response, lastCalledPage is 1 and page is 1. One
                    // press makes page 2; 1 < 2 and 2 > 1, so page 2 is requested and
                    // lastRequestedPage becomes 2.
                    if (lastCalledPage < page && page > lastRequestedPage) {
                        lastRequestedPage = page
                        loadMore(page)
                    }
                }
                KeyEvent.KEYCODE_DPAD_RIGHT ->{
                    // Items of the first column open the side menu on DPAD_RIGHT.
                    if(i % 7 == 0){
                        navigationMenuCallback.toggleNavigationMenu(true)
                    }
                }
            }
        }

        return false
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    /**
     * Each resume with profile access starts over from page 1, so coming back to this screen
     * reloads the history from scratch.
     */
    override fun onResume() {
        super.onResume()
        if(viewModel.isProfileAccessible){
            resetAndLoad()

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()

        requireBinding().titleText.setText(getString(R.string.watched))
        // Grid
        if (firstTime){
            requireBinding().resultRecyclerView.addItemDecoration(GridSpacingDecoration(0, 30))
            firstTime=false
        }
        // LiveData
        viewModel.watchedHistory.observe(viewLifecycleOwner) { result ->
            when (result) {
                is DefaultResult.Ok -> {
                    // lastCalledPage is still 0 only for the first response after a reset, so
                    // errorLayout is shown only when page 1 comes back empty.
                    if (lastCalledPage==0){
                        if (result.body.data.isNullOrEmpty()){
                            requireBinding().errorLayout.visibility= View.VISIBLE

                        }else{
                            requireBinding().errorLayout.visibility= View.GONE
                        }
                    }
                    else{
                        requireBinding().errorLayout.visibility= View.GONE
                    }
                    updateViewsVisibility()
                    // Counted before the coroutine runs, so the 1000 set inside it overwrites this
                    // increment.
                    lastCalledPage++
                    CoroutineScope(Dispatchers.Main).launch {
                        val userWatchedListResponse = result.body
                        if (userWatchedListResponse.isStatus) {
                            this@KidsWatchHistoryFragment.userWatchedListResponse =
                                userWatchedListResponse.data
                            requireBinding().responseLayout.visibility = View.VISIBLE
                            // Taken before listAll grows; because list and listAll grow together,
                            // it is the adapter position where this page's items begin, e.g. 20
                            // after a first page of 20 accepted items.
                            val previousSize = listAll.size
                            // The check uses the unfiltered data, so a page whose items are all
                            // filtered out does not stop paging.
                            if (userWatchedListResponse.data?.size == 0) {
                                // 1000 keeps lastCalledPage < page false in handleItemKey, which
                                // stops further requests until resetAndLoad sets it back to 0.
                                lastCalledPage = 1000
                            }
                            listMore.clear()
                            // Items without titleFa or posterPath are dropped before they reach
                            // any list.
                            userWatchedListResponse.data?.filter {
                                it.titleFa!=null && it.posterPath !=null
                            }?.let { filtered ->
                                listMore.addAll(filtered)
                                listAll.addAll(filtered)
                                // On the first page, the items go straight into list, which the
                                // new adapter below wraps; later pages reach list only through
                                // addItems.
                                if (page == 1) {
                                    list.addAll(filtered)
                                }
                            }

                            if (page == 1) {
                                // A new adapter is made for each first-page response and wraps
                                // list itself, so later appends to list change what it shows.
                                categoryAdapter = context?.let {ctx->
                                    WatchedItemAdapter(list, ctx, this@KidsWatchHistoryFragment){ item ->
                                        item.id?.let { id ->
                                            PlayerActivity.launchMovie(id.toInt(), requireContext())
                                        }
                                    }
                                }!!
                                requireBinding().resultRecyclerView.adapter = categoryAdapter
                                if (categoryAdapter != null && !categoryAdapter!!.hasObservers())
                                    categoryAdapter?.setHasStableIds(true)

                            } else {
                                // addItems appends listMore to list, and the insert range starts
                                // at previousSize: e.g. 18 items from page 2 fill positions 20 to
                                // 37.
                                categoryAdapter?.addItems(listMore)
                                categoryAdapter?.notifyItemRangeInserted(
                                    previousSize,
                                    listMore.size
                                )

                            }
                        }
                        else {
                            Toast.makeText(
                                activity, userWatchedListResponse.message,
                                Toast.LENGTH_SHORT
                            ).show()

                        }
                    }

                }

                is DefaultResult.Error -> {
                    // Error responses and thrown exceptions are passed to AppUtils together with
                    // the hosting activity.
                    AppUtils.showApiError(result.response.code, result.bodyError.message, requireActivity(), false)
                }

                is DefaultResult.ExceptionResult -> {
                    AppUtils.handleException(result.exception, requireActivity())
                }
            }
        }

        // The grid shows 7 columns.
        requireBinding().resultRecyclerView.setNumColumns(7)
        requireBinding().resultRecyclerView.setHasFixedSize(true)
    }

    /**
     * Throws NullPointerException if called before onCreateView sets _binding.
     */
    private fun requireBinding() = _binding!!

    private fun loadPage(page: Int) {
        viewModel.getCustomCategoryList(limit, page)
    }

    /**
     * Notifies the adapter after clearing, so it drops the old rows before page 1 is requested.
     * listMore is left as is until the next response clears it.
     */
    private fun resetAndLoad() {
        currentShowingTab = 0
        lastCalledPage = 0
        page = 1
        lastRequestedPage = 1
        listAll.clear()
        list.clear()
        categoryAdapter?.notifyDataSetChanged()
        loadPage(page)
    }

    private fun loadMore(page: Int) {
        loadPage(page)
    }

    override fun provideErrorViewModel() = viewModel
}
