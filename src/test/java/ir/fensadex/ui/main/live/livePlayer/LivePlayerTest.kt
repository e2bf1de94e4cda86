/*
 * Starts the live player screen with a stream URL served by the test server and checks what
 * reaches media3: the media item's URI, the ready state with playWhenReady, and the video bitrate
 * cap that the quality dialog leaves behind. Each test gets its own server from Host, and the
 * server is stopped after the test so the next test starts fresh. The second test takes the
 * activity through pause, stop, restart and resume to show that the player still has the same URL
 * when the screen comes back.
 */
package ir.fensadex.ui.main.live.livePlayer

import android.content.Intent
import android.net.Uri
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import ir.fensadex.R
import ir.fensadex.start.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The live player as Android starts it with a stream's URL; media3 decodes nothing here, so the test checks what it hands the player. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class LivePlayerTest {
    private val host = Host()
    private val server = host.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun playsTheUrlItIsStartedWithAndItsQualityDialogSetsTheCap() {
        val url = "${server.baseUrl}media/lives/1/index.m3u8"
        host.launch(Intent(host.app, LivePlayerActivity::class.java).putExtra("live_url", url))
        val player = (host.view("live_player") as PlayerView).player as ExoPlayer
        assertEquals(Uri.parse(url), player.currentMediaItem!!.localConfiguration!!.uri)
        // The stand-in stream is one silent audio segment: the player gets ready and plays it.
        repeat(50) { if (player.playbackState != Player.STATE_READY) host.settle(100) }
        // The loop above checks the state up to 50 times and settles 100 ms only while the player
        // is not ready, so this assertion fails if readiness takes more than about five seconds of
        // settled time.
        assertTrue(player.playbackState == Player.STATE_READY && player.playWhenReady)

        host.command("click img_setting")
        assertEquals(listOf("کیفیت", "خودکار"), host.texts())       // no video renditions: the automatic entry alone
        host.command("click خودکار")
        // Choosing the automatic entry leaves maxVideoBitrate at Int.MAX_VALUE, which means the
        // track selector puts no cap on video bitrate.
        assertEquals(Int.MAX_VALUE, (player.trackSelector as DefaultTrackSelector).parameters.maxVideoBitrate)
        assertTrue(host.current is LivePlayerActivity && host.view("recycler_view_qualities") == null)
    }

    @Test
    fun leavingAndReturningToTheScreenPlaysTheStreamAgain() {
        val url = "${server.baseUrl}media/lives/1/index.m3u8"
        val screen = Robolectric.buildActivity(LivePlayerActivity::class.java, Intent(host.app, LivePlayerActivity::class.java).putExtra("live_url", url)).setup()
        // Robolectric's controller drives the lifecycle here instead of Host, so the player read
        // next is the one the activity holds after it comes back.
        screen.pause().stop().restart().resume()
        val player = screen.get().findViewById<PlayerView>(R.id.live_player).player as ExoPlayer
        assertEquals(Uri.parse(url), player.currentMediaItem!!.localConfiguration!!.uri)
    }
}
