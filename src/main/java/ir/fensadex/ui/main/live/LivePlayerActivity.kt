/*
 * Plays a live HLS stream whose address arrives as the "live_url" intent extra, with a back button
 * that finishes the activity. onCreate builds the player, onStop releases it and clears the field,
 * and onStart rebuilds it only when that field is null, so each visible period has one player. As
 * the player's listener, the activity re-prepares from the stored looping source after a playback
 * error.
 */
package ir.fensadex.ui.main.live

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

import ir.fensadex.R

import databinding.LivePlayerBinding

class LivePlayerActivity : FragmentActivity(), View.OnClickListener, Player.Listener {
    private lateinit var imgViewBack: ImageView
    /**
     * Set in onCreate before any other use, because binding throws if read while this is still
     * null.
     */
    private var _binding: LivePlayerBinding? = null
    private val binding get() = _binding!!
    private var player: ExoPlayer? = null
    private var mp4VideoUri: Uri? = null
    /**
     * Looping wrapper around the HLS source, kept so onPlayerError can re-prepare playback; it
     * stays null until a URI has been loaded.
     */
    private var loopingSource: LoopingMediaSource? = null

    /**
     * Must run after onCreate has set _binding and mp4VideoUri, because it attaches the new player
     * to binding.playerView.
     */
    private fun initializePlayer() {
        val bandwidthMeter: DefaultBandwidthMeter = DefaultBandwidthMeter.Builder(this).build()
        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(this, trackSelectionFactory)
        player = ExoPlayer.Builder(this).setTrackSelector(trackSelector).build()
        player?.addListener(this)
        binding.playerView.setPlayer(player)
        val dataSourceFactory = DefaultDataSourceFactory(
            this,
            Util.getUserAgent(this, "exoplayer2example"),
            bandwidthMeter
        )

        // With no URI, the player is created and attached but never prepared, so nothing plays.
        mp4VideoUri?.let {
            val mediaSource = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(it))
            loopingSource = LoopingMediaSource(mediaSource)
            player?.prepare(mediaSource)
            player?.setPlayWhenReady(true)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        // Restart playback from the looping source after an error
        loopingSource?.let {
            player?.prepare(it)
        }
        player?.setPlayWhenReady(true)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_view_back -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = LivePlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        imgViewBack = findViewById(R.id.img_view_back)
        imgViewBack.setOnClickListener(this)
        mp4VideoUri = Uri.parse(intent.getStringExtra("live_url"))
        initializePlayer()
    }

    override fun onStart() {
        super.onStart()
        // On the first start, onCreate has already built the player; after onStop the field is
        // null, so a fresh player is built here.
        if (player == null) {
            initializePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        // Detach the view before release so it never holds a released player.
        binding.playerView.setPlayer(null)
        player?.release()
        player = null
    }


}
