/*
 * Plays an HLS stream, whose address comes from the "live_url" intent extra, in an ExoPlayer shown
 * in the layout's player view. initializePlayer builds the track selector and player and registers
 * the activity as a listener, so player callbacks drive the rest of the flow. The first READY
 * state reads the video tracks' widths and bitrates into a quality list for the settings dialog,
 * and a player error re-prepares with the looping source. selectQuality caps the video bitrate
 * through the shared trackSelector. onCreate builds the first player, and onStart builds a new one
 * only after onStop has released it and set it to null.
 */
package ir.fensadex.ui.main.live.livePlayer

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.LoopingMediaSource
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import app.binding.LivePlayerBinding
import ir.fensadex.R
import ir.fensadex.ui.exopalyer.PlaybackEventListener
import ir.fensadex.ui.exopalyer.PlayerMessageListener
import ir.fensadex.ui.main.live.LiveViewModel
import app.player.options.QualityItem
import app.fragment.QualitySettingsFragment

class LivePlayerActivity : LivePlayerBaseActivity(), View.OnClickListener, Player.Listener, PlayerMessageListener, PlaybackEventListener {
    private var player: ExoPlayer? = null
    private var loopingSource: LoopingMediaSource? = null
    private var mp4VideoUri: Uri? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var imgSetting: ImageView? = null
    private lateinit var imgViewBack: ImageView
    private var _binding: LivePlayerBinding? = null
    /**
     * Throws if read before onCreate inflates the layout, because _binding starts as null.
     */
    private val binding get() = _binding!!
    private val viewModel: LiveViewModel by viewModels()
    /**
     * A single dialog instance is created with the activity and reused every time the settings
     * button is tapped.
     */
    private val settingsDialog = QualitySettingsFragment()
    /**
     * Set on the first READY state and never cleared here, so the quality list is built once per
     * activity instance, even when onStart later recreates the player.
     */
    private var isQualityHandled = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = LivePlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        imgViewBack = findViewById(ir.fensadex.R.id.img_view_back)
        imgSetting = findViewById(R.id.img_setting)

        imgViewBack.setOnClickListener(this)
        imgSetting?.setOnClickListener(this)


        // The URI is read once here, and initializePlayer reuses it whenever onStart rebuilds the
        // player.
        mp4VideoUri = Uri.parse(intent.getStringExtra("live_url"))
        initializePlayer()

    }


    private fun initializePlayer() {
        val bandwidthMeter = DefaultBandwidthMeter.Builder(this).build()
        val adaptiveTrackSelectionFactory = AdaptiveTrackSelection.Factory()
        // Kept in a field so that selectQuality can change the selector's parameters on the live
        // player later.
        trackSelector = DefaultTrackSelector(this, adaptiveTrackSelectionFactory)

        player = ExoPlayer.Builder(this)
            .setTrackSelector(trackSelector!!)
            .build().also { exoPlayer ->
                exoPlayer.addListener(this)
            }
        binding.livePlayer.player = player
        val dataSourceFactory =
            DefaultDataSourceFactory(
                this,
                Util.getUserAgent(this, "exoplayer2example"),
                bandwidthMeter
            )
        // With no URI, the player is created but given no source, so it never prepares or plays.
        mp4VideoUri?.let {
            val videoSource = HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(it))

            // The looping wrapper is held only for onPlayerError; normal playback uses the plain
            // HLS source set below.
            loopingSource = LoopingMediaSource(videoSource)

            player?.setMediaSource(videoSource)
            player?.prepare()
            player?.playWhenReady = true
        }

    }

    private fun selectQuality(quality: String) {
        trackSelector?.let { selector ->
            val parameters = selector.buildUponParameters()
            if (parameters != null) {
                // "Default" removes the cap. Any other string must parse as an integer bitrate,
                // for example "800000" limits video tracks to 800000 bps, and a non-numeric string
                // makes toInt throw NumberFormatException.
                if (quality == "Default") {
                    parameters.setMaxVideoBitrate(Int.MAX_VALUE) // Default behavior
                } else {
                    parameters.setMaxVideoBitrate(quality.toInt())
                }
                parameters.build()?.let { trackSelector?.setParameters(it) }
            }
        }
    }


    /**
     * The index is ignored; only the bandwidth string is passed on as the quality to select.
     */
    override fun onErrorReceived(index: Int, bandwidth: String) {
        selectQuality(bandwidth)
    }

    /**
     * Swaps in the looping source, prepares the player again and resumes.
     */
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)

        // ~~~~~~ Looped Media Source ~~~~~~~~~~
        if (null != loopingSource) {

            // Set the looping source on the player.
            player?.setMediaSource(loopingSource!!)
            player?.prepare()

        }
        player?.playWhenReady = true

    }

    override fun onMessageShown(index: Int, language: String) {

    }

    override fun onNoticeReceived(index: Int, message: String) {

    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        val qualityList = mutableListOf<QualityItem>()
        // Example: video tracks 1280 wide at 2000000 bps and 640 wide at 800000 bps, plus the
        // automatic item at Int.MAX_VALUE, sort by bitrate to "640 P", "1280 P", then the
        // automatic item. So the sort, not the insert at index 0, decides its place, which is
        // last.
        if (playbackState == Player.STATE_READY && !isQualityHandled) {
            isQualityHandled = true

            player?.let { player ->
                val groups = player.currentTracks.groups

                // بررسی گروه‌های مربوط به ویدئو
                for (group in groups) {
                    if (group.mediaTrackGroup.type == C.TRACK_TYPE_VIDEO) {
                        for (i in 0 until group.length) {
                            val format = group.getMediaTrackGroup().getFormat(i)
                            // The label is built from the format's width, not its height.
                            val quality = "${format.width}"
                            val bitrate = format.bitrate
                            qualityList.add(
                                QualityItem(
                                    quality = format.width,
                                    title = "$quality P",
                                    bitrate
                                )
                            )
                        }
                    }
                }
                qualityList.add(0, QualityItem(0, "خودکار", Int.MAX_VALUE, true))

                settingsDialog.setQualities(qualityList.sortedBy { it.bitrate })
            }

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ir.fensadex.R.id.img_view_back -> {
                finish()
            }

            R.id.img_setting -> {
                val fragmentTransaction: FragmentTransaction =
                    supportFragmentManager.beginTransaction()
                // Any earlier dialog with the "dialog" tag is removed in a back-stack transaction
                // before the same fragment is shown again under that tag.
                val prev: Fragment? = supportFragmentManager.findFragmentByTag("dialog")
                if (prev != null) {
                    fragmentTransaction.remove(prev)
                }
                fragmentTransaction.addToBackStack(null).commit()
                settingsDialog.show(supportFragmentManager, "dialog")
            }
        }
    }

    public override fun onStart() {
        super<LivePlayerBaseActivity>.onStart()
        if (player == null) {
            initializePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        // The view is detached before release so it never holds a released player; the player is
        // recreated in onStart when the activity becomes visible again.
        binding.livePlayer.player = null
        // Releasing frees the decoder and network resources while the activity is hidden.
        player?.release()
        player = null
    }
}
