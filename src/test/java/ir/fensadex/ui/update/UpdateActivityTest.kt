/*
 * Starts the error screen and the lost-connection screen directly, without the splash, each with
 * the extras it reads. The error screen shows the msg extra both as text and as a toast, and its
 * retry reaches the main screen because the test server answers. The lost-connection screen's
 * retry only finishes that activity.
 */
package ir.fensadex.ui.update

import android.content.Intent
import ir.fensadex.start.Host
import ir.fensadex.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The two screens Android starts with the extras their code reads: the error screen and the lost-connection screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class UpdateActivityTest {
    private val host = Host()
    private val server = host.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun errorScreenShowsItsMessageAndRetryGoesOnOnceTheServerAnswers() {
        host.launch(Intent(host.app, UpdateActivity::class.java).putExtra("msg", "سرور در دسترس نیست"))
        assertTrue(host.texts().toString(), "سرور در دسترس نیست" in host.texts())
        assertEquals("سرور در دسترس نیست", ShadowToast.getTextOfLatestToast())
        host.command("click btn_try_again")
        assertTrue(host.current is MainActivity)
    }

    @Test
    fun lostConnectionScreenClosesOnRetry() {
        // launch returns the started activity, which is kept so isFinishing can be read after the
        // click.
        val lost = host.launch(Intent(host.app, InternetLostActivity::class.java))
        host.command("click btn_try_again")
        assertTrue(lost.isFinishing)
    }
}
