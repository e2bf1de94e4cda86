/*
 * Launches the app as the launcher does and allows 2500 ms of settled time for the splash. It then
 * checks that the main screen is reached and shows both a row title and a title that come from the
 * test server.
 */
package ir.fensadex.ui.splash

import ir.fensadex.start.Host
import ir.fensadex.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class StartTest {
    private val host = Host()
    private val server = host.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun launcherReachesHomeWithTheServersRows() {
        host.launch(host.launcher())
        host.settle(2500)
        assertTrue(host.current is MainActivity)
        val texts = host.texts()
        assertTrue(texts.toString(), "تازه‌ها" in texts && "شب بی‌پایان" in texts)
    }
}
