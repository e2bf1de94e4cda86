/*
 * Opens CastActivity for cast member 1 through Host and checks the whole page text. Its titles
 * must then open the right detail screens: movie titles the movie detail and series titles the
 * series detail, with the ids in their extras.
 */
package ir.fensadex.ui.cast

import android.content.Intent
import ir.fensadex.start.Host
import ir.fensadex.ui.movie.MovieDetailActivity
import ir.fensadex.ui.series.SeriesDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The cast member's page as a detail page's cast row opens it (extra "CAST_ID"). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class CastTest {
    private val host = Host()
    private val server = host.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun showsThePersonsMoviesThenSeriesAndEachOpensItsDetail() {
        host.launch(Intent(host.app, CastActivity::class.java).putExtra("CAST_ID", 1))
        host.settle(300)
        // The order is fixed: the Persian name, the English name, then each movie's title and
        // year, then each series's title and year.
        assertEquals(listOf("رضا کیانی", "Reza Kiani", "خانه‌ای کنار دریا", "2019", "شب بی‌پایان", "2023", "شهر خاموش", "2022"), host.texts())
        host.command("click شب بی‌پایان")
        // Clicking the title opens the movie detail with movie id 4.
        assertEquals(4, (host.current as MovieDetailActivity).intent.getIntExtra("IS_MOVIES", 0))
        // Back returns to the cast page, so the series title can be clicked next.
        host.command("back")
        host.command("click شهر خاموش")
        assertEquals(101, (host.current as SeriesDetailActivity).intent.getIntExtra("IS_SERIES", 0))
    }
}
