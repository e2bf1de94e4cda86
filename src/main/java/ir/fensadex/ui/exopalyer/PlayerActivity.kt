/*
 * Builds one ExoPlayer in onCreate. A trailer intent plays its path at once, while a title first
 * launches its collectors and then its server requests. The title's stream starts from
 * handleOfflineResponse or, behind a pre-roll ad, from refreshScreenData. The first STATE_READY
 * outside the ad runs the one-time setup: track lists, titration and end events, subtitle style
 * and progress reports. The settings dialogs call back through the listener overrides to cap the
 * bitrate, prefer an audio language, swap the subtitle or change the speed. The position is sent
 * on pause and at the dispatcher's end signal, and onDestroy releases the player.
 */
package ir.fensadex.ui.exopalyer

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.PlayerView
import androidx.media3.ui.SubtitleView
import app.binding.ActivityPlayerBinding
import app.model2.AddWatchResponse
import app.model2.AuthUserResponse
import app.model2.Episode
import app.model2.GetAdResponse
import app.model2.Operator
import app.model2.SubtitlesResponse
import app.player.options.QualityItem
import app.player.options.VoiceItem
import app.subtitles.PlayerSettingsFragment
import app.subtitles.SeriesDetailFragment
import app.subtitles.SpeedDialogFragment
import app.subtitles.SpeedSelectListener
import app.subtitles.SubtitleSettingsFragment
import app.subtitles.VideoActionsDialogFragment
import app.util.AppUtils
import app.util.TypefaceUtils
import ir.fensadex.R
import ir.fensadex.common.ErrorViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import player.events.PlayerEventCallback
import player.events.PlayerEventDispatcher
import player.events.PlayerEventType
import player.events.PlayerPositionEventModel

/**
 * The player: plays the stream the server hands out for a movie or an episode (or a trailer path
 * as it is), from the last second watched, reports the progress back, and opens the quality,
 * speed, subtitle, episode and suggestion dialogs. The collectors that fill its state are the
 * functions in the files beside it.
 */
class PlayerActivity : PlayerActivityBase(), Player.Listener, PlayerEventCallback,
    PlayerMessageListener, PlaybackEventListener, SpeedSelectListener {

    /**
     * The launch helpers fill the extras that onCreate reads: TRAILER_PATH wins over MOVIE_ID, and
     * a missing LAST_SECOND reads as 0.
     */
    companion object {
        private const val MOVIE_ID = "MOVIE_ID"
        private const val LAST_SECOND = "LAST_SECOND"
        private const val TRAILER_PATH = "TRAILER_PATH"

        // Seconds the next-episode panel counts down before the next episode starts.
        private const val NEXT_EPISODE_COUNTDOWN = 10

        /**
         * lastSecond is in seconds; onCreate sends it with addWatch and later seeks to lastSecond
         * × 1000 ms, so 90 becomes 90000 ms.
         */
        fun launchMovie(movieId: Int, context: Context, lastSecond: Int = 0) {
            val intent = Intent(context, PlayerActivity::class.java)
            intent.putExtra(MOVIE_ID, movieId)
            intent.putExtra(LAST_SECOND, lastSecond)
            context.startActivity(intent)
        }

        fun launchEpisode(context: Context, id: Int) {
            launchMovie(id, context)
        }

        fun launchTrailer(path: String, context: Context) {
            val intent = Intent(context, PlayerActivity::class.java)
            intent.putExtra(TRAILER_PATH, path)
            context.startActivity(intent)
        }

        /**
         * A null id leaves MOVIE_ID out, so onCreate reads movieId 0; flags go onto the intent as
         * given, as the next-episode button does with FLAG_ACTIVITY_CLEAR_TOP.
         */
        fun start(context: Context, id: Int?, flags: Int) {
            val intent = Intent(context, PlayerActivity::class.java)
            id?.let { intent.putExtra(MOVIE_ID, it) }
            intent.addFlags(flags)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityPlayerBinding
    val viewModel: ExoPlayerViewModel by viewModels()
    /**
     * Null after onDestroy; every use goes through ?., so callbacks that arrive after release do
     * nothing.
     */
    private var player: ExoPlayer? = null
    private var movieId = 0
    private var isTrailer = false
    /**
     * Turns true once, on the first STATE_READY outside the pre-roll ad; it gates the one-time
     * setup, the buffering reports and the watch saves.
     */
    private var isPlayerReady = false
    /**
     * Once set it is never cleared, so onMovieEnded starts at most one countdown per activity.
     */
    private var countDownJob: Job? = null

    var userInfoResponse: AuthUserResponse? = null
    var subtitlesResponse: SubtitlesResponse? = null
    var adResponse: GetAdResponse? = null
    var addWatchResponse: AddWatchResponse? = null
    /**
     * True from an ad response until the player reaches the title item at index 1; while it is
     * true, STATE_READY skips the title setup.
     */
    var isShowPreAd = false
    var advertisePath = ""
    var adsUrl = ""
    var m3u8Path = ""
    var defaultM3u8 = ""
    var videoUri: Uri? = null
    var subtitlePath: String? = null
    var isSeries = false
    var lastSecond = 0
    /**
     * The last position noted, in whole seconds rounded down: 12999 ms gives 12.
     */
    var currentSecond = 0
    /**
     * Seconds between progress reports; a value of 0 or less turns them off in
     * startProgressReports.
     */
    var intervalSecond = 0
    var movieLength = 0
    /**
     * Positions in milliseconds, passed unchanged to seekTo and to the event dispatcher.
     */
    var startTitration = 0L
    var endTitration = 0L
    var endMovie = 0L
    var playedMovieId = ""

    lateinit var settingImageView: View
    lateinit var listSeriesImageView: View
    private lateinit var suggestionsImageView: View
    lateinit var textView: TextView
    var tvPlayerTitle: TextView? = null

    override fun provideViewModel(): ErrorViewModel = viewModel

    fun getViewModelOf() = viewModel

    fun getNextEpisodeTxt(): TextView? = binding.nextEpisodeButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        textView = binding.titleText
        // These views live inside the player's controller layout, so they are looked up in
        // videoView rather than taken from binding.
        tvPlayerTitle = binding.videoView.findViewById(R.id.tv_player_title)
        settingImageView = binding.videoView.findViewById(R.id.img_setting)
        listSeriesImageView = binding.videoView.findViewById(R.id.img_series_list)
        suggestionsImageView = binding.videoView.findViewById(R.id.img_suggestions)
        // The track lists exist only once the watch response has arrived.
        settingImageView.isEnabled = false
        bindClickListeners()

        // Built before the intent is read, so both branches have a player; the activity itself
        // listens for state changes and media item transitions.
        player = ExoPlayer.Builder(this).build().also {
            it.addListener(this)
            binding.videoView.player = it
        }

        val trailer = intent.getStringExtra(TRAILER_PATH)
        if (trailer != null) {
            // A trailer plays as it is, with no watch record on the server.
            isTrailer = true
            videoUri = Uri.parse(trailer)
            preparePlayer(0)
            return
        }
        movieId = intent.getIntExtra(MOVIE_ID, 0)
        lastSecond = intent.getIntExtra(LAST_SECOND, 0)
        playedMovieId = movieId.toString()

        // The view model's flows keep no value for late collectors, so they subscribe first.
        lifecycleScope.launch { collectStateFlow() }
        lifecycleScope.launch { collectUserInfo() }
        lifecycleScope.launch { collectAdUpdates() }
        lifecycleScope.launch { probeWatchUpdates() }
        lifecycleScope.launch { collectPlayerState(this@PlayerActivity) }
        lifecycleScope.launch { collectSecondaryState(this@PlayerActivity) }
        lifecycleScope.launch { viewModel.watchDetail.collectLatest { updateSeriesList(this@PlayerActivity, it) } }
        lifecycleScope.launch { viewModel.similarMovies.collectLatest { handleListNotEmpty(this@PlayerActivity, it) } }

        viewModel.addWatch(playedMovieId, lastSecond.toString())
        viewModel.getMediaWatchDetail(playedMovieId)
        viewModel.getSubtitles()
        viewModel.getSimilarMovie(movieId)
        requestUserInfo()
    }

    private fun bindClickListeners() {
        settingImageView.setOnClickListener {
            PlayerSettingsFragment().show(supportFragmentManager, "settings")
        }
        listSeriesImageView.setOnClickListener {
            SeriesDetailFragment().show(supportFragmentManager, "series")
        }
        suggestionsImageView.setOnClickListener {
            VideoActionsDialogFragment().show(supportFragmentManager, "suggestions")
        }
        binding.videoView.findViewById<View>(R.id.img_speed).setOnClickListener {
            // The dialog receives the saved position so it can mark the current speed;
            // onSpeedSelected writes the new one back.
            SpeedDialogFragment().apply { setSelectedSpeedPosition(viewModel.currentSpeedPosition) }
                .show(supportFragmentManager, "speed")
        }
        binding.videoView.findViewById<View>(R.id.img_subtitle).setOnClickListener {
            val userInfo = userInfoResponse
            val subtitles = subtitlesResponse
            if (userInfo != null && subtitles != null) {
                SubtitleSettingsFragment().apply { setResponses(userInfo, subtitles) }
                    .show(supportFragmentManager, "subtitle")
            }
        }
        binding.skipTitrationButton.setOnClickListener {
            // Seeks to endTitration, in milliseconds, and hides the button at once instead of
            // waiting for the EndTitration event.
            player?.seekTo(endTitration)
            binding.skipTitrationButton.visibility = View.GONE
        }
        binding.nextEpisodeButton.setOnClickListener {
            // Cancels the countdown before starting the next episode by hand; if there is no next
            // episode, nothing opens.
            countDownJob?.cancel()
            nextEpisode()?.let { start(this, it.id, Intent.FLAG_ACTIVITY_CLEAR_TOP) }
        }
        binding.closeNextEpisodeIcon.setOnClickListener {
            // Cancelling leaves countDownJob set, so the panel does not come back for this
            // activity.
            countDownJob?.cancel()
            showNextEpisodePanel(false)
        }
        // The title and description show together with the controls.
        binding.videoView.setControllerVisibilityListener(PlayerView.ControllerVisibilityListener { visibility ->
            binding.titleText.visibility = visibility
            binding.descriptionText.visibility = visibility
        })
    }

    /**
     * Rebuilt on each call from videoUri and subtitlePath, so a change to either takes effect on
     * the next preparePlayer or refreshScreenData.
     */
    private fun contentItem(): MediaItem {
        val builder = MediaItem.Builder().setUri(videoUri)
        subtitlePath?.let {
            // A side-loaded SubRip file marked as the default selection, so it shows without the
            // user picking it.
            builder.setSubtitleConfigurations(
                listOf(
                    MediaItem.SubtitleConfiguration.Builder(Uri.parse(it))
                        .setMimeType(MimeTypes.APPLICATION_SUBRIP)
                        .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                        .build()
                )
            )
        }
        return builder.build()
    }

    /**
     * Replaces the whole playlist, dropping any ad item, and starts at positionMs; playWhenReady
     * begins playback as soon as the player can.
     */
    private fun preparePlayer(positionMs: Long) {
        player?.setMediaItem(contentItem(), positionMs)
        player?.prepare()
        player?.playWhenReady = true
    }

    /** The watch response carries the stream: playback starts at the last second watched. */
    fun handleOfflineResponse(response: AddWatchResponse) {
        // With subtitles disabled for the title, playback starts without one (the "OFF" row).
        if (response.subtitleDisabled == 1) subtitlePath = null
        preparePlayer(lastSecond * 1000L)
    }

    /** A pre-roll ad plays before the title; its label shows until the title begins. */
    fun refreshScreenData() {
        if (isShowPreAd && advertisePath.isNotEmpty()) {
            binding.advertisementText.visibility = View.VISIBLE
            // Two items, the ad at index 0 and the title at index 1, starting at item 0, position
            // 0; onMediaItemTransition seeks into the title once index 1 is reached.
            player?.setMediaItems(listOf(MediaItem.fromUri(advertisePath), contentItem()), 0, 0)
            player?.prepare()
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // Fires on every transition, but only the move to index 1 while the ad flag is set does
        // anything.
        if (isShowPreAd && player?.currentMediaItemIndex == 1) {
            isShowPreAd = false
            binding.advertisementText.visibility = View.GONE
            // The title item starts at 0 in the playlist, so the resume point is applied here.
            player?.seekTo(lastSecond * 1000L)
        }
    }

    fun updateLogoVisibility(isShowLogo: Int) {
        binding.logoImage.visibility = if (isShowLogo == 1) View.VISIBLE else View.GONE
    }

    fun showOperatorMessageAction(operator: Operator?) {
        val message = operator?.message
        binding.operatorMessageText.text = message
        binding.operatorLayout.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun showSuggestionsAction() {
        suggestionsImageView.visibility = View.VISIBLE
    }

    fun showNextEpisodePanel(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.nextEpisodeButton.visibility = visibility
        binding.closeNextEpisodeIcon.visibility = visibility
        if (show) binding.nextEpisodeButton.requestFocus()
    }

    fun requestUserInfo() {
        viewModel.getUserInfo()
    }

    fun onSubtitleReady() {
        AppUtils.showToast(this, getString(R.string.update_subtitle_success))
    }

    /**
     * Applies the user's subtitle settings: the size index (small, medium, large) scales the
     * default text size by a half, one and one and a half, the style index picks the colours of
     * the server's style list, and the font is the one saved in the view model.
     */
    fun reloadSubtitles() {
        // Nothing is applied until the user info holds a subtitle config.
        val config = userInfoResponse?.configSubtitle ?: return
        val subtitleView = binding.videoView.subtitleView ?: return
        config.size?.toIntOrNull()?.let {
            // The factor is 0.5 + 0.5 × index with no upper limit, so 3 gives 2.0; a size that is
            // not a number leaves the text size as it was.
            subtitleView.setFractionalTextSize(SubtitleView.DEFAULT_TEXT_SIZE_FRACTION * (0.5f + 0.5f * it))
        }
        // A style index that is not a number or is out of range returns here, after the size has
        // already been applied.
        val style = config.style?.toIntOrNull()?.let { subtitlesResponse?.subtitleStyle?.getOrNull(it) } ?: return
        val font = AppUtils.getFontNames().getOrElse(viewModel.defaultFont) { "vazir" }
        subtitleView.setStyle(
            CaptionStyleCompat(
                rgbaColor(style.color), rgbaColor(style.backgroundColor), Color.TRANSPARENT,
                CaptionStyleCompat.EDGE_TYPE_OUTLINE, rgbaColor(style.border), TypefaceUtils.loadTypeface(this, font)
            )
        )
    }

    // The server writes colours as "(r, g, b, opacity)", the opacity a fraction of one.
    private fun rgbaColor(value: String?): Int {
        val parts = value?.removeSurrounding("(", ")")?.split(",")?.map { it.trim() }
        if (parts == null || parts.size < 4) return Color.TRANSPARENT
        // Alpha is the opacity times 255, truncated: "(255, 0, 0, 0.5)" gives 127.5 → 127, a
        // half-transparent red.
        return Color.argb((parts[3].toDouble() * 255).toInt(), parts[0].toInt(), parts[1].toInt(), parts[2].toInt())
    }

    // The episode after the one playing; after a season's last episode, the next season's first.
    private fun nextEpisode(): Episode? {
        val episodes = viewModel.mediaDetail?.seasons.orEmpty().flatMap { it.episodes.orEmpty() }
        val index = episodes.indexOfFirst { it.id == movieId }
        // An id not found among the episodes, or the last episode, gives null.
        return if (index >= 0) episodes.getOrNull(index + 1) else null
    }

    private fun fillTrackLists() {
        // Called only from the first STATE_READY, so the lists reflect the tracks known at that
        // moment.
        val tracks = player?.currentTracks ?: return
        val qualities = ArrayList<QualityItem>()
        // Both lists are cleared first, so they hold only this stream's tracks.
        viewModel.voices.clear()
        for (group in tracks.groups) {
            for (i in 0 until group.length) {
                val format = group.getTrackFormat(i)
                when (group.type) {
                    C.TRACK_TYPE_VIDEO -> qualities.add(QualityItem(format.width, "${format.height}p", format.bitrate))
                    // Falls back from language to label to an empty string; the flag marks the
                    // track playing now.
                    C.TRACK_TYPE_AUDIO -> viewModel.voices.add(VoiceItem(format.language ?: format.label ?: "", group.isTrackSelected(i)))
                }
            }
        }
        viewModel.qualities.clear()
        // The automatic entry leads and stays selected until a fixed quality is picked.
        viewModel.qualities.add(QualityItem(0, "خودکار", Int.MAX_VALUE, true))
        viewModel.qualities.addAll(qualities.sortedBy { it.bitrate })
    }

    private fun scheduleEvents() {
        val events = ArrayList<PlayerPositionEventModel>()
        // Titration events are scheduled only for a non-empty range; equal or reversed times, such
        // as both 0, schedule none.
        if (endTitration > startTitration) {
            events.add(PlayerPositionEventModel(startTitration, PlayerEventType.StartTitration))
            events.add(PlayerPositionEventModel(endTitration, PlayerEventType.EndTitration))
        }
        if (endMovie > 0) events.add(PlayerPositionEventModel(endMovie, PlayerEventType.EndMovie))
        player?.let { PlayerEventDispatcher(this).scheduleEvents(it, events) }
    }

    // Every second the position is noted; every intervalSecond of playing it is sent as the
    // second to resume from.
    private fun startProgressReports() {
        lifecycleScope.launch {
            // Counts only the ticks spent playing, so paused time does not move the report
            // interval.
            var seconds = 0
            while (isActive) {
                delay(1000)
                val current = player ?: break
                currentSecond = (current.currentPosition / 1000).toInt()
                // With intervalSecond 30, reports go out on the 30th, 60th and later playing
                // ticks; ++seconds runs only when the first two conditions hold.
                if (current.isPlaying && intervalSecond > 0 && ++seconds % intervalSecond == 0) {
                    viewModel.updateWatch(playedMovieId, currentSecond.toString())
                }
            }
        }
    }

    private fun saveWatchPosition() {
        // Before the stream is ready the position is 0, which must not replace the saved second.
        if (isTrailer || !isPlayerReady) return
        currentSecond = ((player?.currentPosition ?: 0L) / 1000).toInt()
        viewModel.updateWatch(playedMovieId, currentSecond.toString())
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Runs once: the ad's own ready state is skipped while isShowPreAd is true, and later
        // READY states, such as after buffering, match no branch.
        if (playbackState == Player.STATE_READY && !isPlayerReady && !isShowPreAd) {
            isPlayerReady = true
            if (!isTrailer) {
                fillTrackLists()
                scheduleEvents()
                reloadSubtitles()
                startProgressReports()
                // intervalSecond is read now, so a value set after the first ready state does not
                // change this timer.
                lifecycleScope.launch { submitEventTimer(this@PlayerActivity, intervalSecond * 1000L) }
            }
        } else if (playbackState == Player.STATE_BUFFERING && isPlayerReady && !isTrailer) {
            // Reported only after the first ready state, so the initial load does not count as
            // buffering.
            viewModel.sendBuffering(playedMovieId, currentSecond, movieLength)
        } else if (playbackState == Player.STATE_ENDED && !isTrailer) {
            // For a series this may open the countdown; with the ad in the playlist, STATE_ENDED
            // comes only after the title item.
            onMovieEnded()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        appEvents.reportPlayerError(error.errorCodeName, playedMovieId)
    }

    override fun onTitrationStarted() {
        binding.skipTitrationButton.visibility = View.VISIBLE
        binding.skipTitrationButton.requestFocus()
    }

    override fun onTitrationEnded() {
        binding.skipTitrationButton.visibility = View.GONE
    }

    // A series counts down to its next episode; a movie just ends.
    override fun onMovieEnded() {
        if (countDownJob != null || !isSeries) return
        val next = nextEpisode() ?: return
        showNextEpisodePanel(true)
        countDownJob = lifecycleScope.launch {
            // The collector receives the next episode up front, so the target is fixed when the
            // countdown starts.
            viewModel.countDownFlow(NEXT_EPISODE_COUNTDOWN).collect(NextEpisodeCounterCollector(this@PlayerActivity, next))
        }
    }

    // Quality picked in the settings dialog: "Default" lifts the bitrate cap.
    override fun onErrorReceived(code: Int, message: String) {
        // Any message other than "Default" must be a number, such as "1500000", which becomes the
        // cap in bits per second.
        val maxBitrate = if (message == "Default") Int.MAX_VALUE else message.toInt()
        // Caps the bitrate instead of pinning a track, so adaptive selection still chooses among
        // the tracks under the cap.
        player?.let { it.trackSelectionParameters = it.trackSelectionParameters.buildUpon().setMaxVideoBitrate(maxBitrate).build() }
    }

    // Audio language picked in the settings dialog.
    override fun onMessageShown(code: Int, message: String) {
        // Only a preference, so the player keeps another audio track if none matches the language.
        player?.let { it.trackSelectionParameters = it.trackSelectionParameters.buildUpon().setPreferredAudioLanguage(message).build() }
    }

    // Subtitle picked in the settings dialog: row 0 turns subtitles off.
    override fun onNoticeReceived(code: Int, message: String) {
        // selectedSubtitlePath is read from the view model, so it must be set before this callback
        // runs.
        subtitlePath = if (code == 0) null else viewModel.selectedSubtitlePath
        // A MediaItem cannot be changed once built, so the item is rebuilt and prepared again at
        // the current position.
        preparePlayer(player?.currentPosition ?: 0L)
    }

    // Subtitle style and size saved in the subtitle dialog.
    override fun onPositionChanged(stylePosition: Int, sizePosition: Int) {
        // Sent as strings, the form that reloadSubtitles later parses back with toIntOrNull.
        viewModel.updateSubtitleConfig(stylePosition.toString(), sizePosition.toString())
    }

    override fun onPlaybackEnded() {
        saveWatchPosition()
    }

    override fun onSpeedSelected(speed: String?, position: Int) {
        // A speed that is not a number keeps the current speed, but the position is still saved.
        speed?.toFloatOrNull()?.let { player?.setPlaybackSpeed(it) }
        viewModel.currentSpeedPosition = position
    }

    // Activity and PlaybackEventListener both declare onStart; the activity's is the one that runs.
    public override fun onStart() {
        super<PlayerActivityBase>.onStart()
    }

    override fun onPause() {
        super.onPause()
        // Saved on every pause, so leaving the screen records the last second watched.
        saveWatchPosition()
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        player?.play()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the view before release, so it stops using the released player.
        binding.videoView.player = null
        player?.release()
        // Set to null so later callbacks and the progress loop find no player.
        player = null
    }
}
