/*
 * Drives the kids menu's bookmarks screen through Host. Logged out, the screen offers only a login
 * button that leads to LoginActivity. Logged in, it shows only kids titles out of all the user's
 * bookmarks, on separate movie and series tabs. Bookmarks are posted directly to the server before
 * the screen opens, so the first load already sees them.
 */
package app.ui.kids

import android.content.Intent
import ir.fensadex.R
import ir.fensadex.start.Host
import ir.fensadex.ui.kids.KidsActivity
import ir.fensadex.ui.kids.series.KidsSeriesDetailActivity
import ir.fensadex.ui.login.Accounts
import ir.fensadex.ui.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Kids bookmarks from the kids menu: the login gate, then only kids titles, on the movie and series tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class KidsBookmarksTest {
    private val host = Host()
    private val server = host.startServer()
    private val accounts = Accounts(server)

    @After
    fun stop() = server.stop()

    /**
     * Unlike the main menu, the kids screen needs no Back before its bookmarks row is clicked.
     */
    private fun open() {
        host.launch(Intent(host.app, KidsActivity::class.java))
        host.command("click ${host.app.getString(R.string.bookmark_menu)}")
    }

    @Test
    fun loggedOutUserIsSentToLogin() {
        open()
        host.command("click btn_login")
        assertTrue(host.current is LoginActivity)
        // The same `startPage` "my_films" is sent as from the main menu's bookmarks.
        assertEquals("my_films", host.current!!.intent.getStringExtra("startPage"))
    }

    @Test
    fun tabsShowTheKidsBookmarksAndOneOpensItsDetail() {
        val token = accounts.logIn(host.app, "09121112233")
        // Movies 1, 6 and 3 and series 101 and 102 are all bookmarked, but not all of them are
        // kids titles.
        listOf("movies/1", "movies/6", "movies/3", "series/101", "series/102").forEach { accounts.call("POST", "api/$it/favorite", token) }
        open()
        val texts = host.texts()
        assertTrue(texts.toString(), "ستاره‌های کوچک" in texts && "سفر به ماه" in texts && "خانه‌ای کنار دریا" !in texts)
        host.command("click btn_series")
        // On the series tab only the kids series shows; "شهر خاموش" is left out.
        assertTrue(host.texts().toString(), "ماجراهای پینو" in host.texts() && "شهر خاموش" !in host.texts())
        host.command("click ماجراهای پینو")
        assertTrue(host.current is KidsSeriesDetailActivity)
        // The series opens in the kids detail screen, with its id 102 in `IS_SERIES`.
        assertEquals(102, host.current!!.intent.getIntExtra("IS_SERIES", 0))
    }
}
