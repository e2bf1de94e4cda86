/*
 * Shows a list of quality items, lets the user pick one, and reports the pick to the host activity
 * before dismissing. The caller fills the list through setQualities. Then the view is bound, the
 * adapter is built over that list, and any earlier pick is restored from the activity-scoped
 * LiveViewModel. On a pick, every item is unselected, the chosen one is marked, its position is
 * saved to the view model, and a value is sent through PlayerMessageListener.onErrorReceived.
 */
package app.fragment

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.player.options.QualityItem
import app.player.lists.VoiceAdapter
import app.player.lists.VoiceHolder
import app.util.GridSpacingDecoration
import ir.fensadex.R
import ir.fensadex.ui.exopalyer.PlayerMessageListener
import ir.fensadex.ui.main.live.LiveViewModel
import kotlin.math.roundToInt

class QualitySettingsFragment : HiltFragment(), View.OnClickListener, VoiceHolder.OnVoiceClickListener {
    private val qualities: ArrayList<QualityItem> = arrayListOf()
    private lateinit var qualitiesRecyclerView: RecyclerView
    private lateinit var qualityBtn: Button
    /**
     * Stays -1 until an item is clicked; after that it holds that item's index.
     */
    private var lastQualitiesPosition = -1

    private lateinit var callBackSetting: PlayerMessageListener
    private lateinit var qualitiesAdapter: VoiceAdapter
    /**
     * Scoped to the activity, so the saved position outlives this fragment and is restored by the
     * next one shown.
     */
    private val viewModel by viewModels<LiveViewModel>({ requireActivity() })



    private fun bindViews(view: View) {
        qualitiesRecyclerView = view.findViewById(R.id.recycler_view_qualities)
        qualityBtn = view.findViewById(R.id.quality_btn)
        qualityBtn.requestFocus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // callBackSetting is assigned only when the activity is a PlayerMessageListener.
        if (activity is PlayerMessageListener) {
            callBackSetting = activity as PlayerMessageListener
        }
    }

    private fun setupQualitiesList() {
        val layoutManager = LinearLayoutManager(activity)

        qualitiesRecyclerView.layoutManager = layoutManager
        qualitiesRecyclerView.setHasFixedSize(true)
        qualitiesRecyclerView.addItemDecoration(GridSpacingDecoration(10, 20))
        qualitiesAdapter = VoiceAdapter(qualities, this)

        // Stable ids are switched on before the adapter is attached, since RecyclerView rejects
        // this change once the adapter has observers.
        if (!qualitiesAdapter.hasStableIds()) qualitiesAdapter.setHasStableIds(true)

        qualitiesRecyclerView.adapter = qualitiesAdapter
        // The saved index must fall within qualities, so the list must be filled with the same
        // items before the view is created.
        if (viewModel.lastQualityPosition >= 0) {
            val lastPosition = viewModel.lastQualityPosition
            clearQualitySelection(qualities)
            qualities[lastPosition].itemSelected = true
            qualitiesRecyclerView.adapter?.notifyDataSetChanged()
        }
    }

    private fun clearQualitySelection(qualities: List<QualityItem>) {
        for (i in qualities.indices) qualities[i].itemSelected = false
    }

    /**
     * Each call appends to the items already held, so a second call keeps the earlier ones.
     */
    fun setQualities(qualities: List<QualityItem>) {
        this.qualities.addAll(qualities)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.live_player_custom_setting, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return rootView
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.quality_btn -> {
                qualitiesRecyclerView.visibility = View.VISIBLE
                qualityBtn.requestFocus()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val size = Point()
        window?.windowManager?.defaultDisplay?.getSize(size)
        val width = size.x
        val height = size.y
        // Sizes the window to half the display width and 70 percent of its height; for example,
        // 1920 by 1080 gives 960 by 756.
        window?.setLayout((width * .5).roundToInt(), (height * .7).roundToInt())
        window?.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are bound first because the calls below use these lateinit fields.
        bindViews(view)
        qualityBtn.callOnClick()
        setupQualitiesList()
        qualityBtn.setOnClickListener(this)
    }

    /**
     * Requires the host activity to implement PlayerMessageListener, since callBackSetting is
     * assigned nowhere else.
     */
    override fun onVoiceClick(qualitiesPosition: Int, qualities: List<QualityItem>) {
        super.onVoiceClick(qualitiesPosition, qualities)
        val isAutoSelect = qualities[qualitiesPosition].title == "خودکار"

        lastQualitiesPosition = qualitiesPosition

        clearQualitySelection(qualities)
        qualities[qualitiesPosition].itemSelected = true
        qualitiesRecyclerView.adapter?.notifyDataSetChanged()

        if (lastQualitiesPosition != -1) viewModel.lastQualityPosition = lastQualitiesPosition
        // The auto entry sends "Default"; any other entry sends its bitrate as text, so a bitrate
        // of 720000 gives "720000".
        if (isAutoSelect) callBackSetting.onErrorReceived(qualitiesPosition, "Default")
        else callBackSetting.onErrorReceived(qualitiesPosition, "${qualities[qualitiesPosition].bitrate}")

        dismiss()
    }

}
