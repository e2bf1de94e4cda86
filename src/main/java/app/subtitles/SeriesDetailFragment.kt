/*
 * Shows a full-screen dialog with a horizontal list of seasons and the episodes of the chosen
 * season, taken from the media detail held by the activity-scoped ExoPlayerViewModel. When the
 * view is created it builds the season list with the first season selected, then that season's
 * episodes. A season click rebuilds the episode adapter for that season and moves the selection
 * flag. An episode click either shows a toast for an upcoming episode, or notifies the host
 * PlaybackEventListener, closes the dialog and restarts PlayerActivity with that episode's id.
 */
package app.subtitles

import android.content.Intent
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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlayerCustomSeriesBinding
import app.model2.Episode
import app.model2.Seasons
import app.model2.WatchDetailResponse
import app.player.lists.EpisodeAdapter
import app.player.lists.EpisodeHolder
import app.player.lists.SeasonAdapter
import app.player.lists.SeasonHolder
import app.util.AppUtils
import app.util.GridSpacingDecoration
import ir.fensadex.ui.exopalyer.PlaybackEventListener
import ir.fensadex.ui.exopalyer.ExoPlayerViewModel
import ir.fensadex.ui.exopalyer.PlayerActivity

class SeriesDetailFragment : DialogFragment(),
    SeasonHolder.OnSeasonClickListener, EpisodeHolder.OnEpisodeClickListener {

    private lateinit var episodesAdapter: EpisodeAdapter
    /**
     * Replaced by setupEpisodes with the chosen season's episodes; onEpisodeClick reads from it by
     * position.
     */
    private var mEpisodesList: MutableList<Episode> = ArrayList()

    /**
     * A new list, but its Seasons objects are those of the view model's response, so changing
     * their selected flags also changes the response.
     */
    private var mSeasonsList: MutableList<Seasons> = ArrayList()
    private lateinit var seasonAdapter: SeasonAdapter

    private var _binding: PlayerCustomSeriesBinding? = null
    /**
     * Only valid from onCreateView onward; reading it while _binding is null throws.
     */
    private val binding get() = _binding!!

    /**
     * Set only when the host activity implements PlaybackEventListener; closing the dialog or
     * picking an episode reads it, so any other host makes those paths throw.
     */
    private lateinit var callBackSetting: PlaybackEventListener
    private var lastSecond = 0

    /**
     * Scoped to the activity, so this dialog reads the same mediaDetail that the player activity
     * holds.
     */
    private val viewModel: ExoPlayerViewModel by viewModels({ requireActivity() })
    /**
     * Assigned only when mediaDetail is non-null; onSeasonClick reads it.
     */
    private lateinit var seriesDetailResponse: WatchDetailResponse

    /**
     * Captures the host activity as the playback listener if it implements the interface.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val context = activity
        if (context is PlaybackEventListener)
            callBackSetting = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PlayerCustomSeriesBinding.inflate(inflater, container, false)
        // Clears the dialog window's default background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no mediaDetail, neither list gets an adapter and seriesDetailResponse stays
        // unassigned.
        viewModel.mediaDetail?.let { detailResponse ->
            setupSeasons(detailResponse)
            // Starts on the first season's episodes, which matches the selection set in
            // setupSeasons.
            setupEpisodes(detailResponse, 0)
            seriesDetailResponse = detailResponse
        }

        binding.returnButton.setOnClickListener { view ->
            onCloseClicked(view)
        }
    }

    private fun setupSeasons(detailResponse: WatchDetailResponse) {
        detailResponse.seasons?.let { seasons ->
            mSeasonsList = seasons.toMutableList()
            // Clears flags left on the shared Seasons objects, for example by an earlier showing
            // of this dialog.
            for (i in mSeasonsList.indices) {
                mSeasonsList[i].selected = false
            }
        }

        // Arrows are shown only for more than three seasons: four seasons show them, three leave
        // them as the layout defines.
        val isArrowEnable = mSeasonsList.size > 3
        if (isArrowEnable) {
            binding.seasonBackwardImage.visibility = View.VISIBLE
            binding.seasonForwardImage.visibility = View.VISIBLE
        }
        // getOrNull leaves an empty season list without any selection instead of throwing.
        mSeasonsList.getOrNull(0)?.selected = true

        val layoutManager = LinearLayoutManager(
            activity,
            RecyclerView.HORIZONTAL, false
        )
        binding.seasonsList.layoutManager = layoutManager
        binding.seasonsList.setHasFixedSize(true)
        // The callback gets an index and, when arrows are in use, enables or disables them. With 5
        // seasons, index 0 disables backward, index 4 disables forward, and index 2 enables both.
        seasonAdapter = SeasonAdapter(mSeasonsList, this, {
            if (isArrowEnable) {
                when (it) {
                    0 -> {
                        binding.seasonBackwardImage.isEnabled = false
                    }

                    mSeasonsList.size - 1 -> {
                        binding.seasonForwardImage.isEnabled = false
                    }

                    else -> {
                        binding.seasonBackwardImage.isEnabled = true
                        binding.seasonForwardImage.isEnabled = true
                    }
                }
            }
        })
        // Stable ids have to be set before the adapter is attached, because RecyclerView refuses
        // the change once the adapter has observers.
        if (!seasonAdapter.hasStableIds()) {
            seasonAdapter.setHasStableIds(true)
        }
        binding.seasonsList.adapter = seasonAdapter
        binding.seasonsList.requestFocus()
        binding.seasonsList.scrollToPosition(0)
    }

    private fun setupEpisodes(detailResponse: WatchDetailResponse, position: Int) {
        // If the position is out of range or the season has no episodes, mEpisodesList keeps its
        // previous contents.
        detailResponse.seasons?.getOrNull(position)?.episodes?.let {
            // A cast, not a copy, so the adapter works on the model's own episode list.
            mEpisodesList = it as MutableList<Episode>
        }

        binding.episodesList.setHasFixedSize(true)
        binding.episodesList.addItemDecoration(
            GridSpacingDecoration(
                0,
                10
            )
        )

        // A new adapter is built on every call; context!! requires the fragment to be attached.
        episodesAdapter = EpisodeAdapter(context!!, mEpisodesList, this)
        if (!episodesAdapter.hasStableIds()) {
            episodesAdapter.setHasStableIds(true)
        }
        binding.episodesList.adapter = episodesAdapter

    }

    /**
     * The listener is told that playback ended before the dialog is dismissed.
     */
    private fun onCloseClicked(view: View) {
        callBackSetting.onPlaybackEnded()
        dismiss()
    }

    private fun resetSeasonSelection(list: List<Seasons>) {
        for (i in list.indices) {
            list[i].selected = false
        }
    }

    /**
     * Acts only if the response has a season at this index. It clears and sets the flags on the
     * adapter's list, then redraws every item, because both the old and the new selection changed.
     */
    override fun onSeasonClick(position: Int, seasonList: List<Seasons>) {
        if (seriesDetailResponse.seasons?.getOrNull(position) != null) {
            setupEpisodes(seriesDetailResponse, position)
            resetSeasonSelection(seasonList)
            seasonList[position].selected = true
            seasonAdapter.notifyDataSetChanged()
            binding.seasonsList.smoothScrollToPosition(position)
        }
    }

    /**
     * An episode with isUpcoming == 1 only shows a toast and keeps the dialog open. Any other
     * episode ends the current playback and opens PlayerActivity with the id converted to Int; no
     * activity is started if the id is null.
     */
    override fun onEpisodeClick(position: Int, episodeList: List<Episode>) {
        if (mEpisodesList[position].isUpcoming == 1) {
            AppUtils.showToast(
                requireActivity(),
                getString(ir.fensadex.R.string.is_up_coming)
            )
            return
        }

        callBackSetting.onPlaybackEnded()
        dismiss()
        mEpisodesList.getOrNull(position)?.id?.toInt()?.let {
            PlayerActivity.start(
                requireContext(),
                it,
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        }
    }

    /**
     * Sizes the dialog window to the display's full width and height and centers it, once the
     * dialog exists.
     */
    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        val window: Window? = dialog?.window
        val size = Point()
        val display: Display? = window?.windowManager?.defaultDisplay
        display?.getSize(size)
        val width: Int = size.x
        val height: Int = size.y
        window?.setLayout(width , height)
        window?.setGravity(Gravity.CENTER)
    }

}
