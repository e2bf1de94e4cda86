/*
 * Shows the items of one category in a seven-column grid and loads them 20 at a time. onCreateView
 * inflates the layout and binds the views, and onViewCreated sets up the grid, reads the category
 * id and requests page 1. Each request's LiveData is watched by a ResultObserver tied to that
 * page. The first successful page builds the adapter, and later pages, requested when an item gets
 * a D-pad down press, are appended to it. The key handler and the observer share the page counters
 * and the three item lists.
 */
package ir.fensadex.ui.main.loadMoreCategory

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.orhanobut.hawk.Hawk

import ir.fensadex.R
import ir.fensadex.api.response.PagedResponse
import ir.fensadex.common.BaseFragment
import app.util.GridSpacingDecoration
import ir.fensadex.models.category.CategoryItem
import ir.fensadex.models.category.CategoryResponse
import ir.fensadex.utils.network.NetworkResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import m.a.a

class CustomCategoryFragment : BaseFragment<CategoryViewModel>(CategoryViewModel::class.java),
    CategoryListeners.ItemKeyListener  ,CategoryListeners.ResultClickListener {

    private var firstTime = true
    private lateinit var constraintLayoutResponse: ConstraintLayout
    private lateinit var constraintLayoutError: ConstraintLayout
    private lateinit var recyclerViewResult: VerticalGridView
    private lateinit var categoryAdapter: CategoryAdapter
    private lateinit var txtTitle: TextView

    /**
     * Holds only page-one items, and backs the adapter built for the first page.
     */
    private val list: MutableList<CategoryItem> = mutableListOf()
    /**
     * Collects every item received so far; its size before a page is added gives the index where
     * that page's items start.
     */
    private val listAll: MutableList<CategoryItem> = mutableListOf()
    /**
     * Holds the items of the latest successful page only, and is cleared at the start of each
     * success.
     */
    private val listMore: MutableList<CategoryItem> = mutableListOf()

    private val TAG = "CustomKeyboardFragment"
    /**
     * The page the grid is on, moved by D-pad presses; it starts at 1 so the first request asks
     * for page 1.
     */
    private var page = 1
    /**
     * Counts successful responses, so a new page is requested only while page is ahead of it.
     */
    private var lastCalledPage = 0
    private lateinit var categoryListResponse: List<CategoryResponse>

    var category_id = 143
    val itemSort = "imdb_rank"
    val sortType = "DESC"

    private fun bindViews(view: View) {
        constraintLayoutError = view.findViewById(R.id.cnt_layout_error)
        constraintLayoutResponse = view.findViewById(R.id.cnt_layout_response)
        recyclerViewResult = view.findViewById(R.id.gridView_result_recyclerView)
    }

    private fun getCategoryList(
        categoryId: Int, limit: Int, page: Int, itemSort: String, sortType: String
    ) {
        // The LiveData is observed with viewLifecycleOwner, so observing ends with the view. The
        // observer keeps the requested page, not the field, so later key presses do not change how
        // this response is handled.
        CoroutineScope(coroutineContext).launch {
            viewModel.fetchCategoryList(categoryId, limit, page, itemSort, sortType)
                .observe(viewLifecycleOwner, ResultObserver(page))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    // The first page creates the adapter; later pages are appended to it
    inner class ResultObserver(private val page: Int) :
        Observer<NetworkResult<PagedResponse<CategoryResponse>>> {

        override fun onChanged(result: NetworkResult<PagedResponse<CategoryResponse>>?) {
            when (result) {
                is NetworkResult.SuccessResult -> {
                    lastCalledPage = lastCalledPage + 1
                    CoroutineScope(Dispatchers.Main).launch() {
                        // Both getPaginated() and each entry's category items must be non-null, or
                        // the !! operators throw.
                        val response = result.data.getPaginated()!!
                        categoryListResponse = response
                        constraintLayoutResponse.visibility = View.VISIBLE
                        constraintLayoutError.visibility = View.GONE
                        // Example: page 1 brought 20 items, so for page 2 lastIndex is 20. After
                        // the loop listAll holds 40 and listMore holds 20, and 20 and 20 are
                        // passed on below.
                        val lastIndex: Int = listAll.size
                        listMore.clear()
                        for (element in response.indices) {
                            val itemsList = response[element].category?.items!!
                            for (element23 in itemsList.indices) {
                                listMore.add(itemsList[element23])
                                listAll.add(itemsList[element23])
                                if (page == 1) {
                                    list.add(itemsList[element23])
                                }
                            }
                        }
                        // Only the first page creates and attaches the adapter; a later page
                        // expects it to exist already.
                        if (page == 1) {
                            categoryAdapter = CategoryAdapter(
                                list, activity!!,
                                this@CustomCategoryFragment, this@CustomCategoryFragment
                            )
                            recyclerViewResult.adapter = categoryAdapter
                            if (!categoryAdapter.f()) {
                                categoryAdapter.t(true)
                            }
                        } else {
                            if (!categoryAdapter.f()) {
                                categoryAdapter.t(true)
                            }
                            categoryAdapter.addItems(listMore)
                            categoryAdapter.i(lastIndex, listMore.size)
                        }
                    }
                }
                is NetworkResult.LoadingResult -> {
                }
                is NetworkResult.ErrorResult -> {
                }
            }

        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The intent extra replaces this stored id further down, and it falls back to 0 when the
        // extra is absent.
        category_id = Hawk.get("category_id")
        // The flag stops the spacing decoration from being added again when this fragment instance
        // gets onViewCreated more than once.
        if (firstTime) {
            recyclerViewResult.i(GridSpacingDecoration(30, 30))
            firstTime = false
        }
        val layoutManager = GridLayoutManager(activity, 7)
        recyclerViewResult.layoutManager = layoutManager
        recyclerViewResult.setHasFixedSize(true)


        // Retrieve the category ID from the activity intent
        category_id = activity?.intent?.getIntExtra("category_id", 0)!!

        // Load the category using the retrieved ID
        getCategoryList(category_id, 20, page, itemSort, sortType)
        this.recyclerViewResult!!.requestFocus()
    }

    /**
     * Sets a key listener on the item view each time it is reported, which replaces any listener
     * set on that view before.
     */
    override fun onItemKey(parent: View?, position: Int, event: KeyEvent?, focusIndex: Int, itemView: View) {
        super.onItemKey(parent, position, event, focusIndex,itemView)
        itemView.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        page += 1
                        a.a(TAG + " KEYCODE_DPAD_DOWN: " + page)
                        // Example: after page 2 loads, lastCalledPage is 2. Pressing up makes page
                        // 1 and pressing down makes it 2 again, and since 2 is not below 2, no
                        // request is sent.
                        if (lastCalledPage < page) {
                            getCategoryList(category_id, 20, page, itemSort, sortType)
                            Toast.makeText(D(), page.toString(), Toast.LENGTH_SHORT).show()
                        }

                    }
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        if (page > 0) {
                            page -= 1
                            Toast.makeText(D(), page.toString(), Toast.LENGTH_SHORT).show()
                            a.a(TAG + " KEYCODE_DPAD_DOWN: " + page)
                        }
                    }
                }
            }
            false // Always let the event propagate
        }
    }

    /**
     * Only shows and logs the clicked position.
     */
    override fun onResultClick(pos: Int) {
        Toast.makeText(activity,pos.toString(),Toast.LENGTH_SHORT).show()
        Log.d(TAG, "onResultClick: " + pos)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fargment_custom_category, container, false)!!
        // Binding has to happen here, before onViewCreated uses the lateinit views.
        bindViews(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
