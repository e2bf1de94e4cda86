/*
 * Shows a two-level category browser: a list of category titles and a four-column grid of the
 * selected category's items. The collector started in onCreateView takes each successful result
 * from the view model, keeps the whole list and fills the grid with the first category's items and
 * the title list with every title. Picking a title swaps the grid to that category's items.
 * Picking an item, or a "url" intent extra naming a category id, adds CategoryLoadMoreFragment on
 * top and hides this one.
 */
package ui.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.CategoryFragmentBinding
import app.model2.CategoriesResponse
import app.model2.CategoryResponseItems
import app.util.Resource
import category.CategoryLoadMoreFragment
import extension.launchWhenStartedFragment
import app.navigation.NavigationMenuCallback
import ir.fensadex.R
import ir.fensadex.common.ErrorAwareFragment
import ir.fensadex.common.ErrorViewModel
import ir.fensadex.ui.main.category.CategoryViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import adapters.CategoryAdapter
import adapters.ItemListeners.CategoryClickListener
import adapters.ItemListeners.KeyEventListener

class CategoryFragment : ErrorAwareFragment(), CategoryClickListener, KeyEventListener {
    private var _binding: CategoryFragmentBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    private val viewModel: CategoryViewModel by viewModels()
    private var categoryAdapter: CategoryAdapter? = null
    private var titleAdapter: app.tv.ui.CategoryAdapter? = null
    /**
     * Title positions index into this list, so it must keep the same order as the titles passed to
     * setItems.
     */
    private var categoryData: List<CategoriesResponse>? = null
    companion object {

        /**
         * One field shared by every instance: each setCallback call replaces it for all of them,
         * and reading it before any call throws UninitializedPropertyAccessException.
         */
        lateinit var sharedCallback: NavigationMenuCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CategoryFragmentBinding.inflate(inflater, container, false)
        // The adapters stay null until onViewCreated, and the collector's safe calls skip any
        // update that arrives while they are.
        startCollectors()
        return binding.root
    }

    override fun onCategorySelected(position: Int, items: List<CategoryResponseItems>) {
        // position must be within items; the click is reported only after the transaction is
        // committed.
        openSettingFragment(items[position].id)
        items.getOrNull(position)?.id?.let { categoryId ->
            appEvents.reportCategoryClick(categoryId.toInt().toString())
        }
    }

    override fun provideErrorViewModel(): ErrorViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupTitleAdapter()
        // Runs after both adapters exist, so a result can reach them.
        viewModel.fetchCategories()
        // A "url" extra pointing at a category opens that category directly
        requireActivity().intent?.getStringExtra("url")?.let { value ->
            if (value.contains("category")) {
                // Everything after the last "category/" must parse as a whole Int; any other tail
                // opens nothing, and a string without "category/" is tried as a whole.
                value.split("category/").lastOrNull()?.toIntOrNull()?.let {
                    openSettingFragment(it)
                }
                requireActivity().intent?.removeExtra("url")
            }
        }
    }

    private fun setupRecyclerView() {
        binding.categoryList.setHasFixedSize(true)
        binding.categoryList.layoutManager = GridLayoutManager(requireContext(), 4)
        categoryAdapter = CategoryAdapter(this, this)
        binding.categoryList.adapter = categoryAdapter
        binding.categoryList.requestFocus()
    }
    fun setCallback(callback: NavigationMenuCallback) {
        sharedCallback = callback
    }

    private fun setupTitleAdapter() {
        titleAdapter = app.tv.ui.CategoryAdapter {
            // Marks the clicked title before swapping the grid. A position past categoryData, or a
            // category with null items, leaves the grid as it was.
            titleAdapter?.setSelectedPosition(it)
            categoryData?.getOrNull(it)?.let { cat ->
                cat.items?.let { items ->
                    categoryAdapter?.updateItems(items)
                }
            }
        }
        binding.titlesList.adapter = titleAdapter
    }

    /**
     * q and d are passed unchanged to newInstance. A null id does nothing. Because of add plus
     * hide, this fragment stays alive underneath, and popping the back stack shows it again.
     */
    private fun openSettingFragment(id: Int?, q: String = "publish_date", d: String = "DESC") {
        id?.let {
            parentFragmentManager.beginTransaction().add(
                R.id.container,
                CategoryLoadMoreFragment.newInstance(it, q, d),
                "setting_style_fragment"
            ).hide(this).addToBackStack(null).commit()
        }
    }

    private fun startCollectors() {
        launchWhenStartedFragment {
            launch {
                viewModel.categories.collectLatest { res ->
                    when (res) {
                        is Resource.Success -> {
                            res.data?.let { data ->
                                categoryData = data
                                // Only the first category fills the grid. If data is empty, or its
                                // first entry has null items, neither the grid nor the titles
                                // change, even though categoryData is updated.
                                data.getOrNull(0)?.let {
                                    it.items?.let { items ->
                                        categoryAdapter?.updateItems(items)
                                        titleAdapter?.setItems(data.map {
                                            // A null title becomes an empty string, so the titles
                                            // stay aligned one-to-one with categoryData.
                                            it.title.orEmpty()
                                        })
                                    }
                                }
                            }
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

}
