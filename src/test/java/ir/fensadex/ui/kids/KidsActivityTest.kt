package ir.fensadex.ui.kids

import android.content.Intent
import android.view.KeyEvent
import androidx.recyclerview.widget.RecyclerView
import ir.fensadex.R
import ir.fensadex.start.Host
import ir.fensadex.ui.kids.category.KidsCategoryDetailsActivity
import ir.fensadex.ui.kids.series.KidsSeriesDetailActivity
import ir.fensadex.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Kids mode from the main menu: its home rows, the More tile's paged category grid, the side menu's keys and its exit. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class KidsActivityTest {
    private val host = Host()
    private val server = host.startServer()

    @After
    fun stop() = server.stop()

    private fun enterKidsMode() {
        host.launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(host.app, "ir.fensadex.ui.splash.SplashActivity"))
        host.settle(2500)
        host.command("click ${host.app.getString(R.string.kids_menu)}")
        host.settle(500)
        assertTrue(host.current is KidsActivity)
    }

    private fun focused() = host.root()!!.findFocus()

    private fun focusedText() = (focused()?.findViewById<android.widget.TextView>(R.id.txt_movie_name))?.text?.toString()

    @Test
    fun mainMenuEntersKidsHomeWithItsBannersPostersAndMoreTile() {
        enterKidsMode()
        val texts = host.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("کودک", "سفر به ماه", "ماجراهای پینو", "ستاره‌های کوچک", "بیشتر")))
        // the banner row and the full-width banner row, each with its two or three banners
        val home = host.view("grid_kids") as RecyclerView
        assertEquals(3, home.adapter!!.itemCount)
        // the menu is a column beside the content, not over it
        val content = host.view("container")!!
        assertTrue(content.width > host.view("kids_menu_pane")!!.width * 2)
        // a banner of a series opens the series
        host.command("key DPAD_LEFT")
        host.command("key DPAD_DOWN")
        host.command("key DPAD_CENTER")
        assertTrue(host.current is KidsSeriesDetailActivity)
        assertEquals(102, host.current!!.intent.getIntExtra("IS_SERIES", 0))
    }

    @Test
    fun moreTileOpensTheCategoryGridSevenAcrossAndPagesOnDown() {
        server.addCopies(4, 6, 25)
        enterKidsMode()
        host.command("click بیشتر")
        assertTrue(host.current is KidsCategoryDetailsActivity)
        assertEquals("کودک", host.texts().first())
        val grid = host.view("gridView_result_recyclerView") as RecyclerView
        assertEquals(20, grid.adapter!!.itemCount)
        val tops = (0 until 8).map { grid.findViewHolderForAdapterPosition(it)!!.itemView.top }
        assertEquals(tops[0], tops[6])
        assertTrue(tops[7] > tops[0])
        // down to the last row of the first page, then down again: the second page comes once
        repeat(6) { host.command("key DPAD_DOWN") }
        assertEquals(28, grid.adapter!!.itemCount)
        repeat(3) { host.command("key DPAD_UP") }
        repeat(4) { host.command("key DPAD_DOWN") }
        assertEquals(28, grid.adapter!!.itemCount)
    }

    @Test
    fun rightFromARowsFirstItemOpensTheMenuAndBackCountsTowardExit() {
        enterKidsMode()
        host.command("key DPAD_LEFT")
        host.command("key DPAD_DOWN")
        host.command("key DPAD_DOWN")
        assertEquals("سفر به ماه", focusedText())
        host.command("key DPAD_LEFT")
        assertEquals("ماجراهای پینو", focusedText())
        host.command("key DPAD_RIGHT")
        assertEquals("سفر به ماه", focusedText())
        host.command("key DPAD_RIGHT")
        assertTrue(focused()!!.parent === host.view("rcy_view_test"))
        // Back opens the menu on home, the next Back arms the exit, a third leaves kids mode
        host.command("back")
        assertEquals("خانه", (focused() as android.view.ViewGroup).findViewById<android.widget.TextView>(R.id.menu_title).text)
        host.command("back")
        assertEquals(host.app.getString(R.string.txt_exit_app), ShadowToast.getTextOfLatestToast())
        val kids = host.current!!
        assertTrue(!kids.isFinishing)
        host.key(KeyEvent.KEYCODE_BACK)
        assertTrue(kids.isFinishing)
    }

    @Test
    fun exitItemGoesBackToTheMainScreen() {
        enterKidsMode()
        host.command("click ${host.app.getString(R.string.kids_exit_menu)}")
        assertTrue(host.current is MainActivity)
    }
}
