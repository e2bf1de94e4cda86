/*
 * Drives a TV search screen: an on-screen Persian or English key grid builds a query, which is
 * shown shortened in a text field and sent to SearchViewModel, whose results fill a five-column
 * grid. Key taps update actualInputText and the field. Each change to the field restarts a
 * one-second timer in SearchTextWatcher, and when it fires, a query of three or more characters
 * starts a fresh search. The media-type buttons, filter chips and filter dialogs each clear
 * searchResult and the paging counters before asking the view model again. Results arrive through
 * LiveData observers that append to searchResult, while D-pad presses on result items request
 * further pages by offset.
 */
package ui.filter

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.FragmentCustomKeyboardBinding
import app.browse.ui.AlphabetAdapter
import app.browse.ui.AlphabetTitleViewHolder.AlphabetTitleClickListener
import app.browse.ui.AlphabetViewHolder.AlphabetClickListener
import app.browse.ui.EnglishAlphabetAdapter
import app.browse.ui.GenreChipAdapter
import app.browse.ui.GenreListAdapter
import app.browse.ui.ItemListAdapter
import app.browse.ui.MovieViewHolder.MovieClickListener
import app.browse.ui.MovieViewHolder.MovieKeyListener
import app.browse.ui.ResultsAdapter
import app.navigation.NavigationMenuCallback
import views.show
import app.model.SearchFilter
import app.model.UiState
import app.model2.GenreListResponse
import app.model2.Item
import app.model2.SearchResults
import app.util.GridSpacingDecoration
import ir.fensadex.R
import ir.fensadex.ui.main.search.SearchViewModel
import ir.fensadex.common.ErrorAwareFragment
import ir.fensadex.common.ErrorViewModel
import ir.fensadex.ui.movie.MovieDetailActivity
import ir.fensadex.ui.series.SeriesDetailActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

/**
 * Implements the key-grid and result-item listener interfaces itself, so the adapters built in the
 * setup methods call straight back into this fragment.
 */
class SearchFragment : ErrorAwareFragment(),
    AlphabetClickListener,
    AlphabetTitleClickListener,
    MovieClickListener,
    MovieKeyListener {

    /**
     * Non-null only from onCreateView until onDestroyView; binding returns it as is, so every view
     * access goes through a null-safe call and becomes a no-op once the view is gone.
     */
    private var _binding: FragmentCustomKeyboardBinding? = null
    private val binding get() = _binding

    /**
     * Fits the query into the search field by cutting from the start, so the most recently typed
     * characters stay visible. The available width is the field width minus both paddings minus
     * one text size as a margin; with width 400, paddings 20 and text size 30 that gives 330
     * pixels.
     */
    private fun ellipsizeToWidth(actualText: String): String {
        val tv = binding?.editTxtSearch
        val paint = tv?.paint
        val targetWidth = (tv?.width ?: 0) - (tv?.paddingLeft ?: 0) - (tv?.paddingRight ?: 0)

        return TextUtils.ellipsize(
            /* text = */ actualText,
            /* p = */ paint,
            /* avail = */ targetWidth.toFloat() - (paint?.textSize?.toInt() ?: 0),
            /* where = */ TextUtils.TruncateAt.START
        ) as String
    }

    private val viewModel: SearchViewModel by viewModels()


    private var searchResultAdapter: ResultsAdapter? = null
    /**
     * Holds every page received for the current query; each restart clears it and the results
     * observer appends to it.
     */
    private val searchResult = ArrayList<SearchResults>()
    private var firstTime = true
    private var pageMovies: Int = 1
    private var pageSeries: Int = 1
    private var moviesNotData = false
    private var numberOfGenre = 0
    private var list: List<Item> = ArrayList()
    private var newList: List<Item> = ArrayList()
    private var bothEmpty = false
    private var textDefaultGenre: String = ""
    /**
     * Full query as typed; the field shows only the shortened showText, so searches always read
     * this value, not the field.
     */
    private var actualInputText = ""
    /**
     * null means all media types; "movie" or "series" when the matching button is selected. Passed
     * as type to every search.
     */
    private var searchType: String? = ""
    /**
     * Keeps a copy of the query under "text", refreshed on every keyboard edit and by
     * resetFilters.
     */
    private var key: HashMap<String, String> = HashMap<String, String>()
    private var dubbed = ""
    private var country = ""
    /**
     * Starts at the current calendar year, while resetFilters writes a fixed year instead.
     */
    private var yearMax = Calendar.getInstance().get(Calendar.YEAR)
    private var yearMin = 1900
    private var imdbMax = 10
    private var imdbMin = 1
    private var persianSubtitle = 1
    private var defaultSubtitle = -1
    private var defaultError = -1
    /**
     * Shortened form of actualInputText that is written into the search field.
     */
    private var showText = ""
    private var englishSubtitle = 0
    private var genreNumber: List<Int> = ArrayList()
    /**
     * Count of result pages received since the last reset; the results observer increments it and
     * onResultsKey compares it with page to decide when to load more.
     */
    private var lastCalledPage = 0
    private var alphabetAdapter: AlphabetAdapter? = null
    private var englishAdapter: EnglishAlphabetAdapter? = null
    private var genreAdapter: GenreChipAdapter? = null
    private var genresAdapter: ItemListAdapter? = null
    private var countryAdapter: GenreListAdapter? = null


    /**
     * Pushes the whole accumulated list to the adapter and removes the item animator, so appended
     * pages do not animate.
     */
    private fun updateResultsView() {
        searchResultAdapter?.updateItems(searchResult)
        binding?.gridViewResultRecyclerView?.itemAnimator = null
    }

    /**
     * Adds a space to the full query and writes the shortened form into the field, which also
     * restarts the text watcher's timer.
     */
    private fun appendSpace() {
        actualInputText += " "
        showText = ellipsizeToWidth(actualInputText)
        binding?.editTxtSearch?.setText(showText)
    }

    /**
     * Installs the six-column Persian key grid on the shared key RecyclerView. Each call creates a
     * new adapter and adds a GridSpacingDecoration.
     */
    private fun setupPersianAlphabet() {
        val gridLayoutManager = GridLayoutManager(
            activity,
            6
        )
        binding?.recyclerViewSearchAlphabet?.apply {
            layoutManager = gridLayoutManager
            setHasFixedSize(true)
            alphabetAdapter = AlphabetAdapter(alphabet, this@SearchFragment, requireActivity())
            addItemDecoration(GridSpacingDecoration(2, 1))
            adapter = alphabetAdapter
        }
    }

    /**
     * Same as setupPersianAlphabet but with the English key list and wider spacing; triggered by
     * the "EN" key.
     */
    private fun setupEnglishAlphabet() {
        val gridLayoutManager = GridLayoutManager(
            activity,
            6
        )
        binding?.recyclerViewSearchAlphabet?.apply {
            layoutManager = gridLayoutManager
            setHasFixedSize(true)
            englishAdapter = EnglishAlphabetAdapter(
                alphabetEnglish,
                this@SearchFragment,
                requireActivity()
            )
            addItemDecoration(GridSpacingDecoration(3, 1))
            adapter = englishAdapter
        }
    }

    /**
     * Called for each result item. It replaces that item's key listener so that D-pad presses go
     * to onResultsKey, which drives paging.
     */
    override fun onKeyInput(
        v: View?,
        keyCode: Int,
        event: KeyEvent?,
        position: Int,
        itemView: View
    ) {
        super.onKeyInput(v, keyCode, event, position, itemView)
        itemView.setOnKeyListener { view, code, keyEvent ->
            onResultsKey(view, code, keyEvent)
        }
    }


    /**
     * Opens the detail screen for the tapped result. getOrNull ignores positions outside data, and
     * a hit without a documentId is ignored. The click is reported to the view model before
     * navigating. source.isSeries equal to 1 opens the series screen; any other value, including a
     * missing source, opens the movie screen.
     */
    override fun onMovieClick(
        pos: Int,
        data: List<SearchResults>
    ) {
        val hit = data.getOrNull(pos)
        if (hit != null) {
            val documentId = hit.documentId
            if (documentId != null) {
                val documentIdInt = documentId.toInt()
                viewModel.searchOnClick(
                    data[pos].position,
                    data[pos].documentId
                )

                if (hit.source?.isSeries == 1) {
                    SeriesDetailActivity.start(
                        documentIdInt,
                        requireContext()
                    )
                } else {
                    MovieDetailActivity.launch(
                        documentIdInt,
                        requireContext()
                    )
                }
            }
        }
    }

    /**
     * Clearing the binding here means that later observers and delayed tasks touch no views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun selectButton(button: View) {
        button.isSelected = true
    }

    private fun deselectButton(button: View) {
        button.isSelected = false
    }

    /**
     * Returns false, so the key event still reaches default focus handling after the toast.
     */
    private fun onDrawerKey(
        v: View,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                Toast.makeText(activity, "Open Drawer", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        return false
    }

    /**
     * Removes one character after a 500 ms delay on the view's lifecycle scope, so it runs after
     * the calling click handler has already appended its data and updated the field. A query of
     * one character or less becomes empty. The result is written back to key and to the field,
     * which restarts the text watcher.
     */
    private fun deleteLastCharacter() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(500)
            if (actualInputText.length > 1) {
                actualInputText = actualInputText.substring(0, actualInputText.length - 1)
                showText = ellipsizeToWidth(actualInputText)
                binding?.editTxtSearch?.setText(showText)
            } else {
                actualInputText = ""
                showText = ""
                binding?.editTxtSearch?.setText(showText)
            }
            showText = ellipsizeToWidth(actualInputText)
            key["text"] = actualInputText
            binding?.editTxtSearch?.setText(showText)
        }
    }

    /**
     * Handles a tap on the Persian grid and resets the per-type page counters on every tap.
     * Positions follow alphabet: 44 is the space entry and 47 the delete entry, while "EN"
     * switches the grid to English. Afterwards the shortened text is shown and the query is
     * mirrored into key.
     */
    override fun onItemClick(
        position: Int,
        data: String,
        title: TextView?
    ) {
        pageMovies = 1
        pageSeries = 1
        if (data == "EN") {
            setupEnglishAlphabet()
        }

        if (position == 44) {
            appendSpace()
        }
        if (position == 47) {
            deleteLastCharacter()
        }

        // Only the first key in the grid gets onDrawerKey, so a D-pad right press from that key
        // shows the drawer toast.
        if (position == 0) {
            title?.setOnKeyListener { v, keyCode, event ->
                onDrawerKey(
                    v = v,
                    keyCode = keyCode,
                    event = event
                )
            }
        }

        // "EN" clears the query because the grid now shows the other alphabet; every other key
        // appends its data as is.
        actualInputText = if (data == "EN") {
            ""
        } else {
            actualInputText + data
        }



        showText = ellipsizeToWidth(actualInputText)
        key["text"] = actualInputText
        binding?.editTxtSearch?.setText(showText)
    }


    /**
     * English-grid counterpart of onItemClick. Positions follow alphabetEnglish: 37 is the space
     * entry and 41 is delete, while "FA" switches back to the Persian grid with an empty query.
     */
    override fun onAlphabetTitleClick(
        position: Int,
        data: String,
        title: TextView?
    ) {
        pageMovies = 1
        pageSeries = 1
        if (data == "FA") {
            setupPersianAlphabet()
        }
        if (position == 37) {
            appendSpace()
        }
        if (position == 41) {
            deleteLastCharacter()
        }

        actualInputText = if (data == "FA") {
            ""
        } else {
            actualInputText + data
        }

        showText = ellipsizeToWidth(actualInputText)
        key["text"] = actualInputText
        binding?.editTxtSearch?.setText(showText)
    }

    /**
     * Inflates without attaching to the container; the root is returned through the nullable
     * binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCustomKeyboardBinding.inflate(
            inflater,
            container,
            false
        )
        return binding?.root
    }

    /**
     * Builds the key grid, filter chips and results grid first, then attaches the text watcher and
     * button listeners, which read those adapters. Publishes this fragment as the companion
     * instance and starts with the all-media button selected.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        instance = this
        setupPersianAlphabet()
        setupGenres()
        setupResultsList()
        setupSearchInput()
        setupClickListeners()
        binding?.btnAllMedia?.isSelected = true

        val profile = viewModel.getProfile()

        // Country filtering is hidden when the profile reports "OS"
        if (profile != null && profile.getLocation() == "OS") {
            binding?.btnCountries?.visibility = View.GONE
            // Passed as isVpnActive by search, onSearchClick, onResultsKey and the text watcher's
            // task; the filter-change observer's search omits it.
            isVpnDetected = true
        }

        // Each delivered page counts toward lastCalledPage. Resetting lastRequestedOffset to -1
        // lets onResultsKey ask for the next page even if the list size has not changed. Example:
        // after a first page of 20 arrives, lastCalledPage is 1 and the offset is -1, so the next
        // down press sends index 20.
        viewModel.getSearchResult().observe(viewLifecycleOwner) { response ->
            lastCalledPage++
            lastRequestedOffset = -1

            searchResult.addAll(response)
            updateResultsView()
        }

        // Toggles the error layout on the total count; a total of zero or less shows the no-result
        // text.
        viewModel.getTotalResults().observe(viewLifecycleOwner) { total ->
            if (total > 0) {
                binding?.cntLayoutError?.visibility = View.GONE
            } else {
                binding?.txtViewError?.text =
                    getString(R.string.no_result_search)

                binding?.cntLayoutError?.visibility = View.VISIBLE
            }
        }


        // A positive isChange shows the filter chips and restarts the query from index 0 with the
        // current text and type. Zero hides the chips without searching. The chip list is
        // refreshed in both cases.
        viewModel.getFilterChange().observe(viewLifecycleOwner) { isChange ->

            genresAdapter?.setItems(viewModel.getSelectedFilters())

            if (isChange > 0) {
                binding?.tvFilters?.visibility = View.VISIBLE
                binding?.rcFilters?.visibility = View.VISIBLE
                searchResult.clear()
                lastCalledPage = 0
                page = 1
                lastRequestedOffset = 0

                viewModel.search(
                    search = actualInputText,
                    index = 0,
                    type = searchType,
                )
            } else {
                binding?.tvFilters?.visibility = View.GONE
                binding?.rcFilters?.visibility = View.GONE
            }
        }
    }

    /**
     * Set only in onViewCreated from the profile location; nothing in this class clears it.
     */
    private var isVpnDetected = false

    /** Set by the keyboard's row-start keys when D-pad right moves focus from them. */
    var inputFocused = false

    /**
     * Lets ErrorAwareFragment observe errors from the same SearchViewModel.
     */
    override fun provideErrorViewModel(): ErrorViewModel? {
        return viewModel
    }

    /**
     * cntRemoveFilter runs onSearchClick, which clears the view model's filters and searches
     * again.
     */
    private fun setupClickListeners() {
        binding?.apply {
            btnGenres.setOnClickListener { onFilterDialogClick(it) }
            btnCountries.setOnClickListener { onLanguageDialogClick(it) }
            cntRemoveFilter.setOnClickListener { onSearchClick(it) }
            btnAllMedia.setOnClickListener { onAllMediaClick(it) }
            btnMovie.setOnClickListener { onMovieTypeClick(it) }
            btnSeries.setOnClickListener { onSeriesClick(it) }
        }
    }

    /**
     * Selects series only and restarts the search from the first page through search().
     */
    private fun onSeriesClick(view: View) {
        searchType = "series"

        binding?.apply {
            deselectButton(btnMovie)
            selectButton(btnSeries)
            deselectButton(btnAllMedia)
        }

        search()
    }

    /**
     * Both dialog buttons open SearchFilterDialogFragment; the only difference is the UiState
     * passed in, StoppedState here and PausedState for countries.
     */
    private fun onFilterDialogClick(view: View) {
        SearchFilterDialogFragment.newInstance(UiState.PassiveState.StoppedState)
            .show(childFragmentManager, "")
    }

    private fun onLanguageDialogClick(view: View) {
        SearchFilterDialogFragment.newInstance(UiState.PassiveState.PausedState)
            .show(childFragmentManager, "")
    }

    /**
     * Clears the view model's filters as well as the local list and paging counters, then searches
     * the current text from scratch. numberOfGenre is also reset to zero.
     */
    private fun onSearchClick(view: View) {
        searchResult.clear()
        viewModel.resetFilters()
        lastCalledPage = 0
        page = 1
        lastRequestedOffset = 0
        numberOfGenre = 0

        viewModel.search(
            search = actualInputText,
            type = searchType,
            isVpnActive = isVpnDetected
        )
    }

    /**
     * A null type asks the view model for all media.
     */
    private fun onAllMediaClick(view: View) {
        searchType = null

        binding?.apply {
            deselectButton(btnMovie)
            deselectButton(btnSeries)
            selectButton(btnAllMedia)
        }

        search()
    }

    private fun onMovieTypeClick(view: View) {
        searchType = "movie"

        binding?.apply {
            selectButton(btnMovie)
            deselectButton(btnSeries)
            deselectButton(btnAllMedia)
        }

        search()
    }

    private fun setupSearchInput() {
        binding?.editTxtSearch?.addTextChangedListener(
            SearchTextWatcher(this)
        )
    }

    /**
     * Debounces edits to the search field. onTextChanged cancels the pending timer and schedules
     * DelayedSearchTask one second later, so only the last edit in a burst runs. A new Timer is
     * created each time because a cancelled java.util.Timer refuses new tasks.
     */
    class SearchTextWatcher (
        private val fragment: SearchFragment
    ) : TextWatcher {
        private var timer = Timer()
        private val DELAY = 1000L // Milliseconds

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            timer.cancel()
            timer = Timer()
            timer.schedule(
                DelayedSearchTask(fragment, s, this),
                DELAY
            )
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {}

        override fun afterTextChanged(s: Editable?) {}

        // Custom TimerTask implementation to handle search delay
        class DelayedSearchTask(
             private val  fragment: SearchFragment,
             private val  sequence: CharSequence,
             private val  watcher: SearchTextWatcher
        ) : TimerTask() {
            /**
             * Runs on the Timer's background thread, so it switches to the fragment's
             * lifecycleScope to touch views and the view model on the main thread. The captured
             * sequence is the displayed, possibly shortened text and is used only for its length;
             * the search itself reads actualInputText.
             */
            override fun run() {
                fragment.lifecycleScope.launch {
                    // Queries of one or two characters do nothing. An empty query shows the
                    // empty-search message unless filters are active, and a null filter count
                    // counts as no filters.
                    if (sequence.length < 3) {
                        if (sequence.length == 0) {

                            if (fragment.viewModel.getFilterChange().value != null
                            ) {
                                if (fragment.viewModel.getFilterChange().value == 0
                                ) {
                                    fragment.binding?.cntLayoutError?.show()
                                    fragment.binding?.txtViewError?.text =
                                        fragment.getString(R.string.empty_search)
                                    fragment.searchResultAdapter?.updateItems(emptyList())
                                }
                            } else {
                                fragment.binding?.cntLayoutError?.show()
                                fragment.binding?.txtViewError?.text =
                                    fragment.getString(R.string.empty_search)
                                fragment.searchResultAdapter?.updateItems(emptyList())
                            }


                        }
                    } else {
                        // Waits another second, so a search starts about two seconds after the
                        // last edit. It then clears the local paging state and stops the watcher's
                        // timer before searching.
                        delay(1000)
                        fragment.resetFilters()
                        watcher.timer.cancel()

                        fragment.viewModel.search(
                            search = fragment.actualInputText,
                            type = fragment.searchType,
                            isVpnActive = fragment.isVpnDetected
                        )
                    }
                }
            }
        }
    }

    /**
     * Tracks a page number from D-pad presses on result items. Up lowers page but not below 0.
     * Down raises it and requests the next batch at offset searchResult.size, but only when more
     * pages have been scrolled than received and that offset has not been requested yet. Example:
     * with one page of 20 received, two down presses move page to 3 but send only one request at
     * index 20, because on the second press lastRequestedOffset already equals 20.
     */
    private fun onResultsKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (page > 0) {
                    page--
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {

                page++

                // Load the next page once scrolling passes the last requested one
                if (lastCalledPage < page && searchResult.size != lastRequestedOffset) {
                    lastRequestedOffset = searchResult.size
                    viewModel.search(
                        search = actualInputText,
                        index = searchResult.size,
                        type = searchType,
                        isVpnActive = isVpnDetected
                    )
                }
            }
        }

        // Returning false keeps normal focus movement through the grid.
        return false
    }

    /**
     * Each restart sets page back to 1 and lastCalledPage to 0. lastRequestedOffset is 0 after a
     * restart and -1 after each response.
     */
    private var page = 1
    private var lastRequestedOffset = -1


    /**
     * Shared restart for the media-type buttons: empties the list and paging state, then searches
     * the current text with an optional sort filter. No caller in this class passes one.
     */
    private fun search(searchFilter: SearchFilter? = null) {
        searchResult.clear()
        lastCalledPage = 0
        page = 1
        lastRequestedOffset = 0

        viewModel.search(
            search = actualInputText,
            type = searchType,
            sorts = searchFilter,
            isVpnActive = isVpnDetected
        )
    }

    /**
     * Clears only this fragment's list, paging counters and local filter fields. Unlike
     * onSearchClick, it leaves the view model's filters untouched.
     */
    private fun resetFilters() {
        searchResult.clear()
        key["text"] = actualInputText
        country = ""
        yearMax = 2023
        yearMin = 1900
        imdbMax = 10
        imdbMin = 1
        defaultSubtitle = -1
        lastCalledPage = 0
        page = 1
        lastRequestedOffset = 0
    }

    /**
     * Builds the five-column results grid. Stable ids are turned on before the adapter is
     * attached, because RecyclerView rejects that change once the adapter has observers.
     */
    private fun setupResultsList() {
        // The spacing decoration is added only while firstTime is true.
        if (firstTime) {
            binding?.gridViewResultRecyclerView?.addItemDecoration(
                GridSpacingDecoration(0, 20)
            )
        }
        val gridLayoutManager = GridLayoutManager(
            activity,
            5
        )

        binding?.gridViewResultRecyclerView?.apply {
            layoutManager = gridLayoutManager
            setHasFixedSize(true)


            searchResultAdapter = ResultsAdapter(requireActivity(), this@SearchFragment, this@SearchFragment)


            searchResultAdapter?.apply {
                if (!hasStableIds()){
                    setHasStableIds(true)
                }
            }


            adapter = searchResultAdapter
        }
    }

    /**
     * Sets up the two-column list of active filters. Item 0 clears all filters and shows the empty
     * state; any other item deselects only that filter. After either, focus returns to the genres
     * button and the view model republishes the filter count.
     */
    private fun setupGenres() {
        val rcFilters = binding?.rcFilters

        rcFilters?.layoutManager = GridLayoutManager(requireContext(), 2)
        rcFilters?.setHasFixedSize(true)

        genresAdapter = ItemListAdapter { position, item ->
            if (position == 0) {
                viewModel.resetFilters()
                showEmptyState()
            } else {
                viewModel.deselectFilter(item)
                genreAdapter?.notifyItemChanged(position)
            }

            binding?.btnGenres?.requestFocus()
            viewModel.publishFilterCount()
        }



        rcFilters?.adapter = genresAdapter

        // If filters are already active when the view is built, their chips are loaded here.
        val filterChangeValue = viewModel.getFilterChange().value

        if (filterChangeValue != null && filterChangeValue > 0) {
            genresAdapter?.setItems(viewModel.getSelectedFilters())
        }
    }

    /**
     * Empties the grid and shows the empty-search message; used when the first filter chip clears
     * every filter.
     */
    private fun showEmptyState() {
        searchResultAdapter?.updateItems(emptyList())
        binding?.txtViewError?.text = getString(R.string.empty_search)
        binding?.cntLayoutError?.show()
    }


    /**
     * Key labels for the Persian grid in display order. onItemClick relies on these indices: "EN"
     * at 43, "space" at 44 and "DE" at 47. Inserting an entry shifts those positions.
     */
    private val alphabet = arrayListOf(
        "ا",
        "آ",
        "ب",
        "پ",
        "ت",
        "ث",
        "ج",
        "چ",
        "ح",
        "خ",
        "د",
        "ذ",
        "ر",
        "ز",
        "ژ",
        "س",
        "ش",
        "ص",
        "ض",
        "ط",
        "ظ",
        "ع",
        "غ",
        "ف",
        "ق",
        "ک",
        "گ",
        "ل",
        "م",
        "ن",
        "و",
        "ه",
        "ی",
        "1",
        "2",
        "3",
        "4",
        "5",
        "6",
        "7",
        "8",
        "9",
        "0",
        "EN",
        "space",
        "",
        "",
        "DE"
    )
    /**
     * Key labels for the English grid. onAlphabetTitleClick relies on "FA" at 36, "space" at 37
     * and "DE" at 41.
     */
    private val alphabetEnglish = arrayListOf(
        "A",
        "B",
        "C",
        "D",
        "E",
        "F",
        "G",
        "H",
        "I",
        "J",
        "K",
        "L",
        "M",
        "N",
        "O",
        "P",
        "Q",
        "R",
        "S",
        "T",
        "U",
        "V",
        "W",
        "X",
        "Y",
        "Z",
        "1",
        "2",
        "3",
        "4",
        "5",
        "6",
        "7",
        "8",
        "9",
        "0",
        "FA",
        "space",
        "",
        "",
        "",
        "DE"
    )


    private var genreList: List<GenreListResponse> = ArrayList()


    /**
     * Stores the callback in the companion object, so every instance of the fragment shares it.
     */
    fun setNavigationMenuCallback(callback: NavigationMenuCallback) {
        navigationMenuCallback = callback
    }

    companion object {
        /**
         * Reading this before setNavigationMenuCallback throws
         * UninitializedPropertyAccessException.
         */
        lateinit var navigationMenuCallback: NavigationMenuCallback

        /** The search screen whose keyboard is showing (set when its view is created). */
        private lateinit var instance: SearchFragment

        /**
         * Throws UninitializedPropertyAccessException until some SearchFragment has reached
         * onViewCreated. After that it returns the most recent one, even after that fragment's
         * view is destroyed.
         */
        fun getInstance(): SearchFragment = instance
    }
}
