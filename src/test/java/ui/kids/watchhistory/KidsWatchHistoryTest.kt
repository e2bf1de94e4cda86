/*
 * Logs in by phone against a local server, marks three titles watched in a set order, then opens
 * the history menu from KidsActivity. It checks the texts shown for order and for what is left
 * out. It then picks the episode and expects PlayerActivity with MOVIE_ID 1032.
 */
package ui.kids.watchhistory

import android.content.Intent
import ir.fensadex.R
import ir.fensadex.start.Host
import ir.fensadex.ui.exopalyer.PlayerActivity
import ir.fensadex.ui.kids.KidsActivity
import ir.fensadex.ui.login.Accounts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Kids watch history from the kids menu: only kids titles, most recent first; an episode plays. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class KidsWatchHistoryTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server, and stop shuts
     * it down afterwards.
     */
    private val host = Host()
    private val server = host.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun kidsTitlesWatchedShowAndAnEpisodePlays() {
        val accounts = Accounts(server)
        val token = accounts.logIn(host.app, "09121112233")
        listOf(6, 1, 1032).forEach { accounts.call("POST", "api/watch/$it", token) }
        host.launch(Intent(host.app, KidsActivity::class.java))
        host.command("click ${host.app.getString(R.string.histories_menu)}")
        val texts = host.texts()
        // indexOf gives -1 for a missing text, so the range check passes only if the episode is
        // shown and comes before the other title; the whole list is the failure message.
        assertTrue(texts.toString(), texts.indexOf("قسمت ۲: باران") in 0 until texts.indexOf("سفر به ماه") && "خانه‌ای کنار دریا" !in texts)
        host.command("click قسمت ۲: باران")
        assertTrue(host.current is PlayerActivity)
        assertEquals(1032, host.current!!.intent.getIntExtra("MOVIE_ID", 0))
    }
}
