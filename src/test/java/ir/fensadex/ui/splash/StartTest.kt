package ir.fensadex.ui.splash

import android.content.Intent
import ir.fensadex.R
import ir.fensadex.start.Host
import ir.fensadex.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.net.URI

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class StartTest {
    private val host = Host()
    private val server = StubServer.start(URI(host.app.getString(R.string.base_url)).port)

    @After
    fun stop() = server.stop()

    @Test
    fun launcherReachesHomeWithTheServersRows() {
        host.launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(host.app, SplashActivity::class.java.name))
        host.settle(2500)
        assertTrue(host.current is MainActivity)
        val texts = host.texts()
        assertTrue(texts.toString(), "تازه‌ها" in texts && "شب بی‌پایان" in texts)
    }
}
