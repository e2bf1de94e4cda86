package ir.fensadex.ui.kids.movie

import android.content.Intent
import app.repository.Backend
import app.repository.BookMarkRepositoryImpl
import app.repository.MovieDetailRepositoryImpl
import app.repository.await
import app.repository.body
import ir.fensadex.R
import ir.fensadex.start.Host
import ir.fensadex.ui.comment.kids.KidsCommentActivity
import ir.fensadex.ui.exopalyer.PlayerActivity
import ir.fensadex.ui.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The kids movie screen as a result, poster or similar item opens it: bookmark, like/dislike, play, comments, similar. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class KidsMovieDetailTest {
    private val host = Host()
    private val b = Backend()
    private val movies = MovieDetailRepositoryImpl(b.api)

    @After
    fun stop() = b.server.stop()

    private fun open(id: Int) {
        host.launch(Intent(host.app, KidsMovieDetailActivity::class.java).putExtra("PLAYED_MOVIE_ID", id))
        // The title arrives with the server's answer, as for a user.
        repeat(50) { if (host.texts().firstOrNull() == "سفر به ماه") return; host.settle(100) }
        assertEquals("سفر به ماه", host.texts().first())
    }

    @Test
    fun bookmarkLikeDislikePlayCommentsAndSimilar() {
        b.login("09121230001")
        open(6)
        host.command("click iv_bookmark")
        assertEquals(host.app.getString(R.string.add_bookmark), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(6), await { BookMarkRepositoryImpl(b.api).getBookMarkList(10, 1, true) }.body().data!!.map { it.id })
        host.command("click iv_like")
        assertEquals(10, await { movies.getMoviesByCategory(6) }.body().data!!.userRank)
        host.command("click iv_dis_like")
        assertEquals(1, await { movies.getMoviesByCategory(6) }.body().data!!.userRank)

        host.command("click clPlay")
        assertTrue(host.current is PlayerActivity)
        assertEquals(6, host.current!!.intent.getIntExtra("MOVIE_ID", 0))
        host.command("back")
        host.command("click iv_comments")
        assertTrue(host.current is KidsCommentActivity)
        assertEquals("movies", host.current!!.intent.getStringExtra("MEDIA_TYPE"))
        host.command("back")
        host.command("click ستاره‌های کوچک")
        assertTrue(host.current is KidsMovieDetailActivity)
        assertEquals(3, host.current!!.intent.getIntExtra("PLAYED_MOVIE_ID", 0))
    }

    @Test
    fun playWithoutLoginAsksToLogIn() {
        open(6)
        host.command("click clPlay")
        assertEquals(host.app.getString(R.string.login_error_message), ShadowToast.getTextOfLatestToast())
        assertTrue(host.current is LoginActivity)
    }
}
