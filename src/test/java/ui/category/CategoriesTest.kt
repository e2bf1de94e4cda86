/*
 * Exercises the categories screen inside the main activity with the TvViews shadows installed. It
 * covers switching the category strip, opening a category's grid and going back, opening the strip
 * from a link with or without a trailing slash, and paging the grid as focus moves down. Checks
 * read the texts on screen and the grid's adapter count. The title is read only from views
 * actually shown, because a covered screen can hold a view with the same id.
 */
package ui.category

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ir.fensadex.R
import ir.fensadex.start.Host
import ir.fensadex.start.TvViews
import ir.fensadex.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The categories screen from the main menu: its strip, a category's grid, and the grid's paging. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi", shadows = [TvViews::class])
class CategoriesTest {
    private val host = Host()
    private val server = host.startServer()

    @After
    fun stop() = server.stop()

    /** The text of the shown view with this id (a covered screen may hold one under the same id). */
    private fun shownText(id: Int, v: View? = host.root()): String? = when {
        // A view that is not shown ends the search for its whole subtree, so a covered screen's
        // view with the same id is never returned.
        v == null || !v.isShown -> null
        v.id == id -> (v as TextView).text.toString()
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shownText(id, v.getChildAt(it)) }
        else -> null
    }

    private fun grid() = host.view("gridView_result_recyclerView") as RecyclerView

    @Test
    fun stripSwitchesTheCategoriesAndACategoryOpensItsGrid() {
        host.launch(Intent(host.app, MainActivity::class.java))
        host.settle(800)
        host.command("back")                          // opens the menu on its home entry
        host.command("key DPAD_DOWN")
        host.command("key DPAD_CENTER")
        assertTrue(host.texts().containsAll(listOf("ویژه", "فیلم‌ها", "سریال‌ها", "کودک")))
        host.command("click ویژه")
        assertTrue(host.texts().containsAll(listOf("تازه‌ها", "اکران آنلاین")))
        assertTrue("کودک" !in host.texts())
        host.command("click تازه‌ها")
        assertEquals("تازه‌ها", shownText(R.id.txt_title))
        assertEquals(8, grid().adapter!!.itemCount)
        assertTrue("ویژه" !in host.texts())
        host.command("back")
        // Back from the grid returns to the strip with the category it came from still selected.
        assertTrue(host.texts().containsAll(listOf("ویژه", "تازه‌ها", "اکران آنلاین")))
    }

    @Test
    fun aCategoryLinkWithATrailingSlashStillOpensTheStrip() {
        host.launch(Intent(host.app, MainActivity::class.java).putExtra("url", "fensadex://app/category/1/"))
        host.settle(800)
        assertTrue(host.texts().containsAll(listOf("ویژه", "فیلم‌ها", "سریال‌ها", "کودک")))
    }

    @Test
    fun gridAsksForTheNextPageAsTheUserMovesDownAndOnlyOnce() {
        server.addCopies(1, 2, 20)                    // 28 titles: pages of 20 and 8
        host.launch(Intent(host.app, MainActivity::class.java).putExtra("url", "fensadex://app/category/1"))
        host.settle(800)
        assertEquals(20, grid().adapter!!.itemCount)
        host.command("key DPAD_DOWN")
        assertEquals(28, grid().adapter!!.itemCount)
        // Moving up and then down again must not ask for the second page a second time; a repeated
        // request would push the count past 28.
        host.command("key DPAD_UP")
        host.command("key DPAD_DOWN")
        assertEquals(28, grid().adapter!!.itemCount)
    }
}
