/*
 * Drives the movie detail screen against the test server. It checks the texts the screen shows,
 * where Play leads for each login and access state, bookmark and like/dislike as the server
 * records them, and the screens opened by the trailer, screenshots, comments, cast and similar
 * rows. Every test opens the page through the launcher link so the splash runs first. An action is
 * checked either by reading the title back from the server with the user's token or by the extras
 * on the intent of the activity that comes up next. Accounts wraps the same server as Host, so
 * logins and calls share its state.
 */
package ir.fensadex.ui.movie

import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonParser
import image.slider.ImageSliderDialogFragment
import ir.fensadex.R
import ir.fensadex.start.Host
import ir.fensadex.ui.cast.CastActivity
import ir.fensadex.ui.comment.adults.AdultsCommentActivity
import ir.fensadex.ui.exopalyer.PlayerActivity
import ir.fensadex.ui.login.Accounts
import ir.fensadex.ui.login.LoginActivity
import ir.fensadex.ui.payment.PaymentActivity
import ir.fensadex.ui.series.SeriesDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The movie page, opened by its link (fensadex://app/movies/<id>) as home rows, search and similar items open it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class MovieDetailTest {
    private val host = Host()
    private val server = host.startServer()
    private val accounts = Accounts(server)

    @After
    fun stop() = server.stop()

    private fun open(id: Int) {
        // From the launcher by the title's link, as the splash loads the lists (genres, countries, roles) the page names things by.
        host.launch(host.launcher("fensadex://app/movies/$id"))
        // 2500 ms of settled time lets the splash load its lists and hand off to the detail page
        // before the check below.
        host.settle(2500)
        assertTrue(host.current is MovieDetailActivity)
    }

    /**
     * Reads the title back as the given user sees it, as the data object of the JSON body, whose
     * user_favorite and user_rank fields the action test compares.
     */
    private fun detail(id: Int, token: String) = JsonParser.parseString(accounts.call("GET", "api/movies/$id", token)).asJsonObject["data"].asJsonObject

    @Test
    fun showsTheDetailsCastAndSimilarTitles() {
        open(2)
        val texts = host.texts()
        for (shown in listOf("آخرین قطار", "۲۰۲۱", "۱۰۵ دقیقه", "آمریکا", "دوبله", "6.9", "ژانر: اکشن", "۷۰ درصد کاربران این فیلم را پسندیده‌اند",
                "جان هارلو", "بازیگر", "اِما وِیل", "تماشا", "پیش‌نمایش")) {
            assertTrue("$shown in $texts", shown in texts)
        }
    }

    @Test
    fun playResumesAtTheSecondTheServerHolds() {
        val token = accounts.logIn(host.app, "09121310001")
        // Stores a resume point of 1234 seconds on the server before the page loads, so the
        // LAST_SECOND extra checked below can only come from the server.
        accounts.call("PUT", "api/watch/1", token, """{"last_second":"1234"}""")
        open(1)
        host.command("click clPlay")
        assertTrue(host.current is PlayerActivity)
        assertEquals(1, host.current!!.intent.getIntExtra("MOVIE_ID", 0))
        assertEquals(1234, host.current!!.intent.getIntExtra("LAST_SECOND", 0))
    }

    /** Play on a paid title: a logged-out user goes to login, a logged-in one without a ticket to payment (with one: PaymentTest). */
    @Test
    fun playDecidesByLoginAndAccess() {
        open(4)
        host.command("click clPlay")
        // While logged out, Play shows the login error toast and moves on to the login screen.
        assertEquals(host.app.getString(R.string.login_error_message), ShadowToast.getTextOfLatestToast())
        assertTrue(host.current is LoginActivity)
        accounts.logIn(host.app, "09121310002")
        // Going back after logging in returns to the detail page, which must then offer the ticket
        // at 45000 instead of asking for login.
        host.command("back")
        assertTrue(host.texts().toString(), host.app.getString(R.string.buy_ticket, "45000") in host.texts())
        host.command("click clPlay")
        assertTrue(host.current is PaymentActivity)
        assertEquals(4, host.current!!.intent.getIntExtra("IS_MOVIES", 0))
    }

    @Test
    fun bookmarkLikeAndDislikeAreRecorded() {
        val token = accounts.logIn(host.app, "09121310003")
        open(1)
        host.command("click img_bookmark_not_selected")
        assertEquals(host.app.getString(R.string.add_film_to_favorite), ShadowToast.getTextOfLatestToast())
        assertTrue(detail(1, token)["user_favorite"].asBoolean)
        // A second click on the same view removes the favorite, so one view id serves both states.
        host.command("click img_bookmark_not_selected")
        assertEquals(host.app.getString(R.string.remove_from_favorite), ShadowToast.getTextOfLatestToast())
        assertTrue(!detail(1, token)["user_favorite"].asBoolean)
        host.command("click img_like")
        // Like records a rank of 10, and dislike then replaces it with 1, as the server's
        // user_rank shows.
        assertEquals(10, detail(1, token)["user_rank"].asInt)
        host.command("click img_dislike")
        assertEquals(1, detail(1, token)["user_rank"].asInt)
    }

    @Test
    fun trailerScreenshotsCommentsCastAndSimilarOpen() {
        open(1)
        host.command("click playTrailerTxt")
        assertTrue(host.current is PlayerActivity)
        assertEquals(server.baseUrl + "media/trailers/1/index.m3u8", host.current!!.intent.getStringExtra("TRAILER_PATH"))
        host.command("back")

        // The screenshot row: the trailer card, then the next screenshot opens the slider there.
        host.command("key DPAD_DOWN")
        // From the trailer link, down moves focus to the screenshot row and right moves off the
        // trailer card to the next screenshot, so the slider opens at index 1 of its 3 pages.
        host.command("key DPAD_RIGHT")
        host.command("key DPAD_CENTER")
        val slider = (host.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ImageSliderDialogFragment>().single()
        assertEquals(1, (slider.view as ViewPager).currentItem)
        assertEquals(3, (slider.view as ViewPager).adapter!!.count)
        host.command("back")

        host.command("click img_comments")
        assertTrue(host.current is AdultsCommentActivity)
        assertEquals("movies", host.current!!.intent.getStringExtra("MEDIA_TYPE"))
        assertEquals(1, host.current!!.intent.getIntExtra("IS_MOVIES", 0))
        host.command("back")

        host.command("click مریم صدری")
        assertTrue(host.current is CastActivity)
        assertEquals(2, host.current!!.intent.getIntExtra("CAST_ID", 0))
        host.command("back")

        // Similar titles open by kind: a movie opens another detail page and a series opens the
        // series page, each with its id in the extra.
        host.command("click شب بی‌پایان")
        assertTrue(host.current is MovieDetailActivity)
        assertEquals(4, host.current!!.intent.getIntExtra("IS_MOVIES", 0))
        host.command("back")
        host.command("click شهر خاموش")
        assertTrue(host.current is SeriesDetailActivity)
        assertEquals(101, host.current!!.intent.getIntExtra("IS_SERIES", 0))
    }
}
