/*
 * Shows a D-pad driven home screen of horizontal content rows. The view model's first-page
 * response is filtered down to its category entries, each row gets its last item repeated as a
 * trailing load-more slot, and the rows are handed to MainListAdapter inside a VerticalGridView.
 * The adapter reports clicks, focus and keys back through the three MovieViewHolder listener
 * interfaces: focus fills the header with the item's title, labels and images, clicks open a movie
 * or series detail screen or a CategoryLoadMoreFragment, and D-pad keys move between rows or open
 * and close the side menu through the shared callback. firstRow tracks the current row, so batches
 * arriving on categoryList are appended to that row. onViewCreated starts the collectors before
 * requesting the page, and the kid flag from the arguments picks the content type sent with that
 * request.
 */
package ir.fensadex.ui.main

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import category.CategoryLoadMoreFragment
import app.navigation.NavigationMenuCallback
import ff.ContentType
import app.model2.SecondData
import app.model2.FirstPageResponse
import app.model2.Item
import ir.fensadex.R
import ir.fensadex.common.ErrorAwareFragment
import ir.fensadex.common.ErrorViewModel
import ir.fensadex.ui.movie.MovieDetailActivity
import ir.fensadex.ui.series.SeriesDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import te.OsDialog
import app.util.AppUtils
import app.util.Resource
import app.util.toPersianDigits
import extension.launchWhenStartedFragment
import ui.home.MainListAdapter
import ui.home.MovieViewHolder

class NewFragmentMain : ErrorAwareFragment(),
    MovieViewHolder.ItemClickListener,
    MovieViewHolder.ItemKeyListener,
    MovieViewHolder.ItemFocusListener {

    /**
     * Also returned by provideErrorViewModel, so the same instance that loads the rows serves as
     * the error view model.
     */
    private val viewModel: MainViewModel by viewModels()

    /**
     * Placeholder poster loaded in onViewCreated; null when no context is attached.
     */
    private var mDefaultCardImage: Drawable? = null

    /**
     * Category rows in display order; an entry's index here is the row number stored on its items
     * and the index firstRow points at.
     */
    private val listCategory = ArrayList<SecondData>()

    /**
     * Holds the latest batch from categoryList; cleared before each new batch is added.
     */
    private val listItems = ArrayList<Item>()

    private val newCategoryList = ArrayList<SecondData>()

    private lateinit var mainAdapter: MainListAdapter
    private lateinit var recyclerView: VerticalGridView
    private lateinit var imdbCly: ConstraintLayout

    private lateinit var textViewTitleFa: TextView
    private lateinit var textViewDubbed: TextView
    private lateinit var textViewPublishYear: TextView
    private lateinit var textViewImdbRank: TextView
    private lateinit var textViewDescription: TextView
    private lateinit var imageViewBack: ImageView
    private lateinit var logo: ImageView
    /**
     * Set true when the adapter is built, then cleared by the background coroutine once row and
     * category ids are assigned.
     */
    private var isFirst: Boolean = false
    private var listFirstPage: FirstPageResponse? = null

    /**
     * Row that appendCategoryItems extends; starts at the top row 0 and moves by one on each D-pad
     * up or down that changes rows.
     */
    private var firstRow = 0

    private var firstTime = 0

    private val TAG = "NewFragmentTest"

    /**
     * Content type sent with the main-page request; switched to the kids value in onViewCreated
     * when IS_KID is true, before loadMainPage runs.
     */
    private var type = ContentType.HOME.value

    companion object {
        /**
         * Lives in the companion, so every instance shares it; key handling calls it, so
         * setNavigationMenuCallback has to run before the first D-pad event or the lateinit access
         * throws.
         */
        lateinit var navigationMenuCallback: NavigationMenuCallback
        /**
         * The IS_KID flag is read back in onViewCreated, where it also defaults to false.
         */
        fun newInstance(isKid: Boolean = false) = NewFragmentMain().apply {
            arguments = Bundle().apply {
                putBoolean("IS_KID", isKid)
            }
        }
    }

    /**
     * Every view field is lateinit, so this must run before any binding or adapter code;
     * onCreateView calls it.
     */
    private fun bindViews(view: View) {
        recyclerView = view.findViewById(R.id.recycler_view_test)
        textViewTitleFa = view.findViewById(R.id.txt_title)
        textViewDubbed = view.findViewById(R.id.txt_dubbed)
        textViewPublishYear = view.findViewById(R.id.txt_year)
        textViewImdbRank = view.findViewById(R.id.txt_imdb)
        imdbCly = view.findViewById(R.id.imdb_cly)
        textViewDescription = view.findViewById(R.id.txt_description)
        imageViewBack = view.findViewById(R.id.img_back)
        logo = view.findViewById(R.id.logo)
    }


    private fun processFirstPage(firstPage: FirstPageResponse) {
        // Only entries whose type is exactly "category" and whose data is non-null become rows;
        // other entry types are skipped.
        val dataList = firstPage.data
        var categoryIndex = 0
        dataList?.forEach { list ->
            if (list.type == "category") {

                val categoryDetail = if (list.data != null) {
                    list.data
                } else {
                    null
                }
                // categoryIndex counts only category entries that carry data.
                categoryDetail?.let {
                    listCategory.add(categoryIndex, it)
                    categoryIndex++
                }
            }
        }


        // Repeat the last item of every row; the last position acts as the "load more" entry
        for (item in listCategory) {
            // The mutable copy is written back so the category holds the added element. Example:
            // items [A, B, C] become [A, B, C, C]; the indices range is fixed at 0..2 before the
            // loop runs, so only one copy is added. An empty or null list gets nothing.
            val items = item.items?.toMutableList()?.also { item.items = it }
            if (items != null) {
                for (itemIndex in items.indices) {
                    if (itemIndex == items.size - 1) {
                        items.add(itemIndex + 1, items.get(itemIndex))
                    }
                }
            }
        }

        // Each successful first-page response builds a new adapter from listCategory.
        initMainRecyclerView(listCategory)
    }


    private fun loadMainPage() {
        // Skips the request when the fragment has no view, because the results are bound into
        // views.
        if (view == null) return
        viewModel.getMainPage(type)
    }

    // -------------------------
    // Helper functions
    // -------------------------

    private fun assignCategoryIndices(list: List<SecondData>) {
        // The first pass stores each item's row number, which the D-pad handler reads from a row's
        // first item to learn where focus is.
        for (i in list.indices) {
            list[i].items?.forEach { it.row = i }
        }
        for (i in list.indices) {
            // The second pass copies the row's category id onto each item; onItemClick uses it to
            // find the category behind the load-more slot. Items in a row without a category keep
            // their previous categoryId.
            list[i].items?.forEach { item -> list[i].category?.let { item.categoryId = it.id } }
        }
    }


    /**
     * Takes the text after the last "movies/" or "series/" and parses it as an id, so
     * ".../movies/42" opens movie 42. The movies check comes first, so a URL containing both words
     * opens the movie screen. A non-numeric tail throws NumberFormatException, which is caught and
     * printed, and nothing opens.
     */
    private fun openDeepLink(url: String) {
        try {
            when {
                url.contains("movies") -> {
                    val id = url.split("movies/").lastOrNull()
                    id?.toInt()?.let { MovieDetailActivity.launch(it, requireContext()) }
                }

                url.contains("series") -> {
                    val id = url.split("series/").lastOrNull()
                    id?.toInt()?.let { SeriesDetailActivity.start(it, requireContext()) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initMainRecyclerView(list: List<SecondData>) {
        val layoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = true
        // The fragment itself is passed three times, as the click, key and focus listener.
        mainAdapter = MainListAdapter(list, requireActivity(), this, this, this)

        // An adapter rejects setHasStableIds once it has observers, so this runs before the
        // adapter is attached.
        if (!mainAdapter.hasStableIds()) {
            mainAdapter.setHasStableIds(true)
        }
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = mainAdapter
        isFirst = true

        if (listCategory.isNotEmpty() && isFirst) {
            // Row and category ids are assigned off the main thread after the adapter is attached,
            // so items can be shown and clicked before they carry them.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                assignCategoryIndices(listCategory)
                isFirst = false
            }
        }
    }

    /**
     * Adds a batch after the items already in the row at firstRow, so a row holding [A, B] plus
     * [C] becomes [A, B, C]. Throws IndexOutOfBoundsException if firstRow is outside listCategory.
     */
    private fun appendCategoryItems(list: List<Item>) {
        val combinedList = ArrayList<Item>()
        listCategory[firstRow].items?.let { combinedList.addAll(it) }
        combinedList.addAll(list)
        listCategory[firstRow].items = combinedList
        mainAdapter = MainListAdapter(listCategory, requireActivity(), this, this, this)
    }

    fun setNavigationMenuCallback(callback: NavigationMenuCallback) {
        navigationMenuCallback = callback
    }

    /**
     * Fills the header area from the focused item. An item without a description leaves the
     * description text empty.
     */
    private fun bindDetails(items: List<Item>, position: Int) {
        // An out-of-range position throws here, before any view changes.
        textViewTitleFa.text = items[position].titleFa
        // Three cases: country "IR" hides the IMDb block and shows one label; otherwise
        // defaultVoice "1" picks the dubbed label and any other value picks the subtitled one, and
        // both show the IMDb block.
        if (items[position].country == "IR") {
            textViewDubbed.text = "ایرانی"
            imdbCly.visibility = View.GONE
        } else {
            if (items[position].defaultVoice == "1") {
                textViewDubbed.text = "دوبله"
                imdbCly.visibility = View.VISIBLE
            } else {
                textViewDubbed.text = "زیرنویس"
                imdbCly.visibility = View.VISIBLE
            }
        }
        textViewPublishYear.text = items[position].publishDate.toString().toPersianDigits()
        textViewImdbRank.text = items[position].imdbRank.toString()
        textViewDescription.text = items[position].description

        val number = items[position].id
        // Picks the asset path segment from isSeries; null counts as a movie.
        val type = if (items[position].isSeries == true) "series" else "movies"

        // Images load only when the item has an id; without one, the previous cover and logo stay
        // in place.
        number?.let {
            // The id is passed through AppUtils.mapDigits to get the folder segment of the cover
            // URL.
            val folder = AppUtils.mapDigits(it)

            AppUtils.loadResizedImage(
                AppUtils.buildAssetUrl(requireActivity(), folder, type, "cover", "1920x900"),
                imageViewBack,
                "216x332",
                activity
            )

            AppUtils.loadImageIfAlive(
                AppUtils.buildLogoUrl(requireActivity(), type, it),
                logo,
                activity
            )
        }
    }


    private fun collectors() {
        launchWhenStartedFragment {

            launch {
                // Only Success responses are acted on; each one is parsed into rows.
                viewModel.liveResponseFlow.collect { resource ->
                    if (resource is Resource.Success) {
                        listFirstPage = resource.data
                        listFirstPage?.let { processFirstPage(it) }
                    } else if (resource is Resource.Failure) {
                    }
                }
            }
            launch {
                // collectLatest drops work on an older batch when a newer one arrives. Only the
                // items of the first returned entry are used, and they go to the row at firstRow.
                viewModel.categoryList.collectLatest { resource ->
                    if (resource is Resource.Success) {
                        listItems.clear()
                        val data = resource.data
                        data?.getOrNull(0)?.data?.items?.let {
                            listItems.addAll(it)
                            appendCategoryItems(it)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_new_main_test, container, false)
        // Views are bound here so the lateinit fields exist before onViewCreated starts
        // collecting.
        bindViews(view)
        return view
    }

    override fun onItemClick(position: Int, items: List<Item>) {
        super.onItemClick(position, items)

        // Every position except the last opens a detail screen. Example: with [A, B, C, C],
        // positions 0 to 2 open details and position 3, the repeated slot, opens the load-more
        // screen.
        if (position < items.size - 1) {
            if (items[position].isSeries == true) {
                items.getOrNull(position)?.id?.let {
                    SeriesDetailActivity.start(it, requireContext())
                }
            } else {
                items.getOrNull(position)?.id?.let {
                    MovieDetailActivity.launch(it, requireContext())
                }
            }
        } else {
            // If no loaded category has the item's categoryId, nothing opens.
            // The ids are set by assignCategoryIndices, which runs on a background coroutine, so a
            // click before it finishes can reach here with no id yet.
            val category =
                listCategory.firstOrNull { it.category?.id == items[position].categoryId }?.category
            val sortType = category?.sortType
            val itemSort = category?.itemSort
            if (sortType == null || itemSort == null) {
                return
            }
            val categoryId = items.getOrNull(position)?.categoryId ?: return

            // The load-more screen is added over this fragment, which is hidden rather than
            // removed; the back stack entry lets Back return to it.
            val loadMoreFragment = CategoryLoadMoreFragment.newInstance(categoryId, itemSort, sortType)
            parentFragmentManager.beginTransaction()
                .add(R.id.container, loadMoreFragment, "setting_style_fragment").hide(this)
                .addToBackStack(null).commit()
        }

    }

    override fun onFocusChanged(
        view: View?,
        hasFocus: Boolean,
        items: List<Item>,
        position: Int
    ) {
        super.onFocusChanged(view, hasFocus, items, position)
        // The header is refreshed on both gain and loss of focus.
        bindDetails(items, position)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collectors start before the request is sent.
        collectors()
        appEvents.reportHomeScreen()

        arguments?.let {
            val isKid = it.getBoolean("IS_KID", false)
            if (isKid) type = ContentType.KIDS.value
        }

        // The platform check and its dialog are skipped for the kids screen.
        if (type != ContentType.KIDS.value) {
            val platform = viewModel.fetchProfile()?.platform
            if (platform == "OS") {
                context?.let { OsDialog(it).show(parentFragmentManager, "") }
            }
        }

        val url = requireActivity().intent?.getStringExtra("url")
        if (url != null) {
            openDeepLink(url)
            // Removing the extra stops the same link from opening again when the view is created
            // anew under the same activity intent.
            requireActivity().intent?.removeExtra("url")
        }

        mDefaultCardImage = context?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.poster_place_holder
            )
        }

        loadMainPage()
    }


    override fun onItemKey(
        rowId: View?,
        rowPos: Int,
        keyCode: KeyEvent?,
        colPos: Int,
        view: View,
        items: List<Item>,
        textView: TextView,
    ) {
        super.onItemKey(rowId, rowPos, keyCode, colPos, view, items, textView)

        // Each call sets a new listener on this view, replacing any earlier one; the listener uses
        // the colPos and items from this call.
        view.setOnKeyListener { v, i, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (i) {
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        // The row comes from the first item, set by assignCategoryIndices; if no
                        // row has been set yet, up does nothing. Example: row 2 selects row 1, and
                        // row 0 opens the menu.
                        val id = items.getOrNull(0)?.row
                        id?.let {
                            if ((it - 1) > -1) {
                                firstRow--
                                CoroutineScope(Dispatchers.Main).launch {
                                    recyclerView.setSelectedPosition(id - 1)
                                    // Focus goes to the view of the row above, if it is laid out.
                                    recyclerView.layoutManager?.findViewByPosition(id - 1)?.requestFocus()
                                }
                            } else {
                                navigationMenuCallback.toggleNavigationMenu(true)
                            }
                        }
                    }

                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        val id = items.getOrNull(0)?.row
                        id?.let {
                            // Moves down only while the next row is below the last index of
                            // listCategory. Example: with 5 rows, row 2 moves to row 3, while row
                            // 3 closes the menu instead.
                            if ((it + 1) > -1 && (it + 1) < listCategory.size - 1) {
                                firstRow++
                                CoroutineScope(Dispatchers.Main).launch {
                                    recyclerView.setSelectedPosition(id + 1)
                                }
                            } else {
                                navigationMenuCallback.toggleNavigationMenu(false)
                            }
                        }
                    }

                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        // Left always closes the menu here, whatever the column.
                        navigationMenuCallback.toggleNavigationMenu(false)
                    }

                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        // Right opens the menu only from column 0 or below.
                        if (colPos <= 0) {
                            navigationMenuCallback.toggleNavigationMenu(true)
                        }
                    }
                }
            }

            // Always false, so after any row or menu change the key still reaches the grid's own
            // focus handling.
            return@setOnKeyListener false
        }
    }

    override fun provideErrorViewModel(): ErrorViewModel = viewModel

}
