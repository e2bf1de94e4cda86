package ir.fensadex.ui.kids.series

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.repository.Backend
import ir.fensadex.R
import ir.fensadex.start.Host
import ir.fensadex.ui.comment.kids.KidsCommentActivity
import ir.fensadex.ui.exopalyer.PlayerActivity
import ir.fensadex.ui.kids.movie.KidsMovieDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The kids series screen: seasons, their episodes and playing one, bookmark, like, comments and the related row. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class KidsSeriesDetailTest {
    private val host = Host()
    private val b = Backend()

    @After
    fun stop() = b.server.stop()

    private fun open(id: Int) {
        b.login("09121230002")
        host.launch(Intent(host.app, KidsSeriesDetailActivity::class.java).putExtra("IS_SERIES", id))
        // The first season's episodes load with the page: they arrive before a season is chosen, as for a user.
        repeat(50) { if ((host.view("rc_episodes") as RecyclerView?)?.childCount ?: 0 > 0) return; host.settle(100) }
    }

    private fun seasonBackground(position: Int) =
        shadowOf((host.view("rc_seasons") as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView.background).createdFromResId

    @Test
    fun aChosenSeasonShowsSelectedWithItsEpisodesAndOnePlays() {
        open(101)
        assertEquals(R.drawable.item_selector_kids, seasonBackground(0))
        host.command("click فصل ۲")
        assertEquals(R.drawable.item_selector_kids, seasonBackground(1))
        assertEquals(R.drawable.item_selector_button_unselect_season_kids, seasonBackground(0))
        host.command("click قسمت  ۲")
        assertTrue(host.current is PlayerActivity)
        assertEquals(1022, host.current!!.intent.getIntExtra("MOVIE_ID", 0))
    }

    @Test
    fun bookmarkLikeCommentsAndRelatedWithOneToastEachAfterResuming() {
        open(102)
        host.command("click iv_bookmark")
        assertEquals(host.app.getString(R.string.add_bookmark), ShadowToast.getTextOfLatestToast())
        val toasts = ShadowToast.shownToastCount()
        host.command("click iv_like")
        assertEquals(10, b.api.getSeries(102).execute().body()!!.data!!.userRank)
        host.command("click iv_comments")
        assertTrue(host.current is KidsCommentActivity)
        assertEquals("series", host.current!!.intent.getStringExtra("MEDIA_TYPE"))
        host.command("back")
        host.command("click iv_bookmark")
        assertEquals(host.app.getString(R.string.remove_bookmark), ShadowToast.getTextOfLatestToast())
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals(false, b.api.getSeries(102).execute().body()!!.data!!.favorite)
        host.command("click ستاره‌های کوچک")
        assertTrue(host.current is KidsMovieDetailActivity)
    }
}
