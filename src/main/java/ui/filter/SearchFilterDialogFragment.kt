/*
 * Lets the user pick countries or genres for a search from a centered popup window; which list
 * appears depends on the state passed to newInstance. The fragment shares SearchViewModel with its
 * parent fragment. The facet lists come from that view model, item clicks flip each item's
 * selected flag in those lists, and onPause asks it to publish the filter count. When the lists
 * are empty, the fragment requests facets and builds the list once the observed response succeeds.
 * On error or failure it shows a retry button.
 */
package ui.filter

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import views.hide
import views.show
import app.binding.FragmentFilterBinding
import app.browse.ui.GenreChipAdapter
import app.browse.ui.GenreListAdapter
import app.browse.ui.GenreTitleViewHolder
import app.browse.ui.GenreViewHolder
import app.model.UiState
import ir.fensadex.R
import ir.fensadex.ui.main.search.SearchViewModel
import app.util.Resource
import kotlin.math.roundToInt

class SearchFilterDialogFragment : HiltFragment(), GenreViewHolder.GenreClickListener, GenreTitleViewHolder.GenreTitleClickListener {

    companion object {
        fun newInstance(type: UiState.PassiveState): SearchFilterDialogFragment {
            val args = Bundle().apply {
                // onViewCreated and the observer compare against the same toString values.
                // PausedState shows countries, StoppedState shows genres, and any other state
                // shows no list.
                putString("FilterType", type.toString())
            }
            val fragment = SearchFilterDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: FragmentFilterBinding? = null
    /**
     * This is non-null only between onCreateView and onDestroyView; reading it outside that span
     * throws.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the parent fragment, so the parent sees the same view model and its selections.
     * The fragment must therefore be hosted as a child fragment, or requireParentFragment throws.
     */
    private val viewModel: SearchViewModel by viewModels({ requireParentFragment() })

    private fun bindClickListeners() {
        binding.btnReturn.setOnClickListener { onBackClicked(it) }
        binding.btnTryAgain.setOnClickListener { onTryAgainClicked(it) }
    }

    private fun onBackClicked(v: View) {
        dismiss()
    }

    private fun onTryAgainClicked(v: View) {
        // No list is built here; the observer builds it when the new response arrives as Success.
        viewModel.searchForFacets()
        binding.btnTryAgain.hide()
        binding.txtViewError.hide()
    }

    private fun setupCountryList() {
        val adapter = GenreListAdapter(viewModel.getCountries(), this)
        // Eight spans per row; each item takes one span unless sizes are set elsewhere.
        val layoutManager = GridLayoutManager(requireContext(), 8)
        // Stable ids must be set before the adapter is attached to the RecyclerView, hence before
        // the assignment below.
        if (!adapter.hasStableIds()) {
            adapter.setHasStableIds(true)
        }
        binding.rcFilter.layoutManager = layoutManager
        binding.rcFilter.adapter = adapter
    }

    private fun setupGenreList() {
        val adapter = GenreChipAdapter(viewModel.getGenres(), this)
        val layoutManager = GridLayoutManager(requireContext(), 8)
        if (!adapter.hasStableIds()) {
            adapter.setHasStableIds(true)
        }
        binding.rcFilter.layoutManager = layoutManager
        binding.rcFilter.adapter = adapter
    }

    private fun showErrorState() {
        binding.txtViewError.show()
        binding.btnTryAgain.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFilterBinding.inflate(inflater, container, false)
        // A transparent window background leaves only the layout's own drawing visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Called after binding is set, because the observer writes into binding. A value the
        // LiveData already holds is delivered once the view starts.
        observeViewModel()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // The choices reach the search screen (its chips and results) as the dialog closes.
    override fun onPause() {
        super.onPause()
        // This runs on every pause, not only on dismissal.
        viewModel.publishFilterCount()
    }

    override fun onStart() {
        super.onStart()
        val width: Int
        val height: Int
        val dm = Point() // Point to hold size

        val window = dialog?.window
        val display: Display? = window?.windowManager?.defaultDisplay
        display?.getSize(dm)
        width = dm.x // device width
        height = dm.y // device height

        // Uses 80% of the display width and 75% of its height; a 1080×1920 display gives 864×1440.
        // If there is no window, nothing is resized.
        window?.setLayout(
            (width * 0.8).roundToInt(),
            (height * 0.75).roundToInt()
        )
        window?.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // check if data is available
        if (viewModel.getCountries().isEmpty() || viewModel.getGenres().isEmpty()) {
            // If either list is empty, the facets are requested, and the list is built by the
            // observer on Success.
            viewModel.searchForFacets()
        } else {
            val type = arguments?.getString("FilterType")
            if (type == UiState.PassiveState.PausedState.toString()) {
                setupCountryList()
                binding.tvTitle.text = getString(R.string.choose_countries)
            } else if (type == UiState.PassiveState.StoppedState.toString()) {
                setupGenreList()
                binding.tvTitle.text = getString(R.string.choose_genres)
            }
        }

        // Bound in every branch, so retry and back work in the error state too.
        bindClickListeners()
    }

    /**
     * In this fragment, the GenreViewHolder click drives the country list. The position indexes
     * getCountries directly, so it must match the adapter's order.
     */
    override fun onGenreClick(position: Int, title: TextView) {
        super.onGenreClick(position, title)
        val country = viewModel.getCountries()[position]
        // Null or false becomes true, and true becomes false.
        country.selected = country.selected != true
        // The item is passed as the payload so the adapter can do a partial rebind.
        binding.rcFilter.adapter?.notifyItemChanged(position, viewModel.getCountries()[position])
    }

    private fun observeViewModel() {
        with(viewModel) {
            getFacetsResponse().observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Success -> {
                        //show genre list or country list
                        val type = arguments?.getString("FilterType")
                        if (type == UiState.PassiveState.PausedState.toString()) {
                            // Qualified so the calls resolve to the fragment rather than to the
                            // with receiver.
                            this@SearchFilterDialogFragment.setupCountryList()
                            this@SearchFilterDialogFragment.binding.tvTitle.text =
                                getString(R.string.choose_countries)
                        } else if (type == UiState.PassiveState.StoppedState.toString()) {
                            this@SearchFilterDialogFragment.setupGenreList()
                            this@SearchFilterDialogFragment.binding.tvTitle.text =
                                getString(R.string.choose_genres)
                        }
                    }

                    is Resource.Error -> {
                        // Error and Failure are handled alike: a message and a retry button.
                        showErrorState()
                    }

                    is Resource.Failure -> {
                        showErrorState()
                    }
                }
            }
        }
    }

    override fun onGenreTitleClick(position: Int, title: TextView) {
        super.onGenreTitleClick(position, title)
        val genre = viewModel.getGenres()[position]
        // Same toggle as for countries, applied to the genre list shown by GenreChipAdapter.
        genre.selected = genre.selected != true
        binding.rcFilter.adapter?.notifyItemChanged(position, viewModel.getGenres()[position])
    }
}
