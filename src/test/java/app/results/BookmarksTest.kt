/*
 * Drives the main menu's bookmarks screen through Host on a TV-sized screen. Bookmarks are added
 * straight on the server with Accounts. The test then walks the grid: paging on as focus moves
 * down, switching tabs, and opening or removing an item through its dialog. The grid's contents
 * are read from the adapter's private list, so the checks see loaded data rather than only the
 * rows on screen.
 */
package app.results

import android.content.Intent
import android.view.KeyEvent
import androidx.recyclerview.widget.RecyclerView
import app.model2.Item
import ir.fensadex.R
import ir.fensadex.start.Host
import ir.fensadex.ui.login.Accounts
import ir.fensadex.ui.login.LoginActivity
import ir.fensadex.ui.main.MainActivity
import ir.fensadex.ui.movie.MovieDetailActivity
import ir.fensadex.ui.series.SeriesDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The bookmarks screen of the main menu: movie and series tabs, paging, play or remove; login first. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class BookmarksTest {
    /**
     * A new Host and server for each test instance; `stop` ends the server after the test.
     */
    private val host = Host()
    private val server = host.startServer()
    private val accounts = Accounts(server)

    @After
    fun stop() = server.stop()

    /**
     * Back comes first, and only then is the menu row clicked by its label text. The extra settle
     * gives the list's network answer time to arrive.
     */
    private fun openBookmarks() {
        host.launch(Intent(host.app, MainActivity::class.java))
        host.command("back")
        host.command("click ${host.app.getString(R.string.bookmark_menu)}")
        host.settle(300)
    }

    private fun grid() = host.view("gridView_result_recyclerView") as RecyclerView

    /**
     * Reads the adapter's private `listAll` by reflection and takes its first `itemCount` ids, in
     * display order.
     */
    @Suppress("UNCHECKED_CAST")
    private fun ids(): List<Int?> = (grid().adapter as ResultAdapter).let { a ->
        (0 until a.itemCount).map { i -> (ResultAdapter::class.java.getDeclaredField("listAll").apply { isAccessible = true }.get(a) as List<Item>)[i].id }
    }

    @Test
    fun loggedOutUserIsSentToLogin() {
        openBookmarks()
        // The texts are passed as the assertion message so a failure shows what was on screen.
        assertTrue(host.texts().toString(), "برای دیدن این بخش وارد حساب کاربری خود شوید" in host.texts())
        host.command("click btn_login")
        assertTrue(host.current is LoginActivity)
        // The login screen is told, by `startPage` "my_films", which page the user came from.
        assertEquals("my_films", host.current!!.intent.getStringExtra("startPage"))
    }

    @Test
    fun tabsPagePlayAndRemove() {
        val token = accounts.logIn(host.app, "09121112233")
        // Thirteen bookmarked titles on the movie side (six movies, seven episodes), one series.
        val marked = listOf(1, 2, 3, 4, 5, 6, 1011, 1012, 1021, 1022, 1031, 1032, 1033)
        // Movie-side bookmarks are posted oldest first, so the newest, 1033, is shown first.
        marked.forEach { accounts.call("POST", "api/movies/$it/favorite", token) }
        accounts.call("POST", "api/series/102/favorite", token)
        openBookmarks()
        // The first page holds ten: 1033 down to 4.
        assertEquals(marked.reversed().take(10), ids())
        // Down through the grid asks for the next page once the loaded rows are passed.
        grid().getChildAt(3).requestFocus()
        repeat(4) { host.key(KeyEvent.KEYCODE_DPAD_DOWN); host.settle(200) }
        assertEquals(marked.reversed(), ids())

        host.view("btn_film")!!.performClick()          // the movies' answer comes after the switch
        host.command("click btn_series")
        // Although the movies' answer arrives after the switch to series, the series tab still
        // shows only its one series, 102.
        assertEquals(listOf<Int?>(102), ids())
        grid().getChildAt(0).performClick()
        // Clicking a cell opens a dialog: `rel_positive` opens the title and `rel_negative`
        // removes the bookmark.
        host.command("click rel_positive")
        assertTrue(host.current is SeriesDetailActivity)
        host.command("back")

        host.command("click btn_film")
        grid().getChildAt(0).performClick()              // the last bookmarked, episode 1033
        host.command("click rel_negative")
        host.settle(300)
        // After 1033 is removed, the list reloads from its first page: 1032 down to 3, ten ids.
        assertEquals(marked.reversed().drop(1).take(10), ids())
        grid().getChildAt(0).performClick()
        host.command("click rel_positive")
        assertTrue(host.current is MovieDetailActivity)
        // An episode opens in MovieDetailActivity, with its own id in `IS_MOVIES`.
        assertEquals(1032, host.current!!.intent.getIntExtra("IS_MOVIES", 0))
    }
}
