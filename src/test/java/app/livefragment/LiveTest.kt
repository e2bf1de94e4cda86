/*
 * Two Robolectric runs of the live section. The first reaches it from the launcher by D-pad alone
 * as a guest and checks that choosing a channel leads to login. The second logs in through
 * Accounts first and checks which page the channel's WebView loads.
 */
package app.livefragment

import android.content.Intent
import android.webkit.WebView
import ir.fensadex.R
import ir.fensadex.start.Host
import ir.fensadex.ui.login.Accounts
import ir.fensadex.ui.login.LoginActivity
import ir.fensadex.ui.main.MainActivity
import ir.fensadex.ui.main.live.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Live from the main menu: the category strip, its channels, and a channel's web page for a logged-in user only. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class LiveTest {
    private val host = Host()
    private val server = host.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun fromTheMenuCategoriesShowTheirChannelsAndAChannelSendsALoggedOutUserToLogin() {
        host.launch(host.launcher())
        host.settle(2500)
        host.command("back")                 // the menu, on its home entry
        // Two down presses from the home entry reach live, and center opens it.
        repeat(2) { host.command("key DPAD_DOWN") }
        host.command("key DPAD_CENTER")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("شبکه‌های خبری", "سرگرمی", "خبر")))
        host.command("key DPAD_UP")          // to the category strip, then its second category
        host.command("key DPAD_LEFT")
        host.command("key DPAD_CENTER")
        // The second category replaces the channel list: its channels appear and the first
        // category's channel disappears.
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("نمایش", "پویا")) && "خبر" !in host.texts())
        // Center on the now-focused channel as a guest opens LoginActivity rather than the web
        // page.
        host.command("key DPAD_CENTER")
        assertTrue(host.current is LoginActivity)
    }

    @Test
    fun aLoggedInUserGetsTheChannelsPageInTheWebView() {
        // Logs in before MainActivity starts, so the live screen sees a logged-in user.
        Accounts(server).logIn(host.app, "09121112233")
        host.launch(Intent(host.app, MainActivity::class.java))
        host.command("back")
        host.command("click ${host.app.getString(R.string.live_menu)}")
        host.command("click خبر")
        assertTrue(host.current is WebViewActivity)
        // shadowOf reads the URL the WebView was last asked to load, without rendering it.
        val page = shadowOf(host.current!!.findViewById<WebView>(R.id.webView))
        // The loaded page is lives/1 under the server's base URL.
        assertEquals("${server.baseUrl}lives/1", page.lastLoadedUrl)
    }
}
