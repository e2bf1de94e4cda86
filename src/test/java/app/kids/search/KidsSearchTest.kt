/*
 * Robolectric tests that drive kids search through Host on a landscape television configuration.
 * openSearch launches KidsActivity and clicks the search menu entry. Letters are typed by clicking
 * their visible text, and keys without a letter are pressed by adapter position through key. query
 * reads the search box and results the result list. Each test instance starts its own server and
 * stops it afterwards.
 */
package app.kids.search

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.fensadex.R
import ir.fensadex.start.Host
import ir.fensadex.ui.kids.KidsActivity
import ir.fensadex.ui.kids.movie.KidsMovieDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Kids search from the kids menu: the on-screen keyboards, the kid filter, paging by offset and opening a result. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class KidsSearchTest {
    private val host = Host()
    private val server = host.startServer()

    @After
    fun stop() = server.stop()

    private fun openSearch() {
        host.launch(Intent(host.app, KidsActivity::class.java))
        host.command("click ${host.app.getString(R.string.search_menu)}")
    }

    private fun query() = (host.view("edit_txt_search") as TextView).text.toString()

    private fun results() = host.view("rc_search_result") as RecyclerView

    /** A key of the shown keyboard by its place (the space, delete and language keys show no letter). */
    private fun key(list: String, position: Int) {
        (host.view(list) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        host.settle()
    }

    @Test
    fun englishKeyboardFindsOnlyKidsTitlesAndAResultOpensItsDetail() {
        openSearch()
        // Position 43 of the Persian keyboard switches to English, as the second test asserts; the
        // Latin letters are then clicked by their text.
        key("recycler_view_search_alphabet", 43)
        listOf("T", "H", "E").forEach { host.command("click $it") }
        assertEquals("THE", query())
        // Gives the search time to answer before the results are counted.
        host.settle(2500)
        // "The Last Train" matches too, but is no kids title
        assertEquals(1, results().adapter!!.itemCount)
        host.command("click سفر به ماه")
        assertTrue(host.current is KidsMovieDetailActivity)
        // The clicked result's id reaches the detail screen as the PLAYED_MOVIE_ID extra; 0 is
        // only the fallback when the extra is absent.
        assertEquals(6, host.current!!.intent.getIntExtra("PLAYED_MOVIE_ID", 0))
    }

    @Test
    fun spaceAndDeleteKeysEditTheQueryAndTheLanguageKeysSwitchKeyboards() {
        openSearch()
        host.command("click س")
        host.command("click ف")
        // Position 44 inserts a space, so the space lands between the second and third letters
        // typed.
        key("recycler_view_search_alphabet", 44)
        host.command("click ر")
        assertEquals("سف ر", query())
        // Position 47 deletes the last character, leaving the first two letters and the space; the
        // settle lets the delete reach the box.
        key("recycler_view_search_alphabet", 47)
        host.settle(600)
        assertEquals("سف ", query())
        key("recycler_view_search_alphabet", 43)
        assertTrue(host.view("recycler_view_search_alphabet_english") != null && host.view("recycler_view_search_alphabet") == null)
        host.command("click A")
        // On the English keyboard, 37 is space and 41 is delete, so A, space, B, delete leaves A
        // and a space; 36 switches back to Persian.
        key("recycler_view_search_alphabet_english", 37)
        host.command("click B")
        key("recycler_view_search_alphabet_english", 41)
        host.settle(600)
        assertEquals("A ", query())
        key("recycler_view_search_alphabet_english", 36)
        assertTrue(host.view("recycler_view_search_alphabet") != null)
    }

    @Test
    fun downOnTheLastResultRowLoadsTheNextResultsByOffset() {
        // Gives the server more matching titles, so the query spans pages: 10 arrive first, and
        // paging adds 3 for 13 in all.
        server.addCopies(4, 6, 12)
        openSearch()
        listOf("س", "ف", "ر").forEach { host.command("click $it") }
        host.settle(2500)
        assertEquals(10, results().adapter!!.itemCount)
        // Focus starts on result 5; three down presses move past the last loaded row, which
        // requests the next offset.
        results().findViewHolderForAdapterPosition(5)!!.itemView.requestFocus()
        repeat(3) { host.command("key DPAD_DOWN") }
        assertEquals(13, results().adapter!!.itemCount)
    }
}
