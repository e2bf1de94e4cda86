/*
 * A dialog that lets the viewer switch the player's quality, audio voice and subtitle. On view
 * creation it binds three lists and three tab buttons. It then fills each list from the
 * activity-scoped ExoPlayerViewModel and marks the entry at the position the view model remembers.
 * The buttons switch which of the lists is visible. Picking an entry clears the other flags in
 * that list, marks the chosen one, writes the choice back to the view model, forwards it to the
 * hosting activity when that activity implements PlayerMessageListener, and closes the dialog.
 */
package app.subtitles

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model2.AddWatchResponse
import app.model2.Subtitle
import app.player.options.QualityItem
import app.player.options.VoiceItem
import app.player.lists.LanguageAdapter
import app.player.lists.LanguageHolder
import app.player.lists.SettingsAdapter
import app.player.lists.VoiceAdapter
import app.player.lists.VoiceHolder
import app.player.lists.VoiceViewHolder
import app.util.GridSpacingDecoration
import ir.fensadex.R
import ir.fensadex.ui.exopalyer.ExoPlayerViewModel
import ir.fensadex.ui.exopalyer.PlayerMessageListener
import kotlin.math.roundToInt

/**
 * Each adapter below receives this fragment as its listener, so all list clicks come back through
 * the three interface callbacks at the end of the class.
 */
class PlayerSettingsFragment : DialogFragment(), View.OnClickListener,
    VoiceHolder.OnVoiceClickListener,
    VoiceViewHolder.OnVoiceSelectedListener
    , LanguageHolder.OnLanguageClickListener {

    private lateinit var qualitiesRecyclerView: RecyclerView
    private lateinit var voicesRecyclerView: RecyclerView
    private lateinit var subtitlesRecyclerView: RecyclerView

    // The names and types are crossed: the voice list uses SettingsAdapter, while the quality list
    // uses VoiceAdapter, whose clicks arrive in onVoiceClick.
    private lateinit var voicesAdapter: SettingsAdapter
    private lateinit var qualitiesAdapter: VoiceAdapter
    private lateinit var subtitlesAdapter: LanguageAdapter

    // Stays null when the activity does not implement PlayerMessageListener, and every ?. call on
    // it is then skipped.
    private var callBackSetting: PlayerMessageListener? = null

    private var addWatchResponse: AddWatchResponse? = null

    private lateinit var subtitleBtn: Button
    private lateinit var soundBtn: Button
    private lateinit var qualityBtn: Button
    // Scoped to the activity, so selections written here outlive the dismissed dialog and are read
    // back the next time it opens.
    private val viewModel: ExoPlayerViewModel by viewModels({ requireActivity() })

    private var bandwidth: MutableList<Int> = mutableListOf()
    private var languages: MutableList<String> = mutableListOf()


    // Replaced in onViewCreated by the view model's own list, so selection flags set on it are
    // stored in the view model.
    private var qualities: java.util.ArrayList<QualityItem> =
        ArrayList<QualityItem>()
    private var hashMapQuality = java.util.HashMap<Int, Int>()

    private var hashMapVoicesValues = java.util.HashMap<String, String>()
    private var hashMapVoicesKeys = java.util.HashMap<String, String>()

    // last selected item of each list
    private var lastSubtitlesPosition = -1
    private var lastVoicesPosition = -1
    private var lastQualitiesPosition = -1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked once in onCreate, when the fragment is already attached, so the activity
        // reference is available here.
        if (activity is PlayerMessageListener) {
            callBackSetting = activity as PlayerMessageListener

        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.player_custom_setting, container, false)

        // A transparent window background lets only the inflated layout's own shapes show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return view
    }

    // Must run before any setup method, because those touch the lateinit lists; reading them
    // earlier throws UninitializedPropertyAccessException.
    private fun bindViews(view: View){
        qualitiesRecyclerView =
            view.findViewById(R.id.recycler_view_qualities)
        voicesRecyclerView =
            view.findViewById(R.id.recycler_view_voices)
        subtitlesRecyclerView =
            view.findViewById(R.id.recycler_view_subtitles)
        qualityBtn = view.findViewById(R.id.quality_btn)
        soundBtn = view.findViewById(R.id.sounds_btn)
        subtitleBtn = view.findViewById(R.id.subtitles_btn)
        qualityBtn.requestFocus()
    }

    private fun setupQualityList(){
        val qItems = java.util.ArrayList<QualityItem>()
        qItems.clear()
        val layoutManager = LinearLayoutManager(activity)
        qualitiesRecyclerView.layoutManager = layoutManager
        qualitiesRecyclerView.setHasFixedSize(true)
        qualitiesRecyclerView.addItemDecoration(GridSpacingDecoration(10, 20))

        qualitiesAdapter = VoiceAdapter(
            qualities,
            this
        )

        // Stable ids are set before the adapter is attached to the RecyclerView, since
        // RecyclerView rejects this change once the adapter has observers.
        if (!qualitiesAdapter.hasStableIds()) {
            qualitiesAdapter.setHasStableIds(true)
        }
        qualitiesRecyclerView.adapter = qualitiesAdapter

        // For example, a stored position of 2 clears every flag and marks the third item.
        // getOrNull leaves all items cleared when the index is past the end of the list.
        if (viewModel.selectedQualityPosition >= 0 ) {
            clearQualitySelection(qualities)
            // select the current Quality of the Player
            qualities.getOrNull(viewModel.selectedQualityPosition)?.itemSelected = true
            qualitiesRecyclerView.adapter?.notifyDataSetChanged()
        }
    }

    private fun setupSubtitleList(addWatch: AddWatchResponse){
        val sItems = java.util.ArrayList<Subtitle>()
        sItems.clear()
        // the first entry turns subtitles off; it is preselected unless the first subtitle is
        if (addWatch.subtitleDisabled == 1){
            if (addWatch.subtitles.isNullOrEmpty()){
                sItems.add(0, Subtitle("OFF", -1, true))
            }else{
                sItems.add(0, Subtitle("OFF", -1 , true))
                addWatch.subtitles?.let {
                    sItems.addAll(it)
                    // Index 1 is the first server subtitle, because OFF was inserted at index 0.
                    sItems[1].subtitleSelected = false
                }
            }
        }
        else{
            if (addWatch.subtitles.isNullOrEmpty()){
                sItems.add(0, Subtitle("OFF", -1, true))
            }else{
                sItems.add(0, Subtitle("OFF", -1, false))
                addWatch.subtitles?.let {
                    sItems.addAll(it)
                    sItems[1].subtitleSelected = true
                }
            }
        }
        val layoutManager = LinearLayoutManager(activity)
        subtitlesRecyclerView.layoutManager = layoutManager
        subtitlesRecyclerView.setHasFixedSize(true)
        subtitlesRecyclerView.addItemDecoration(GridSpacingDecoration(10, 20))

        // The adapter is only built when the view model returns a track list. Null tracks are
        // dropped, and with no list the subtitle view gets no adapter.
        val subtitleTracks = viewModel.getLanguage()?.filterNotNull()
        if (subtitleTracks != null ){
            subtitlesAdapter = LanguageAdapter(
                sItems,
                subtitleTracks,
                this
            )

            if (!subtitlesAdapter.hasStableIds()) {
                subtitlesAdapter.setHasStableIds(true)
            }
            subtitlesRecyclerView.adapter = subtitlesAdapter

            // Positions count the OFF entry at 0, the same indexing that onLanguageClick stores.
            if (viewModel.selectedSubtitlePosition >= 0 ) {
                // select the current Subtitle of the Player
                val index = viewModel.selectedSubtitlePosition
                clearSubtitleSelection(sItems)
                sItems[index].subtitleSelected = true
                subtitlesRecyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun setupVoiceList(addWatch: AddWatchResponse){
        val layoutManager = LinearLayoutManager(activity)
        voicesRecyclerView.layoutManager = layoutManager
        voicesRecyclerView.setHasFixedSize(true)
        // Built directly on viewModel.voices, so selection flags persist in the view model between
        // openings.
        voicesAdapter = SettingsAdapter(
            viewModel.voices,
            this
        )

        if (!voicesAdapter.hasStableIds()) {
            voicesAdapter.setHasStableIds(true)
        }
        voicesRecyclerView.addItemDecoration(GridSpacingDecoration(10, 20))
        voicesRecyclerView.adapter = voicesAdapter

        if (viewModel.selectedVoicePosition >= 0 ) {
            clearVoiceSelection(viewModel.voices)
            // select the current Voice of the Player
            viewModel.voices.getOrNull(viewModel.selectedVoicePosition)?.itemSelected = true
            voicesRecyclerView.adapter?.notifyDataSetChanged()
        }
    }

    // Together with the two helpers below, this keeps at most one flagged item per list: callers
    // clear everything first and then set a single item.
    private fun clearQualitySelection(qualities: List<QualityItem> ) {
        for(i in qualities.indices) {
            qualities[i].itemSelected = false
        }
    }

    private fun clearSubtitleSelection(sItems: List<Subtitle> ) {
        for(i in sItems.indices) {
            sItems[i].subtitleSelected = false
        }
    }

    private fun clearVoiceSelection(vItems: List<VoiceItem> ) {
        for(i in vItems.indices) {
            vItems[i].itemSelected = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before setupQualityList, which hands this same list to the adapter.
        qualities = viewModel.qualities
        // Each bandwidth equal to one of the four constants gets its paired number, for example
        // 768000 maps to 480; other values add nothing.
        for (items in 0 until bandwidth.size) {
            if (bandwidth[items] == 384000) {
                hashMapQuality[bandwidth[items]] = 360
            }

            else if (bandwidth[items] == 768000) {
                hashMapQuality[bandwidth[items]] = 480
            }

            else if (bandwidth[items] == 1536000) {
                hashMapQuality[bandwidth[items]] = 720
            } else if (bandwidth[items] == 3072000) {
                hashMapQuality[bandwidth[items]] = 1080
            }

        }

        // hashMapVoicesValues is keyed by the display label and holds the code. The next loop
        // fills hashMapVoicesKeys the other way round. Unmatched codes are ignored.
        for (language in 0 until languages.size){
            when(languages[language]){
                "EN" -> {
                    hashMapVoicesValues["انگلیسی"] = "EN"
                }
                "فا" -> {
                    hashMapVoicesValues["فارسی"] = "فا"
                }
                "TR" -> {
                    hashMapVoicesValues["ترکی"] = "TU"
                }
                "HI" -> {
                    hashMapVoicesValues["هندی"] = "HI"
                }
                "Other" -> {
                    hashMapVoicesValues["سایر"] = "Other"
                }
                else -> {
                    // do nothing
                }
            }
        }

        for (language in languages.indices) {
            when (languages[language]) {
                "EN" -> {
                    hashMapVoicesKeys["EN"] = "انگلیسی"
                }
                "فا" -> {
                    hashMapVoicesKeys["فا"] = "فارسی"
                }
                "TU" -> {
                    hashMapVoicesKeys["TU"] = "ترکی"
                }
                "HI" -> {
                    hashMapVoicesKeys["HI"] = "هندی"
                }
                "Other" -> {
                    hashMapVoicesKeys["Other"] = "سایر"
                }
                else -> {
                    // do nothing
                }
            }
        }

        bindViews(view)
        qualityBtn.callOnClick()

        val addWatch = viewModel.watchResponse
        // When the view model has no watch response, no list gets an adapter, but the tab buttons
        // still switch visibility.
        if (addWatch != null){
            addWatchResponse = addWatch

            setupQualityList()

            setupVoiceList(addWatch)

            setupSubtitleList(addWatch)
        }

        // Listeners are attached only after the lists are built, so a click always finds
        // initialised views.
        qualityBtn.setOnClickListener(this)
        soundBtn.setOnClickListener(this)
        subtitleBtn.setOnClickListener(this)
    }

    // handle the pressed Button to choose between subtitle, quality and Audio
    override fun onClick(view: View?) {
        // Exactly one list is visible after each known button. Focus moves to the pressed button
        // so it stays on the active tab.
        when (view?.id) {
            R.id.sounds_btn -> {
                voicesRecyclerView.visibility = View.VISIBLE
                qualitiesRecyclerView.visibility = View.GONE
                subtitlesRecyclerView.visibility = View.GONE
                soundBtn.requestFocus()
            }
            R.id.quality_btn -> {
                qualitiesRecyclerView.visibility = View.VISIBLE
                voicesRecyclerView.visibility = View.GONE
                subtitlesRecyclerView.visibility = View.GONE
                qualityBtn.requestFocus()
            }
            R.id.subtitles_btn -> {
                subtitlesRecyclerView.visibility = View.VISIBLE
                qualitiesRecyclerView.visibility = View.GONE
                voicesRecyclerView.visibility = View.GONE
                subtitleBtn.requestFocus()
            }
        }
    }

    // handle the selected Subtitle
    override fun onLanguageClick(
        position: Int,
        list: List<Subtitle>
    ) {
        super.onLanguageClick(position, list)
        val name = list[position].subtitleFileName
        // Choosing OFF only moves the selection flag; selectedSubtitlePath keeps whatever value it
        // already had.
        if (name == "OFF"){

            lastSubtitlesPosition = position
            clearSubtitleSelection(list)
            list[position].subtitleSelected = true
            subtitlesRecyclerView.adapter?.notifyDataSetChanged()
        }
        else {

            lastSubtitlesPosition = position
            // The chosen subtitle's url is stored in the view model.
            viewModel.selectedSubtitlePath = list[position].url

            clearSubtitleSelection(list)
            list[position].subtitleSelected = true
            subtitlesRecyclerView.adapter?.notifyDataSetChanged()
        }

        // Saved so setupSubtitleList can preselect this row the next time the dialog opens.
        if (lastSubtitlesPosition != -1) viewModel.selectedSubtitlePosition = lastSubtitlesPosition

        // A null file name is sent as an empty string.
        callBackSetting?.onNoticeReceived(position, list[position].subtitleFileName ?: "")

        // Every pick closes the dialog, and reopening rebuilds all lists from the view model.
        dismiss()
    }

    // handle the selected Quality
    override fun onVoiceClick(
        position: Int,
        list: List<QualityItem>
    ) {
        super.onVoiceClick(position, list)
        val name = list[position].title
        // An entry whose title equals this literal stores "Default" as the bandwidth and reports
        // "Default" instead of a bitrate.
        if (name == "خودکار"){

            lastQualitiesPosition = position
            viewModel.selectedBandwidth = "Default"
            clearQualitySelection(list)
            list[position].itemSelected = true
            qualitiesRecyclerView.adapter?.notifyDataSetChanged()
            if (lastQualitiesPosition != -1) viewModel.selectedQualityPosition = lastQualitiesPosition
            callBackSetting?.onErrorReceived(position, "Default")

        }else {

            lastQualitiesPosition = position

            clearQualitySelection(list)
            list.getOrNull(position)?.itemSelected = true
            qualitiesRecyclerView.adapter?.notifyDataSetChanged()

            if (lastQualitiesPosition != -1) viewModel.selectedQualityPosition = lastQualitiesPosition
            // The bitrate is read from viewModel.qualities at the same position, which lines up
            // because the adapter was built on that list. For example, position 1 sends the second
            // item's bitrate as text.
            callBackSetting?.onErrorReceived(position, viewModel.qualities[position].bitrate.toString())

        }
        dismiss()
    }

    // handle the selected Voice
    override fun onVoiceSelected(
        position: Int,
        list: List<VoiceItem>
    ) {
        super.onVoiceSelected(position, list)
        lastVoicesPosition = position
        // The language is stored before the flags change, and the same value is passed to
        // onMessageShown below.
        viewModel.selectedVoiceLanguage = list[position].language
        clearVoiceSelection(list)
        list.getOrNull(position)?.itemSelected = true
        voicesRecyclerView.adapter?.notifyDataSetChanged()

        if (lastVoicesPosition != -1) viewModel.selectedVoicePosition = lastVoicesPosition

        callBackSetting?.onMessageShown(position, list[position].language)
        dismiss()
    }

    // Runs each time the dialog starts, once its window exists, so the size is recomputed from the
    // current display.
    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        val size = Point()
        val display: Display? = window?.windowManager?.defaultDisplay
        display?.getSize(size)
        val width: Int = size.x
        val height: Int = size.y
        // For a 1920 × 1080 display the window becomes 960 × 756 (1080 × 0.7 = 756), centred by
        // the next line.
        window?.setLayout((width * 0.5).roundToInt(), (height * 0.7).roundToInt())
        window?.setGravity(Gravity.CENTER)
    }
}
