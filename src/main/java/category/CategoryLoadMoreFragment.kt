/*
 * Shows one category's items in a paged grid driven by the D-pad and opens a detail screen for the
 * chosen item. The category id and sort values come from the arguments that newInstance sets, and
 * onViewCreated requests the first page. Results arrive through the view model's flow: page one
 * builds a CategoryAdapter over the list field, and later pages are appended to it. Further pages
 * are requested by handlePagingKey, which the fragment installs as each tile's key listener once
 * that tile's holder reports a key or focus event.
 */
package category

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.FragmentCustomCategoryBinding
import app.model2.CategoryListResponse
import app.model2.Item
import app.util.Resource
import extension.launchWhenStartedFragment
import ir.fensadex.common.ErrorAwareFragment
import ir.fensadex.common.ErrorViewModel
import ir.fensadex.ui.CustomLayoutManager
import ir.fensadex.ui.main.loadMoreCategory.CustomCategoryViewMode
import ir.fensadex.ui.movie.MovieDetailActivity
import ir.fensadex.ui.series.SeriesDetailActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CategoryLoadMoreFragment : ErrorAwareFragment(),
    CategoryViewHolder.ItemClickListener,
    CategoryViewHolder.ItemKeyListener {
    /**
     * Passed to the adapter as its backing list, so it holds page one and, through
     * CategoryAdapter.addAll, every later page too; onItemClick reads positions from it.
     */
    private val list: MutableList<Item> = arrayListOf()
    private val listMore: MutableList<Item> = arrayListOf()
    /**
     * Every item received so far; its size before a response is the insert position for that
     * response's items.
     */
    private val listAll: MutableList<Item> = arrayListOf()
    /**
     * Moved up and down by D-pad presses in handlePagingKey, and also read in the observer to
     * choose between building the adapter and appending to it.
     */
    private var page: Int = 1
    private var firstTime: Boolean = true
    private var itemSort: String = "modified_date"
    private var sortType: String = "DESC"
    private var categoryId: Int = 0
    private var categoryAdapter: CategoryAdapter? = null
    private var categoryListResponse: List<CategoryListResponse> =  mutableListOf()
    /**
     * Counts Success results from the flow; handlePagingKey compares it against page.
     */
    private var lastCalledPage: Int = 0
    private var lastRequestedPage: Int = 1
    private val viewModel: CustomCategoryViewMode by viewModels()
    override fun provideErrorViewModel(): ErrorViewModel
        = viewModel

    private var _binding: FragmentCustomCategoryBinding? = null


    // Tracks the current page from D-pad moves and requests the next page when moving down past the loaded ones.
    private fun handlePagingKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    // The page advances on every down press, not once per row. A request goes out
                    // only while fewer results have arrived than the page number and the page is
                    // above the highest one requested, so a page already requested is not
                    // requested again.
                    page++
                    if (lastCalledPage<page && page>lastRequestedPage) {
                        lastRequestedPage = page
                        loadCategory(categoryId, 20, page)
                    }
                    return false
                }
                KeyEvent.KEYCODE_DPAD_UP -> {
                    if (page > 0) page--
                    return false
                }
                else -> return false
            }
        }
        // Every path returns false, so the event is not consumed and normal focus movement still
        // runs.
        return false
    }


    companion object {
        fun newInstance(id: Int, sort: String, type: String) =
            CategoryLoadMoreFragment().apply {
                arguments = Bundle().apply {
                    putInt("category_id", id)
                    putString("item_sort", sort)
                    putString("sort_type", type)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCustomCategoryBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onItemKey(view: View?, keyCode: Int, event: KeyEvent?, position: Int,itemView: View) {
        super.onItemKey(view, keyCode, event,position,itemView)
        // Replaces the listener the holder set on itself, so once a tile has reported focus, its
        // D-pad presses go to handlePagingKey instead of CategoryViewHolder.onKey.
        itemView.setOnKeyListener { v, keyCode, event ->
            return@setOnKeyListener handlePagingKey(v, keyCode, event)
        }
    }

    override fun onItemClick(position: Int) {
        // Series items open the series screen and any other item opens the movie screen; an item
        // without an id opens nothing.
        if (list[position].isSeries == true)
            list.getOrNull(position)?.id?.let {
                SeriesDetailActivity.start(it, requireContext())
            }
        else list.getOrNull(position)?.id?.let {
            MovieDetailActivity.launch(it, requireContext())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeCategories()

        if (firstTime) {
            firstTime = false
        }
        val layoutManager = CustomLayoutManager(requireActivity(), 8)
        requireBinding().gridViewResultRecyclerView.layoutManager = layoutManager
        requireBinding().gridViewResultRecyclerView.setHasFixedSize(true)
        requireBinding().gridViewResultRecyclerView.isNestedScrollingEnabled = false


        // Missing arguments leave categoryId at 0 and the sort fields at their initial values.
        val category = arguments
        if (category != null) {
            categoryId = category.getInt("category_id")
            itemSort = category.getString("item_sort", "")
            sortType = category.getString("sort_type", "")
        }
        // Requests the first page of 20 items; later pages come from handlePagingKey.
        loadCategory(categoryId, 20, page)

    }

    private fun observeCategories() {
        launchWhenStartedFragment {
            launch {
                viewModel.categoryListResponseFlow.collectLatest {
                    if (it is Resource.Success) {
                        lastCalledPage++
                        if (it.data != null) categoryListResponse = it.data
                        categoryListResponse.getOrNull(0)?.data?.category?.nameFa?.let { it1 ->
                            requireBinding().txtTitle.text = it1
                        }
                        requireBinding().cntLayoutResponse.visibility = View.VISIBLE
                        requireBinding().cntLayoutError.visibility = View.GONE

                        // Example: before the first response of 20 items listAll is empty, so
                        // lastIndex is 0. After a down press requests page 2, its 20 items arrive
                        // with lastIndex 20, which gives notifyItemRangeInserted(20, 20).
                        val lastIndex:Int=listAll.size
                        listMore.clear()
                        it.data?.forEach {
                            it.data?.items?.forEach { item ->
                                listMore.add(item)
                                listAll.add(item)
                                if (page==1)list.add(item)
                            }
                        }
                        // Branches on the current page counter, which D-pad presses may have
                        // changed since the request was sent.
                        if (page==1){
                            categoryAdapter =
                                CategoryAdapter(list, requireActivity(), this@CategoryLoadMoreFragment, this@CategoryLoadMoreFragment)
                            requireBinding().gridViewResultRecyclerView.adapter = categoryAdapter
                            // RecyclerView.Adapter rejects changes to stable ids while observers
                            // are registered, so the flag is set only when none are attached.
                            categoryAdapter?.apply {
                                if (!hasObservers()) { setHasStableIds(true) }
                            }
                        }
                        else{
                            categoryAdapter?.apply {
                                if (!hasObservers()) { setHasStableIds(true) }
                            }
                            // Appends to list, the same instance the adapter reads, then reports
                            // only the new range so existing tiles are not rebound.
                            categoryAdapter?.addAll(listMore)
                            categoryAdapter?.notifyItemRangeInserted(lastIndex, listMore.size)

                        }



                    }
                }
            }

        }

    }

    private fun requireBinding() = _binding!!
    private fun loadCategory(id: Int, limit: Int, page: Int) {
        // The view model takes page before limit, the reverse of this method's parameter order.
        viewModel.getCustomCategory(id, page, limit)
    }
}
