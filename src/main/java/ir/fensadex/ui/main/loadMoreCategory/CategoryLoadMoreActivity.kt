/*
 * Shows one category's items in a seven-column grid, loading ten items per request from the view
 * model and appending later pages as the user presses down on the remote. onCreate reads the
 * category id from Hawk, sets up the grid and requests page 1. fetchCategoryList observes the
 * result, sets the title and item lists, and either builds the adapter (page 1) or appends to it,
 * so the page 1 response must arrive before any later one. The per-item key listener moves the
 * shared page counter and, with lastCalledPage, decides when another page is requested. Clicks
 * hand the item id to the detail screens through Hawk.
 */
package ir.fensadex.ui.main.loadMoreCategory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.hawk.Hawk
import g.a.a.a.g_2
import ir.fensadex.R
import ir.fensadex.common.BaseActivity
import app.util.GridSpacingDecoration
import ir.fensadex.helpers.ResultHandler
import ir.fensadex.models.content.CategoryItem
import ir.fensadex.models.content.CategoryResponse
import ir.fensadex.ui.movie.MovieDetailActivity
import ir.fensadex.ui.series.SeriesDetailActivity
import ir.fensadex.utils.network.NetworkResult.ErrorResult
import ir.fensadex.utils.network.NetworkResult.LoadingResult
import ir.fensadex.utils.network.NetworkResult.SuccessResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements both listener interfaces so the adapter can report item key events and clicks back to
 * this activity.
 */
class CategoryLoadMoreActivity :
    BaseActivity<CategoryViewModel>(CategoryViewModel::class.java),
    CategoryListeners.ItemKeyListener, CategoryListeners.ResultClickListener {
    //<editor-fold desc="Variables">
    private lateinit var txtTitle: TextView
    private lateinit var constraintLayoutError: ConstraintLayout
    private lateinit var constraintLayoutResponse: ConstraintLayout
    private lateinit var recyclerViewResult: VerticalGridView
    /**
     * Holds only the latest successful response and is replaced on each one.
     */
    private lateinit var categoryListResponse: List<CategoryResponse>
    private var firstTime = true
    private val TAG = "CustomKeyboardFragment"
    /**
     * Items from page 1 only; the adapter is built over this list and onItemClick indexes it by
     * position.
     */
    private val list = mutableListOf<CategoryItem>()
    /**
     * Every item received across all pages; its size before a page is added gives that page's
     * insert position.
     */
    private val listAll = mutableListOf<CategoryItem>()
    /**
     * Only the most recent page's items, cleared on each success and passed to the adapter's
     * addAll.
     */
    private val listMore = mutableListOf<CategoryItem>()
    /**
     * Moved by the up and down keys; starts at 1 so the first request is page 1, and up can lower
     * it to 0.
     */
    private var page = 1
    /**
     * The sort field and direction are sent unchanged with every request and can only be set
     * inside this class.
     */
    var itemSort = "imdb_rank"
        private set
    var sortType = "DESC"
        private set
    /**
     * Read from Hawk in onCreate before the first fetch.
     */
    var categoryId = 0
        private set
    /**
     * Starts at 0, so the first down press that reaches page 2 triggers a fetch.
     */
    private var lastCalledPage = 0
    private lateinit var categoryAdapter: CategoryAdapter
    //</editor-fold>

    //<editor-fold desc="Private Functions">
    private fun initViews() {
        // Must run after setContentView, because every later step touches these views.
        txtTitle = findViewById(R.id.txt_title)
        constraintLayoutError = findViewById(R.id.cnt_layout_error)
        constraintLayoutResponse = findViewById(R.id.cnt_layout_response)
        recyclerViewResult = findViewById(R.id.gridView_result_recyclerView)
    }
    /**
     * Launches in the activity's coroutine context, asks the view model for the page and observes
     * the returned result with this activity as owner.
     */
    private fun fetchCategoryList(
        categoryId: Int,
        perPage: Int,
        page: Int,
        itemSort: String,
        sortType: String
    ) {
        CoroutineScope(coroutineContext).launch {
            val responseCategory =
                viewModel.getCategoryList(categoryId, perPage, page, itemSort, sortType)
            responseCategory.observe(this@CategoryLoadMoreActivity) { response ->
                when (response) {
                    is SuccessResult -> {
                        // Tracks the highest page requested or answered, so the down-key handler
                        // fetches a page only when its number is higher than any page already asked for.
                        lastCalledPage = maxOf(lastCalledPage, page)
                        // The success branch touches views, so its work is launched on the main
                        // dispatcher.
                        CoroutineScope(Dispatchers.Main).launch {
                            categoryListResponse = response.data.data!!
                            // Needs non-null data with at least one response and a category group;
                            // the title comes from the first response's category.
                            txtTitle.text =
                                categoryListResponse[0].categoryGroup!!.category.title
                            constraintLayoutResponse.visibility = View.VISIBLE
                            constraintLayoutError.visibility = View.GONE
                            // Example: after page 1 returns 10 items, listAll.size is 10, so page
                            // 2's 10 items are announced as inserted at positions 10 to 19.
                            val oldItemPosition = listAll.size
                            listMore.clear()
                            // Flattens each response's group items in order into listMore and
                            // listAll, and also into list when this is page 1.
                            categoryListResponse.indices.forEach {
                                categoryListResponse[it].categoryGroup?.items?.indices!!.forEach { i ->
                                    listMore.add(categoryListResponse[it].categoryGroup?.items?.get(i)!!)
                                    listAll.add(categoryListResponse[it].categoryGroup?.items?.get(i)!!)
                                    if (page == 1) {
                                        list.add(categoryListResponse[it].categoryGroup?.items?.get(i)!!)
                                    }
                                }
                            }


                            if (page == 1) {
                                // Page 1 creates a new adapter over list, with this activity as
                                // all three listener arguments.
                                categoryAdapter =
                                    CategoryAdapter(
                                        list,
                                        this@CategoryLoadMoreActivity,
                                        this@CategoryLoadMoreActivity,
                                        this@CategoryLoadMoreActivity
                                    )
                                recyclerViewResult.adapter = categoryAdapter
                                if (!categoryAdapter.isEndOfList) {
                                    categoryAdapter.isEndOfList = true
                                }

                            } else {
                                if (!categoryAdapter.isEndOfList) {
                                    categoryAdapter.isEndOfList = true
                                }
                                // Later pages are added to the existing adapter, which a page 1
                                // response must already have created.
                                categoryAdapter.addAll(listMore)
                                categoryAdapter.notifyItemRangeInserted(oldItemPosition, listMore.size)
                            }


                        }
                    }
                    is LoadingResult -> ResultHandler.handleLoading(
                        response.errorResponse.code,
                        response.error.message,
                        this@CategoryLoadMoreActivity
                    )

                    is ErrorResult -> ResultHandler.handleError(
                        response.exception,
                        this@CategoryLoadMoreActivity
                    )
                }
            }
        }
    }
    //</editor-fold>


    override fun onItemViewKey(
        view: View?,
        i: Int,
        event: KeyEvent?,
        i1: Int,
        itemView: View
    ) {
        super.onItemViewKey(view, i, event, i1, itemView)

        // Each call to this callback installs a listener that replaces any earlier one on the same
        // item view.
        itemView.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        // Moving up only lowers the counter and never fetches. Example: at page 3
                        // with lastCalledPage 3, up gives 2, then down gives 3, which is not above
                        // 3, so nothing is fetched. Another down gives 4, which is fetched.
                        if (page > 0) page--

                    }
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        // Each down press raises the page counter; the fetch happens only when
                        // that page has not been requested yet, with 10 items per page.
                        page++
                        if (lastCalledPage < page) {
                            lastCalledPage = page
                            fetchCategoryList(categoryId, 10, page, itemSort, sortType)
                        }

                    }
                }
            }
            false // Let the system handle the key event
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // Passes a non-null base context through g_2.b.a before handing it to super; a null
        // newBase is passed on as null.
        super.attachBaseContext(newBase?.let { g_2.b.a(it) })
    }

    override fun onItemClick(position: Int) {

        // Uses list, which holds only page 1 items here; isSeries must be non-null. The intent
        // carries no extras, so the id reaches the detail screen only through Hawk under IS_SERIES
        // or IS_MOVIES.
        if (list[position].isSeries!!){
            val intent = Intent(this, SeriesDetailActivity::class.java)
            Hawk.put("IS_SERIES",list[position].id)
            startActivity(intent)
        }else{
            val intent = Intent(this, MovieDetailActivity::class.java)
            Hawk.put("IS_MOVIES",list[position].id )
            startActivity(intent)
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Stores 6 under SUB_CATEGORY after the default back handling.
        Hawk.put("SUB_CATEGORY", 6)
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fargment_custom_category)
        initViews()

        // firstTime is true on every new instance, so the 30 by 30 spacing decoration is added
        // once per instance.
        if (firstTime) {
            recyclerViewResult.addItemDecoration(GridSpacingDecoration(30, 30))
            firstTime = false
        }

        val mLayoutManager: RecyclerView.LayoutManager = GridLayoutManager(this, 7)
        recyclerViewResult.layoutManager = mLayoutManager
        recyclerViewResult.setHasFixedSize(true);
        // The id is stored in Hawk as a Number and converted to Int here.
        categoryId = Hawk.get<Number>("category_id").toInt()
        // Initial request for page 1, ten items, with the default sort.
        fetchCategoryList(categoryId, 10, page, itemSort, sortType)
        recyclerViewResult.requestFocus()
    }
}
