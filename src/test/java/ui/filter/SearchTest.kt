/*
 * Drives the search screen reached from the main menu. It covers the on-screen keyboard that
 * builds the query, the movie and series buttons, the genre and country dialogs with the chips
 * they add, paging of the result grid, and opening a result. Helpers read texts from a
 * RecyclerView by walking the views of each attached child, and press a keyboard key by adapter
 * position where the key has no unique label. Tests settle before comparing results so the search
 * has answered.
 */
package ui.filter

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.fensadex.R
import ir.fensadex.start.Host
import ir.fensadex.start.TvViews
import ir.fensadex.ui.main.MainActivity
import ir.fensadex.ui.movie.MovieDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Search from the main menu: the on-screen keyboards, the type buttons, the genre and country filters and their chips, paging, a result's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi", shadows = [TvViews::class])
class SearchTest {
    private val host = Host()
    private val server = host.startServer()

    @After
    fun stop() = server.stop()

    private fun openSearch() {
        host.launch(Intent(host.app, MainActivity::class.java))
        host.command("back")
        host.command("click ${host.app.getString(R.string.search_menu)}")
    }

    private fun list(id: String) = host.view(id) as RecyclerView

    /**
     * Only the RecyclerView's attached children are read, so the list holds, in child order, the
     * non-blank TextView texts of the items currently laid out.
     */
    private fun texts(id: String): List<String> = list(id).let { rv ->
        (0 until rv.childCount).flatMap { i -> mutableListOf<String>().also { collect(rv.getChildAt(i), it) } }
    }

    private fun collect(v: View, out: MutableList<String>) {
        if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }

    private fun results() = texts("gridView_result_recyclerView")

    private fun query() = (host.view("edit_txt_search") as TextView).text.toString()

    /**
     * Returns null when the message view is absent, so a test can tell a missing message from an
     * empty one.
     */
    private fun message() = (host.view("txt_view_error") as TextView?)?.text?.toString()

    /** A key of the keyboard by its place (space, delete and the language keys show no letter or share one). */
    private fun key(position: Int) {
        // findViewHolderForAdapterPosition returns null for a key that is not laid out, and the !!
        // then fails the test at that key.
        list("recycler_view_search_alphabet").findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        host.settle()
    }

    private fun type(vararg letters: String) = letters.forEach { host.command("click $it") }

    @Test
    fun fromTheMenuTheKeysFindATitleThatOpensItsDetail() {
        host.launch(host.launcher())
        host.settle(2500)
        host.command("back")                 // the menu, on its home entry
        host.command("key DPAD_UP")
        host.command("key DPAD_CENTER")
        type("س", "ف", "ر")
        host.settle(2500)
        assertEquals(listOf("سفر به ماه"), results())
        host.command("key DPAD_DOWN")
        repeat(6) { host.command("key DPAD_LEFT") }    // along the second row of keys to the result
        host.command("key DPAD_CENTER")
        assertTrue(host.current is MovieDetailActivity)
        assertEquals(6, host.current!!.intent.getIntExtra("IS_MOVIES", 0))
    }

    @Test
    fun spaceDeleteAndTheLanguageKeysEditTheQuery() {
        openSearch()
        type("س", "ف")
        // The expected queries show what each position does: in the Persian layout 44 adds a space
        // and 47 removes the last character, and in the English one 37 adds a space and 41 removes
        // the last character.
        key(44)
        type("ر")
        assertEquals("سف ر", query())
        key(47)
        host.settle(600)
        assertEquals("سف ", query())
        key(43)                                         // EN: English keys and a new query
        // Switching layout clears the query, and the first key becomes that layout's first letter.
        assertEquals("" to "A", query() to texts("recycler_view_search_alphabet").first())
        type("A")
        key(37)
        type("B")
        key(41)
        host.settle(600)
        assertEquals("A ", query())
        key(36)                                         // FA
        assertEquals("" to "ا", query() to texts("recycler_view_search_alphabet").first())
    }

    @Test
    fun typeButtonsNarrowTheResultsAndEmptyOrUnmatchedQueriesSayWhy() {
        openSearch()
        type("ش", "ه", "ر")
        host.settle(2500)
        assertEquals(listOf("شهر خاموش"), results())
        host.command("click btn_movie")
        assertEquals(host.app.getString(R.string.no_result_search), message())
        host.command("click btn_series")
        assertEquals(listOf("شهر خاموش"), results())
        // Three deletes empty the three-letter query; settling after each delete and once more at
        // the end lets the empty-query message appear.
        repeat(3) { key(47); host.settle(600) }
        host.settle(1200)
        assertEquals("" to host.app.getString(R.string.empty_search), query() to message())
        type("س", "ف", "ر")                           // a movie: the series button still holds
        host.settle(2500)
        assertEquals(host.app.getString(R.string.no_result_search), message())
    }

    @Test
    fun filterDialogsMakeChipsThatNarrowTheResultsAndTheFirstChipClearsThem() {
        openSearch()
        host.command("click btn_genres")
        host.command("click درام")
        host.command("click btn_return")
        // The chip list begins with the remove-all chip, followed by one chip per filter in the
        // order the filters were added.
        assertEquals(listOf("حذف همه", "درام"), texts("rc_filters"))
        assertEquals(setOf("خانه‌ای کنار دریا", "شب بی‌پایان", "شهر خاموش"), results().toSet())
        host.command("click btn_countries")
        // each country once, though the lists were loaded by the dialog and then by a search
        assertEquals(listOf("ایران", "آمریکا", "انگلستان", "فرانسه", "ژاپن"), texts("rc_filter"))
        host.command("click ایران")
        host.command("click btn_return")
        assertEquals(listOf("حذف همه", "درام", "ایران"), texts("rc_filters"))
        assertEquals(setOf("خانه‌ای کنار دریا", "شهر خاموش"), results().toSet())
        host.command("click درام")                     // a chip removes its own filter
        assertEquals(listOf("حذف همه", "ایران"), texts("rc_filters"))
        host.command("click حذف همه")
        // Clearing all removes the chip list from the screen and, with no query left, brings back
        // the empty-search message.
        assertEquals(null, host.view("rc_filters"))
        assertEquals(host.app.getString(R.string.empty_search), message())
    }

    @Test
    fun downThroughTheResultsLoadsTheNextPageByOffset() {
        // The added copies give the query enough matches for a second page, while the first page
        // loads 10.
        server.addCopies(4, 6, 12)
        openSearch()
        type("س", "ف", "ر")
        host.settle(2500)
        assertEquals(10, list("gridView_result_recyclerView").adapter!!.itemCount)
        // Focus is placed in the middle of the loaded page first, so three downs reach its end and
        // fetch the next page, bringing the count from 10 to 13.
        list("gridView_result_recyclerView").findViewHolderForAdapterPosition(5)!!.itemView.requestFocus()
        repeat(3) { host.command("key DPAD_DOWN") }
        assertEquals(13, list("gridView_result_recyclerView").adapter!!.itemCount)
    }
}
