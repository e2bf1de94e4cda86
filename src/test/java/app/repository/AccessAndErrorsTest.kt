/*
 * Repository tests over Backend. A paid title stays closed until a purchase is recorded, and then
 * it serves its playlist and segments. Watch progress set through the player repository comes back
 * in both the player and movie-detail answers. Broken answers, such as an empty 404 or an
 * unreachable server, arrive as ExceptionResult rather than as thrown exceptions.
 */
package app.repository

import android.app.Application
import app.model.DefaultResult
import app.model2.Item
import ir.veltebex.remote.utils.GsonUtils
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The paid title's access check, playback, and the answers that are no envelope at all. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccessAndErrorsTest {
    private val b = Backend()
    private val payment = PaymentRepositoryImpl(b.api, b.prefs)
    private val player = ExoPlayerRepositoryImpl(b.api, b.prefs)

    @After
    fun stop() = b.server.stop()

    /**
     * A plain GET through a fresh OkHttpClient with none of the app's interceptors; returns the
     * status and the body text.
     */
    private fun fetch(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.code to it.body!!.string() }

    @Test
    fun paidTitleOpensOnlyAfterARecordedPurchase() {
        val phone = b.login("09121112233")
        assertEquals(false, await { payment.getPersonDetail(4) }.body().data!!.hasAccess)
        // Without a purchase, the player call answers 403, and so does the raw playlist URL.
        await { player.getLastSecond("4", "0") }.assertError(403)
        assertEquals(403, fetch("${b.server.baseUrl}media/movies/4/index.m3u8").first)

        val end = b.server.recordPurchase(phone, 4)
        val access = await { payment.getPersonDetail(4) }.body().data!!
        assertEquals(true, access.hasAccess)
        assertEquals(end, access.extra.expireTime)
        val stream = await { player.getLastSecond("4", "0") }.body().data!!.m3u8Path!!
        val (status, playlist) = fetch(stream)
        assertEquals(200, status)
        // The first playlist line starting with seg is a segment path, resolved against the
        // playlist URL.
        val segment = stream.toHttpUrl().resolve(playlist.lines().first { it.startsWith("seg") })!!
        assertEquals(200, fetch(segment.toString()).first)
        // The purchase also appears in the user profile's price list and as the first transaction.
        assertEquals(listOf(45000), await { payment.getUserProfile() }.body().data!!.map { it.finalPrice })
        assertEquals("خرید بلیت", await { b.account.getTransactions(20, 1) }.body().data!!.first().title)
    }

    @Test
    fun watchProgressIsKeptForTheNextPlayback() {
        b.login("09121112233")
        await { player.getLastSecond("2", "0") }.body()
        await { player.setLastSecond("2", "1250") }.body()
        // The 1250 just set comes back as a Long in the player answer and as an Int in the movie
        // answer.
        assertEquals(1250L, await { player.getLastSecond("2", "0") }.body().data!!.userWatchedLastSecond)
        assertEquals(1250, await { MovieDetailRepositoryImpl(b.api).getMoviesByCategory(2) }.body().data!!.userWatchedLastSecond)
        val seasons = await { player.getMovieLink("1021") }.body().data!!.seasons!!
        // Title 1021 reports two seasons of two episodes each.
        assertEquals(listOf(2, 2), seasons.map { it.episodes!!.size })
    }

    @Test
    fun emptyBodyIsAnExceptionResult() {
        // The server has no comments of episodes: a bare 404 without a body.
        assertTrue(await { CommentRepositoryImpl(b.api).getComments("episodes", 1011, 1, 20) } is DefaultResult.ExceptionResult)
    }

    @Test
    fun anEmptyStringInANumberFieldReadsAsNull() {
        // Empty strings in numeric fields parse to null instead of failing, while text fields
        // still parse.
        assertEquals(null to "x", GsonUtils.fromJson("""{"id":"","imdb_rank":"","title_fa":"x"}""", Item::class.java)!!.let { it.id to it.titleFa })
    }

    @Test
    fun unreachableServerIsAnExceptionResult() {
        // Stopping the server first makes the call fail to connect.
        b.server.stop()
        assertTrue(await { CastRepositoryImpl(b.api).getCastDetail(1) } is DefaultResult.ExceptionResult)
    }
}
