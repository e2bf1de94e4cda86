/*
 * Robolectric tests that start MainActivity on a landscape TV screen, drive it with key and back
 * commands through Host, and check what the screen shows. Each test launches the activity, either
 * with the "url" extra through main() or with host.launcher, waits with settle, then sends keys.
 * The helpers read views by id name or walk the view tree, from the focused view upward or from
 * the root downward. The server is started when the test instance is built and stopped after each
 * test.
 */
package ir.fensadex.ui.main

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.fensadex.R
import ir.fensadex.start.Host
import ir.fensadex.start.TvViews
import ir.fensadex.ui.movie.MovieDetailActivity
import ir.fensadex.ui.series.SeriesDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home page (rows, header, row and menu moves, detail and "see all") and the launch intent's deep links. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi", shadows = [TvViews::class])
class HomeTest {
    /**
     * JUnit 4 builds a new instance for each test, so every test starts its own server here and
     * stop() ends it.
     */
    private val host = Host()
    private val server = host.startServer()

    @After
    fun stop() = server.stop()

    /** MainActivity as the splash starts it, with the deep link it hands on as "url". */
    private fun main(url: String? = null) {
        host.launch(Intent(host.app, MainActivity::class.java).apply { url?.let { putExtra("url", it) } })
        host.settle(800)
    }

    /**
     * The cast throws ClassCastException if the view found under this id name is not a TextView.
     */
    private fun text(id: String) = (host.view(id) as TextView).text.toString()

    /** The text of the shown view with this id (the covered home holds one under the same id). */
    private fun shownText(id: Int, v: View? = host.root()): String? = when {
        v == null || !v.isShown -> null
        v.id == id -> (v as TextView).text.toString()
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shownText(id, v.getChildAt(it)) }
        else -> null
    }

    /** The title of the home row (or "menu") that holds the focused view. */
    private fun focusedRow(): String {
        // This climbs from the focused view through its parents. findViewById searches a view and
        // its descendants, so the first ancestor that contains a row title gives that row's name.
        // With no focused view the loop never runs and the result is "none".
        var v: View? = host.root()?.findFocus()
        while (v != null) {
            // The menu list is checked before the row title, so any focus inside the menu reports
            // "menu".
            if (v.id == R.id.rcy_view_test) return "menu"
            v.findViewById<TextView>(R.id.txt_title_main_item)?.let { return it.text.toString() }
            v = v.parent as? View
        }
        return "none"
    }

    private fun focusIn(id: Int): Boolean {
        var v: View? = host.root()?.findFocus()
        // This is true when the focused view, or any of its ancestors, has this id.
        while (v != null && v.id != id) v = v.parent as? View
        return v != null
    }

    @Test
    fun focusShowsTheHeaderAndKeysMoveBetweenRowsAndToTheMenu() {
        main()
        assertEquals(listOf("شب بی‌پایان", "زیرنویس", "۲۰۲۳", "8.1"), listOf("txt_title", "txt_dubbed", "txt_year", "txt_imdb").map(::text))
        assertTrue(text("txt_description").startsWith("در شهری که خورشید"))
        host.command("key DPAD_LEFT")                 // right to left: the next card, an Iranian series
        assertEquals("شهر خاموش", text("txt_title"))
        assertEquals("ایرانی", text("txt_dubbed"))
        assertNull(host.view("imdb_cly"))
        // Each key is sent first and the focused row is read after it. Three downs reach the
        // fourth row, and four ups pass the top row into the menu.
        val rows = listOf("DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_UP", "DPAD_UP", "DPAD_UP", "DPAD_UP").map {
            host.command("key $it"); focusedRow()
        }
        assertEquals(listOf("اکران آنلاین", "فیلم‌ها", "سریال‌ها", "فیلم‌ها", "اکران آنلاین", "تازه‌ها", "menu"), rows)
        host.command("key DPAD_LEFT")
        host.command("key DPAD_RIGHT")                // toward the menu from a row's first card
        assertEquals("menu", focusedRow())
    }

    @Test
    fun okOpensTheMovieOrTheSeries() {
        main()
        host.command("key DPAD_CENTER")
        assertTrue(host.current is MovieDetailActivity)
        assertTrue("شب بی‌پایان" in host.texts())
        host.command("back")
        host.command("key DPAD_LEFT")
        host.command("key DPAD_CENTER")
        assertTrue(host.current is SeriesDetailActivity)
        assertTrue("شهر خاموش" in host.texts())
    }

    @Test
    fun lastCardOfARowOpensItsCategoryGridOverTheHiddenHome() {
        main()
        host.command("key DPAD_DOWN")
        host.command("key DPAD_LEFT")
        assertEquals("مشاهده همه", host.root()!!.findFocus().findViewById<TextView>(R.id.txt_movie_name).text.toString())
        host.command("key DPAD_CENTER")
        assertEquals("اکران آنلاین", shownText(R.id.txt_title))
        // This category holds a single item in the grid.
        assertEquals(1, (host.view("gridView_result_recyclerView") as RecyclerView).adapter!!.itemCount)
        assertNull(host.view("recycler_view_test"))
        host.command("key DPAD_DOWN")                 // no row of the covered home takes the focus
        // Either place is accepted, because the key may move focus within the grid or out to the
        // menu.
        assertTrue(focusIn(R.id.gridView_result_recyclerView) || focusIn(R.id.rcy_view_test))
        host.command("back")
        assertEquals("شب بی‌پایان", shownText(R.id.txt_title))
        assertTrue("مشاهده همه" in host.texts())
    }

    @Test
    fun launchDeepLinkOpensTheMovie() {
        host.launch(host.launcher("fensadex://app/movies/2"))
        host.settle(3000)
        assertTrue(host.current is MovieDetailActivity)
        assertTrue("آخرین قطار" in host.texts())
    }

    @Test
    fun deepLinkOpensTheSeriesOrTheCategoryAndABadIdStaysHome() {
        main("fensadex://app/series/102")
        assertTrue(host.current is SeriesDetailActivity)
        assertTrue("ماجراهای پینو" in host.texts())
        main("fensadex://app/category/2")
        assertTrue(host.current is MainActivity)
        assertEquals("فیلم‌ها", shownText(R.id.txt_title))
        // Category 2 shows six items in its grid.
        assertEquals(6, (host.view("gridView_result_recyclerView") as RecyclerView).adapter!!.itemCount)
        // With a non-numeric id, the app stays on the home page instead of opening a detail
        // screen.
        main("fensadex://app/movies/x")
        assertTrue(host.current is MainActivity)
        assertTrue("تازه‌ها" in host.texts())
    }
}
