/*
 * Sets the version the server reports, starts from the launcher, and checks the splash's three
 * outcomes. A forced update shows a dialog with no cancel button that back cannot leave. An
 * optional update has a cancel button that lets the app go on to the main screen. No dialog
 * appears when the server's version is not newer or carries a suffix. Only the second argument to
 * setAppVersion differs between the forced and optional cases.
 */
package ir.fensadex.ui.splash

import ir.fensadex.start.Host
import ir.fensadex.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The splash asks the server for the app's version (this build is 4.41.50) before going on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class UpdateDialogTest {
    private val host = Host()
    private val server = host.startServer()

    @After
    fun stop() = server.stop()

    /**
     * The settle is short so each test can look at the dialog, or its absence, before waiting
     * longer itself.
     */
    private fun start() {
        host.launch(host.launcher())
        host.settle(300)
    }

    @Test
    fun forcedUpdateKeepsTheUserOnTheDialog() {
        server.setAppVersion("4.41.51", 44151)
        start()
        assertTrue(host.texts().toString(), "ورژن جدید برنامه در دسترس است و برنامه حتما باید بروزرسانی شود" in host.texts())
        assertNull(host.view("cancelBtn"))
        host.command("back")
        host.settle(2500)
        assertTrue(host.current is SplashActivity)
        // The started intent is read from Robolectric instead of being followed, so its data
        // string can be compared.
        host.view("cnt_submit")!!.performClick()    // the store's page of the app
        assertEquals("https://cafebazaar.ir/app/ir.fensadex", shadowOf(host.app).nextStartedActivity.dataString)
    }

    @Test
    fun optionalUpdateCanBePutOffAndTheAppGoesOn() {
        server.setAppVersion("4.41.51", 40000)
        start()
        assertTrue(host.texts().toString(), "ورژن جدید برنامه در دسترس است لطفا به روزرسانی کنید" in host.texts())
        host.command("click cancelBtn")
        host.settle(2500)
        assertTrue(host.current is MainActivity)
    }

    @Test
    fun anOlderOrEqualVersionOnTheServerIsNoUpdate() {
        server.setAppVersion("4.41.49", 40000)
        start()
        assertNull(host.view("txt_update_message"))
        host.settle(2500)
        assertTrue(host.current is MainActivity)
    }

    @Test
    fun aVersionWithASuffixIsNoUpdateAndTheAppGoesOn() {
        server.setAppVersion("4.41.51-beta", 40000)
        start()
        host.settle(2500)
        assertTrue(host.current is MainActivity)
    }
}
