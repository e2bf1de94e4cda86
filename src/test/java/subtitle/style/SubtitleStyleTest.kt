/*
 * Opens the subtitle style settings through the main menu's settings entry. It checks that a
 * logged-in user's chosen size and style reach the server, and that a logged-out user is sent to
 * login. open() launches the main screen first because both of its clicks find their views there.
 */
package subtitle.style

import android.content.Intent
import ir.fensadex.R
import ir.fensadex.start.Host
import ir.fensadex.ui.login.Accounts
import ir.fensadex.ui.login.LoginActivity
import ir.fensadex.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The subtitle style settings, reached from the main menu's settings page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class SubtitleStyleTest {
    private val host = Host()
    private val server = host.startServer()
    private val accounts = Accounts(server)

    @After
    fun stop() = server.stop()

    private fun open() {
        host.launch(Intent(host.app, MainActivity::class.java))
        // The settings entry is found by its localized menu label, so this click follows the
        // string resource and not a view id.
        host.command("click ${host.app.getString(R.string.setting_menu)}")
        host.command("click subtitleSetting")
    }

    @Test
    fun chosenSizeAndStyleAreSavedToTheServer() {
        val token = accounts.logIn(host.app, "09121112233")
        open()
        host.command("click بزرگ")
        host.command("click ${host.app.getString(R.string.subtitle_black_white_border)}")
        host.command("click btn_save_subtitles")
        assertEquals(host.app.getString(R.string.update_subtitle_success), ShadowToast.getTextOfLatestToast())
        val user = accounts.call("GET", "api/user", token)
        // The user JSON is matched as raw text: choosing the large size and the black-and-white
        // border style stores both values as the string 2.
        assertTrue(user, "\"size\":\"2\"" in user && "\"style\":\"2\"" in user)
    }

    @Test
    fun loggedOutUserIsAskedToLogIn() {
        open()
        host.command("click btn_login")
        assertTrue(host.current is LoginActivity)
    }
}
