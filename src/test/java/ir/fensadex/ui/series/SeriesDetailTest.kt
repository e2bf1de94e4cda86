/*
 * Drives the series detail screen against the test server. It checks the screen's texts, the
 * season tabs and their episodes, where an episode leads for a logged-in or logged-out user, and
 * the actions and rows the movie page also has. As in the movie test, the page is opened through
 * the launcher link after the splash. Each action is checked by reading the series back from the
 * server with the user's token, or by the extras of the activity that opens.
 */
package ir.fensadex.ui.series

import com.google.gson.JsonParser
import ir.fensadex.R
import ir.fensadex.start.Host
import ir.fensadex.ui.cast.CastActivity
import ir.fensadex.ui.comment.adults.AdultsCommentActivity
import ir.fensadex.ui.exopalyer.PlayerActivity
import ir.fensadex.ui.login.Accounts
import ir.fensadex.ui.login.LoginActivity
import ir.fensadex.ui.movie.MovieDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The series page, opened by its link (fensadex://app/series/<id>) as home rows, search and similar items open it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class SeriesDetailTest {
    private val host = Host()
    private val server = host.startServer()
    private val accounts = Accounts(server)

    @After
    fun stop() = server.stop()

    private fun open(id: Int) {
        // From the launcher by the title's link, as the splash loads the lists (genres, countries, roles) the page names things by.
        host.launch(host.launcher("fensadex://app/series/$id"))
        host.settle(2500)
        assertTrue(host.current is SeriesDetailActivity)
    }

    /**
     * Collects the screen's texts once and asserts each expected string is among them; a failure
     * names the missing string and the whole list.
     */
    private fun assertShown(vararg shown: String) = host.texts().let { texts -> shown.forEach { assertTrue("$it in $texts", it in texts) } }

    @Test
    fun aSeasonsEpisodePlaysFromTheSecondTheServerHolds() {
        val token = accounts.logIn(host.app, "09121320001")
        // Episode 1022 gets a resume point of 600 seconds, which must reach the player as
        // LAST_SECOND once that episode is picked from the second season.
        accounts.call("PUT", "api/watch/1022", token, """{"last_second":"600"}""")
        open(101)
        assertShown("شهر خاموش", "۲۰۲۲", "ایرانی", "ژانر: درام،علمی-تخیلی", "فصل اول", "فصل دوم", "۴۵دقیقه ", "۴۴دقیقه ", "رضا کیانی", "کارگردان")
        // Switching to the second season replaces the episode durations with that season's, and
        // this is checked before any episode is clicked.
        host.command("click فصل دوم")
        assertShown("۴۷دقیقه ", "۵۰دقیقه ")
        host.command("click قسمت  ۲")
        assertTrue(host.current is PlayerActivity)
        assertEquals(1022, host.current!!.intent.getIntExtra("MOVIE_ID", 0))
        assertEquals(600, host.current!!.intent.getIntExtra("LAST_SECOND", 0))
    }

    @Test
    fun anEpisodeAsksALoggedOutUserToLogIn() {
        open(101)
        host.command("click clPlay")
        // The center key follows Play so that the focused item is activated; the toast and the
        // login screen below are what a logged-out user then reaches.
        host.command("key DPAD_CENTER")
        assertEquals(host.app.getString(R.string.login_error_message), ShadowToast.getTextOfLatestToast())
        assertTrue(host.current is LoginActivity)
    }

    @Test
    fun actionsAreRecordedAndRowsOpen() {
        val token = accounts.logIn(host.app, "09121320002")
        // A local function, so each check reads the series afresh after the click before it; the
        // field here is favorite, not the movie page's user_favorite.
        fun detail() = JsonParser.parseString(accounts.call("GET", "api/series/101", token)).asJsonObject["data"].asJsonObject
        open(101)
        host.command("click img_bookmark")
        assertTrue(detail()["favorite"].asBoolean)
        host.command("click img_like")
        assertEquals(10, detail()["user_rank"].asInt)
        host.command("click img_dislike")
        assertEquals(1, detail()["user_rank"].asInt)

        host.command("click playTrailerTxt")
        assertEquals(server.baseUrl + "media/trailers/101/index.m3u8", host.current!!.intent.getStringExtra("TRAILER_PATH"))
        host.command("back")
        host.command("click img_comments")
        assertTrue(host.current is AdultsCommentActivity)
        assertEquals("series", host.current!!.intent.getStringExtra("MEDIA_TYPE"))
        assertEquals(101, host.current!!.intent.getIntExtra("IS_MOVIES", 0))
        host.command("back")
        host.command("click مریم صدری")
        assertEquals(2, (host.current as CastActivity).intent.getIntExtra("CAST_ID", 0))
        host.command("back")
        host.command("click خانه‌ای کنار دریا")
        assertEquals(1, (host.current as MovieDetailActivity).intent.getIntExtra("IS_MOVIES", 0))
    }
}
