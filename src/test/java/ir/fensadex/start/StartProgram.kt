package ir.fensadex.start

import android.content.Intent
import ir.fensadex.R
import ir.fensadex.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File
import java.net.URI

/**
 * The start command (README): the stand-in server, then App and the launcher SplashActivity on a
 * 960x540 television screen; reads input lines from the file named by -Dstart.input or from
 * standard input, and after each prints the screen and saves a PNG under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi", shadows = [TvViews::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @Test
    fun run() {
        val host = Host(File("target/screens"))
        val server = StubServer.start(URI(host.app.getString(R.string.base_url)).port)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(host.app, SplashActivity::class.java.name)
        System.getProperty("start.url")?.let { launcher.setAction(Intent.ACTION_VIEW).data = android.net.Uri.parse(it) }
        host.launch(launcher)
        host.settle(1500)
        show(host)
        val input = System.getProperty("start.input")?.let { File(it).bufferedReader() } ?: System.`in`.bufferedReader()
        input.lineSequence().filter { !it.startsWith("#") }.forEach { line ->
            println("> $line")
            runCatching { host.command(line) }.onFailure { println("[host] ${it.message}") }
            show(host)
        }
        server.stop()
    }

    private fun show(host: Host) {
        println(host.describe())
        host.screenshot()?.let { println("  [screen: $it]") }
    }
}
