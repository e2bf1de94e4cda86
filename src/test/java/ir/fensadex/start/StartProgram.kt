/*
 * Runs the app interactively inside a Robolectric test: one Host with screenshots under
 * target/screens, the stub server, then the launcher intent. After the first screen settles, each
 * input line is handed to `Host.command`, followed by a text dump and a screenshot. Native
 * graphics mode is what makes the screenshots real drawings. The TvViews shadow keeps unattached
 * views out of touch mode.
 */
package ir.fensadex.start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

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
        val server = host.startServer()
        // `start.url`, when set, opens that link in SplashActivity instead of a plain launcher
        // start.
        host.launch(host.launcher(System.getProperty("start.url")))
        // A longer first wait, so the splash screen can move on before the first dump.
        host.settle(1500)
        show(host)
        val input = System.getProperty("start.input")?.let { File(it).bufferedReader() } ?: System.`in`.bufferedReader()
        // Lines starting with "#" are skipped and not echoed.
        input.lineSequence().filter { !it.startsWith("#") }.forEach { line ->
            println("> $line")
            // A failing command is printed and the run goes on with the next line.
            runCatching { host.command(line) }.onFailure { println("[host] ${it.message}") }
            show(host)
        }
        // Only reached once the input ends.
        server.stop()
    }

    private fun show(host: Host) {
        println(host.describe())
        host.screenshot()?.let { println("  [screen: $it]") }
    }
}
