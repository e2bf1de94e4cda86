/*
 * Shows a seven-column grid of kids' media for one category and loads more pages as the user
 * presses down on the remote. setupAdapter reads the category id from the intent, requests page 1
 * once and starts collecting the view model's response flow. onItemKey sends later page requests,
 * and collectData appends each page it receives. Both paths share page, lastCalledPage,
 * lastRequestedPage and isDataHandled, which keep each request to at most one append.
 */
package ir.fensadex.ui.kids.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import app.binding.KidsCategoryMediaBinding
import app.util.GridSpacingDecoration
import app.util.Resource
import extension.launchWhenStartedActivity
import ir.fensadex.common.ErrorViewModel
import ir.fensadex.common.ScopedActivity
import ir.fensadex.ui.kids.movie.KidsMovieDetailActivity
import ir.fensadex.ui.kids.series.KidsSeriesDetailActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.kids.KidsAdapter
import app.ui.kids.KidsViewHolder

class KidsCategoryDetailsActivity : ScopedActivity(), KidsViewHolder.ItemKeyListener {
    companion object {
        /**
         * Stores the id under "category_id", which setupAdapter reads back with -1 as the default.
         */
        fun start(context: Context, categoryId: Int) {
            val intent = Intent(
                context,
                KidsCategoryDetailsActivity::class.java
            )
            intent.putExtra("category_id", categoryId)
            context.startActivity(intent)
        }
    }

    private var _binding: KidsCategoryMediaBinding? = null
    private val binding get() = _binding!!
    /**
     * Stays -1 until setupAdapter runs, and is passed on as -1 if the extra was never set.
     */
    private var categoryId = -1

    private val viewModel by viewModels<KidsCategoryViewModel>()

    override fun provideViewModel(): ErrorViewModel {
        return viewModel
    }

    private var adapter: KidsAdapter? = null

    private var page = 1
    /**
     * Counts the pages whose Success was handled, so it is 1 once page 1 arrives.
     */
    private var lastCalledPage = 0
    /**
     * Starts at 1 because setupAdapter requests page 1 without going through the key handler.
     */
    private var lastRequestedPage = 1

    private var firstCall = true
    /**
     * Cleared when a page is requested and set on the first Success handled after that, so a
     * Success seen again is not appended twice.
     */
    private var isDataHandled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = KidsCategoryMediaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupAdapter()
    }

    private fun setupAdapter() {
        categoryId = intent.getIntExtra("category_id", -1)
        // A null isSeries or a null id opens nothing.
        adapter = KidsAdapter(mutableListOf(), this, this){ item ->
            when (item.isSeries) {
                true -> {
                    item.id?.toInt()?.let { KidsSeriesDetailActivity.start(it, this) }
                }
                false -> {
                    item.id?.toInt()?.let { KidsMovieDetailActivity.start(it, this) }
                }
                else -> {

                }
            }
        }
        binding.resultGrid.addItemDecoration(GridSpacingDecoration(0, 40))
        binding.resultGrid.adapter = adapter
        binding.resultGrid.setNumColumns(7)
        if (firstCall) {
            viewModel.getCategoryMedias(categoryId = categoryId, page = page)
            firstCall = false
        }
        collectData()
    }


    override fun onItemKey(
        item: View?,
        index: Int,
        event: KeyEvent?,
        viewIndex: Int,
        itemView: View
    ) {
        super.onItemKey(item, index, event, viewIndex, itemView)
        // Moving down requests the next page once; moving up only steps the page counter back.
        itemView.setOnKeyListener { v, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        // Page advances at most to one past lastCalledPage, and a request goes out
                        // only for a page past both lastCalledPage and the last page requested, so
                        // repeated presses before data arrives ask for no page twice.
                        if (page <= lastCalledPage) {
                            page++
                        }
                        // Example: with lastCalledPage 1, one press raises page to 2 and requests
                        // it, and lastRequestedPage becomes 2. A second press before page 2
                        // arrives leaves page at 2 and sends nothing.
                        if (lastCalledPage < page && page > lastRequestedPage) {
                            lastRequestedPage = page
                            isDataHandled = false
                            viewModel.getCategoryMedias(categoryId = categoryId, page = page)
                        }
                    }
                }

                KeyEvent.KEYCODE_DPAD_UP -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        // Page can fall to 0. With lastCalledPage 2 and lastRequestedPage 2, later
                        // down presses only step page back up, and no request goes out until page
                        // reaches 3.
                        if (page > 0) {
                            page--
                        }
                    }
                }
            }
            false
        }
    }

    private fun collectData() {
        launchWhenStartedActivity {
            launch {
                viewModel.categoryListResponseFlow.collectLatest { result ->
                    when (result) {
                        // A failed request leaves isDataHandled false and adds nothing.
                        Resource.Failure -> {

                        }

                        Resource.Loading -> {

                        }

                        is Resource.Success -> {
                            if (!isDataHandled) {
                                isDataHandled = true
                                // The title is set again from the first element each time a page
                                // is handled.
                                lastCalledPage++
                                result.data?.getOrNull(0)?.data?.category?.nameFa?.let {
                                    binding.titleText.text = it
                                }
                                // Only the first response element is read; the adapter receives
                                // each page's items as they arrive.
                                result.data?.getOrNull(0)?.data?.items?.let {
                                    // Inserting from the old count rebinds only the new rows. For
                                    // example, 12 items added to an empty adapter fill positions 0
                                    // to 11.
                                    val start = adapter?.itemCount ?: 0
                                    adapter?.addItems(it)
                                    adapter?.notifyItemRangeInserted(start, it.size)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
