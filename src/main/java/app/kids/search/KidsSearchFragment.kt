/*
 * Runs a kids search screen driven by the D-pad. Two on-screen keyboards, one Persian and one
 * English, build a query one key at a time. Key clicks change actualInputText and write a
 * width-fitted copy into the search field. A text watcher debounces those changes and starts a
 * fresh search through KidsSearchViewModel. Each batch the view model publishes is appended to
 * searchResult and shown in a five-column grid. Pressing D-pad down on a result item asks for the
 * next batch, starting at the current result count.
 */
package app.kids.search

import android.annotation.SuppressLint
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
import app.binding.KidsSearchBinding
import app.browse.ui.AlphabetAdapter
import app.browse.ui.AlphabetTitleViewHolder
import app.browse.ui.AlphabetViewHolder
import app.browse.ui.EnglishAlphabetAdapter
import views.show
import app.model2.SearchResults
import app.navigation.NavigationMenuCallback
import app.util.GridSpacingDecoration
import dagger.hilt.android.AndroidEntryPoint
import ir.fensadex.R
import ir.fensadex.common.ErrorViewModel
import ir.fensadex.ui.kids.movie.KidsMovieDetailActivity
import ir.fensadex.ui.kids.search.KidsSearchFragmentBase
import ir.fensadex.ui.kids.search.KidsSearchViewModel
import ir.fensadex.ui.kids.series.KidsSeriesDetailActivity
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class KidsSearchFragment : KidsSearchFragmentBase(), AlphabetViewHolder.AlphabetClickListener ,
    AlphabetTitleViewHolder.AlphabetTitleClickListener ,
    SearchResultViewHolder.OnItemClickListener,SearchResultViewHolder.OnItemKeyListener{
    private val viewModel: KidsSearchViewModel by viewModels()
    /**
     * Text written into the search field: actualInputText, cut from the start by ellipsizeText to
     * fit the field's width.
     */
    private var showText = ""
    private var firstTime = true
    /**
     * Counts D-pad presses on result items. Down adds one, and up subtracts one while the value is
     * above zero. clearSearchResults resets it to 1.
     */
    private var page = 1
    /**
     * Offset of the page request still awaited. It is set to -1 when a batch arrives and to 0 by a
     * clear.
     */
    private var lastRequestedOffset = -1
    /**
     * Full query built by the keyboards. This, not the field's text, is what gets searched.
     */
    private var actualInputText = ""
    private var searchType: String? = null
    private var isVpnDetected: Boolean = false
    /**
     * All results of the current query, gathered over pages. Its size is the offset of the next
     * page request.
     */
    private val searchResult = arrayListOf<SearchResults>()
    /**
     * The batch last appended to searchResult; a redelivery of the same batch to a new view is not
     * appended again.
     */
    private var lastReceivedList: Any? = null
    /**
     * Number of batches received since the last clear. Paging asks for a new batch only while this
     * is below page.
     */
    private var lastCalledPage = 0
    private var searchResultAdapter: SearchResultAdapter?=null

    private var pageMovies = 1
    private var pageSeries = 1
    /**
     * Persian keyboard: 33 letters at 0..32 and digits at 33..42. EN is at 43, space at 44, two
     * blank keys at 45 and 46, and DE at 47. onItemClick relies on these positions.
     */
    private val alphabet = arrayListOf("ا","آ","ب","پ","ت","ث","ج","چ","ح","خ","د"
    ,"ذ","ر","ز","ژ","س","ش","ص","ض","ط","ظ","ع","غ","ف","ق","ک","گ"
    ,"ل","م","ن","و","ه","ی",
        "1","2","3","4","5","6","7","8","9","0",
        "EN","space","","","DE")

    /**
     * English keyboard: A..Z at 0..25 and digits at 26..35. FA is at 36, space at 37, three blank
     * keys at 38..40, and DE at 41. onAlphabetTitleClick relies on these positions.
     */
    private val alphabetEnglish = arrayListOf("A","B","C","D","E","F","G","H","I"
    ,"J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z","1","2","3","4","5"
    ,"6","7","8","9","0","FA","space","","","","DE")

    private var alphabetAdapter :AlphabetAdapter?=null
    private  var englishAdapter :EnglishAlphabetAdapter?=null

    private var _binding: KidsSearchBinding? = null
    /**
     * Throws if used while _binding is null, such as before onCreateView has run.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = KidsSearchBinding.inflate(inflater, container, false)
        // Each new view replaces the stored instance, so getInstance returns the fragment created
        // most recently.
        instance = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAlphabetList()
        setupEnglishList()
        setupSearchResultList()

        observeViewModel()
         // Every setText from the keyboards also passes through this watcher.
         clickOnEditText()
    }

    /**
     * The click handlers skip the space position, so the key's own data is not appended a second
     * time.
     */
    private fun appendSpaceToInput(){
        actualInputText += " "
        showText = ellipsizeText(actualInputText)
        binding.searchEditText.setText(showText)
         }
    private fun setupSearchResultList() {
        if (firstTime){
            binding.searchResultList.addItemDecoration(GridSpacingDecoration(0, 40))
        }
        // Five result columns.
        val gridLayoutManager = GridLayoutManager(activity, 5)
        binding.searchResultList.layoutManager = gridLayoutManager
        binding.searchResultList.setHasFixedSize(true)
        searchResultAdapter = SearchResultAdapter(requireActivity(), this, this).apply {
            // setHasStableIds throws once an adapter has observers. An adapter that has just been
            // built has none, so the flag gets set.
            if (!hasObservers()){
                setHasStableIds(true)
            }
        }
        binding.searchResultList.adapter = searchResultAdapter
    }
    private fun setupAlphabetList(){
        binding.alphabetList.layoutManager = GridLayoutManager(activity,6)
        binding.alphabetList.setHasFixedSize(true)
        alphabetAdapter = AlphabetAdapter(alphabet,this@KidsSearchFragment,requireActivity(),true)
        binding.alphabetList.addItemDecoration(GridSpacingDecoration(2, 1))
        binding.alphabetList.adapter = alphabetAdapter
    }

    private fun setupEnglishList(){
        binding.englishAlphabetList.layoutManager = GridLayoutManager(activity,6)
        binding.englishAlphabetList.setHasFixedSize(true)
        englishAdapter = EnglishAlphabetAdapter(
            alphabetEnglish,
            this@KidsSearchFragment,
            requireActivity(),
            true
        )
        binding.englishAlphabetList.addItemDecoration(GridSpacingDecoration(3, 1))
        binding.englishAlphabetList.adapter = englishAdapter
    }

    private fun observeViewModel() {

        // Reference comparison, not equals: only a newly published list object counts as a new
        // batch.
        viewModel.searchResults.observe(viewLifecycleOwner) { list ->
            if (list !== lastReceivedList) {
                lastReceivedList = list
                // A received batch reopens paging. lastCalledPage counts it, and the offset reset
                // lets the next D-pad down request more.
                lastCalledPage++
                lastRequestedOffset = -1
                searchResult += list
            }
            // This also runs on a redelivery, so a recreated view shows the whole accumulated
            // list.
            refreshSearchResults()
        }

        viewModel.totalResults.observe(viewLifecycleOwner) {
            // A total of zero shows the no-results text and image. Any other count hides both.
            val isZero = it == 0
            binding.noResultsText.visibility = if (isZero) View.VISIBLE else View.GONE
            binding.noResultsImage.visibility = if (isZero) View.VISIBLE else View.GONE

            binding.noResultsText.text = getString(R.string.nothing_found)
        }

    }




    /**
     * Returns false so the key still reaches normal focus handling after the menu opens.
     * navigationMenuCallback must already be set.
     */
    private fun onDrawerKey(view: View, keyCode: Int, event: KeyEvent):Boolean{
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    navigationMenuCallback.toggleNavigationMenu(true)
                }

            }
        }
        return false
    }

    /**
     * Example: after a clear and a first batch of 20 items, lastCalledPage is 1 and
     * lastRequestedOffset is -1. Down makes page 2 and requests offset 20. A second down before
     * the reply makes page 3, but size 20 equals lastRequestedOffset, so nothing is sent. The next
     * batch raises lastCalledPage to 2 and resets the offset.
     */
    private fun onPageKey(view: View, keyCode: Int, event: KeyEvent):Boolean{
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    if (page > 0) {
                        page--
                    }
                }

                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    page++
                    // Request the next page only if it hasn't been requested yet.
                    if (lastCalledPage < page && searchResult.size != lastRequestedOffset) {
                        lastRequestedOffset = searchResult.size
                        viewModel.launchSearch(actualInputText, searchResult.size, searchType, isVpnActive = isVpnDetected)
                    }
                }

            }
        }
        return false
    }
    /**
     * After a clear, lastRequestedOffset (0) equals the empty list's size, so D-pad down cannot
     * request a page before the first batch arrives.
     */
    private fun clearSearchResults() {
        searchResult.clear()
        lastCalledPage = 0
        page = 1
        lastRequestedOffset = 0
    }

 /**
  * TruncateAt.START drops characters from the front, so the end of the query, where new keys land,
  * stays visible. One text size is taken off the width as an extra margin.
  */
 private fun ellipsizeText(actualText:String):String{
     val paint = binding.searchEditText.paint
     val paddingLeft = binding.searchEditText.paddingLeft
     val paddingRight = binding.searchEditText.paddingRight
     val textSize = paint?.textSize?.toInt()?:0
     val availWidth = binding.searchEditText.width - paddingRight - paddingLeft - textSize
  return TextUtils.ellipsize(actualText,paint,availWidth.toFloat(),TextUtils.TruncateAt.START) as String

 }
    private fun refreshSearchResults() {
        searchResultAdapter?.setItems(searchResult)
        // A null animator means appended batches appear without change animations.
        binding.searchResultList.itemAnimator = null
    }
    override fun onItemKey(view: View?, keyCode: Int, event: KeyEvent?, position: Int, itemView: View) {
        super.onItemKey(view, keyCode, event, position, itemView)
        // setOnKeyListener replaces any earlier listener on that item view, so each item has one
        // paging handler.
        itemView.setOnKeyListener { view, i, keyEvent ->
            onPageKey(view,i,keyEvent)
        }
    }

    override fun onItemClick(position: Int, list: List<SearchResults>) {
        super.onItemClick(position, list)
        // isSeries converted to Int: 1 opens series details, and any other value opens movie
        // details. A missing item or a null field opens nothing.
        val series = list.getOrNull(position)?.source?.isSeries?.toInt()
        val documentId = list.getOrNull(position)?.documentId
        if (documentId != null && series!=null){
            if (series == 1){
                KidsSeriesDetailActivity.start(documentId.toInt(),requireContext())
            }else{
                KidsMovieDetailActivity.start(documentId.toInt(),requireContext())
            }
        }
      }

    override fun onItemClick(position: Int, data: String,title:TextView?) {
         pageSeries = 1
        pageMovies = 1
        // EN switches to the English keyboard and focuses it. The query is cleared further down.
        if (data == "EN"){
            binding.persianLayout.visibility = View.GONE
            binding.englishLayout.visibility = View.VISIBLE
            binding.englishAlphabetList.requestFocus()
        }
        // "space" key
        if (position == 44){
            appendSpaceToInput()
         }
        // "DE" (delete) key
        if (position == 47){
            // The deletion happens 500 ms later, so the setText below still shows the old text
            // first.
            deleteSearchText()
        }
        if (position == 0){
            // Attached only once this key has been clicked. Afterwards, D-pad right on it opens
            // the navigation menu.
            title?.setOnKeyListener { view, keyCode, event ->
                 onDrawerKey(view, keyCode, event)
                }
        }

        // Blank keys carry empty data, so appending them leaves the query as it was. Every click
        // rewrites the field, which restarts the watcher's timer.
        if (data == "EN")
            actualInputText = ""
        else if (position != 44 && position != 47)
            actualInputText += data
        showText = ellipsizeText(actualInputText)
        binding.searchEditText.setText(showText)
    }

    /**
     * Mirror of the Persian handler for the English keyboard, with FA, space and DE at 36, 37 and
     * 41.
     */
    override fun onAlphabetTitleClick(position: Int, data: String, title: TextView?) {
        pageSeries = 1
        pageMovies = 1
        if (data == "FA"){
            binding.persianLayout.visibility = View.VISIBLE
            binding.englishLayout.visibility = View.GONE
            binding.alphabetList.requestFocus()
        }
        // "space" key
        if (position == 37){
            appendSpaceToInput()
        }
        // "DE" (delete) key
        if (position == 41){
            deleteSearchText()
        }
        if (data == "FA")
            actualInputText = ""
        else if (position != 37 && position != 41)
            actualInputText += data
        showText = ellipsizeText(actualInputText)
        binding.searchEditText.setText(showText)
    }
/**
 * Each change cancels the pending task, so the task runs only after a 1000 ms pause. The search
 * then waits one more second, about two seconds after the last key.
 */
private inner class SearchTextWatcher : TextWatcher{
      private var timer = Timer()
      private val DELAY: Long = 1000
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
     timer.cancel()
        // A cancelled Timer cannot schedule again, so each change needs a new one.
        timer = Timer()
     timer.schedule(object : TimerTask() {
         override fun run() {

            // The TimerTask runs on the timer's own thread. lifecycleScope.launch moves the view
            // and adapter work to the main thread.
            lifecycleScope.launch {
              // s is the displayed, possibly ellipsized text, while the search itself uses
              // actualInputText.
              if (s.length < 3) {
                    // Search only for terms of at least three characters
                    searchResultAdapter?.setItems(emptyList())
                    binding.noResultsText.text = getString(R.string.empty_search)
                    binding.noResultsText.show()
                } else {
                    delay(1000)
                    // Old results are dropped just before the new query is sent, so its first
                    // batch starts a fresh list.
                    clearSearchResults()
                    timer.cancel()
                    viewModel.launchSearch(actualInputText,isVpnActive = isVpnDetected)
                }
            }
               }
     }, DELAY)
                      }
                     override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                     override fun afterTextChanged(s: Editable?) = Unit


}

    private fun clickOnEditText() {
        binding.searchEditText.addTextChangedListener(SearchTextWatcher())

         }

    /**
     * Runs on the main dispatcher after 500 ms. A query of one character, or of none, becomes
     * empty.
     */
    private fun deleteSearchText(){
        CoroutineScope(Dispatchers.Main).launch {
           delay(500)
           val length = actualInputText.length
           if (length>1) {
               actualInputText = actualInputText.substring(0,length-1)
               showText = ellipsizeText(actualInputText)
               binding.searchEditText.setText(showText)
           }else{
               actualInputText = ""
               showText = ""
               binding.searchEditText.setText(showText)
           }
          showText = ellipsizeText(actualInputText)
          binding.searchEditText.setText(showText)
       }
   }

    override fun provideErrorViewModel(): ErrorViewModel {
        // The search view model also serves as the base class's ErrorViewModel.
        return viewModel
    }

    companion object{
        @SuppressLint("StaticFieldLeak")
        lateinit var navigationMenuCallback: NavigationMenuCallback

        /**
         * The search screen last shown; the on-screen keyboards reach it through this.
         */
        @SuppressLint("StaticFieldLeak")
        private lateinit var instance: KidsSearchFragment

        /**
         * Throws UninitializedPropertyAccessException if no view of this fragment has been created
         * yet.
         */
        fun getInstance(): KidsSearchFragment = instance
    }

    /**
     * Set by the on-screen keyboards when D-pad right is pressed on the first key of a row.
     */
    var inputFocused = false

    /**
     * Stored in the companion, so every instance shares it. It must be set before D-pad right
     * reaches onDrawerKey, or the lateinit read throws.
     */
    fun setNavigationMenuCallback(callback: NavigationMenuCallback){
        navigationMenuCallback = callback
    }

}
