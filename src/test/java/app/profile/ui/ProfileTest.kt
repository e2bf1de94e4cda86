/*
 * One Robolectric run through the main menu's profile for a user logged in by Accounts, with a
 * watch and a purchase recorded on the server beforehand. menu clicks an entry by its string
 * resource and then waits briefly. texts supplies the visible texts as the assertion message, so a
 * failure shows what was on screen. Each section's item is opened and left with back, and logout
 * is declined once before it is confirmed.
 */
package app.profile.ui

import android.content.Intent
import app.prefs.SharedPrefsStore
import ir.fensadex.R
import ir.fensadex.start.Host
import ir.fensadex.ui.exopalyer.PlayerActivity
import ir.fensadex.ui.login.Accounts
import ir.fensadex.ui.login.LoginActivity
import ir.fensadex.ui.main.MainActivity
import ir.fensadex.ui.movie.MovieDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The profile of the main menu: the user, watch history, notifications, payments, contact us, logout. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class ProfileTest {
    private val host = Host()
    private val server = host.startServer()

    @After
    fun stop() = server.stop()

    private fun texts() = host.texts().toString()
    private fun menu(name: Int) = host.command("click ${host.app.getString(name)}").also { host.settle(300) }

    @Test
    fun profileMenuOpensTheUsersListsAndLogoutAsksFirst() {
        val accounts = Accounts(server)
        val token = accounts.logIn(host.app, "09121112233")
        accounts.call("POST", "api/watch/1", token)                    // watched «خانه‌ای کنار دریا»
        server.recordPurchase("09121112233", 4)                       // a ticket for «شب بی‌پایان»
        host.launch(Intent(host.app, MainActivity::class.java))
        host.command("back")
        menu(R.string.profile_menu)
        // The profile shows the phone in full and, after the user label, its last four digits.
        assertTrue(texts(), "کاربر 2233" in texts() && "09121112233" in texts())

        host.command("click خانه‌ای کنار دریا")                         // watch history, shown first
        assertTrue(host.current is PlayerActivity)
        // A history item opens the player directly, with the watched title's id as MOVIE_ID.
        assertEquals(1, host.current!!.intent.getIntExtra("MOVIE_ID", 0))
        host.command("back")

        menu(R.string.notifications)
        assertTrue(texts(), "خرید بلیت" in texts() && "خوش آمدید" in texts())
        host.command("click خرید بلیت")
        assertTrue(host.current is MovieDetailActivity)
        // The ticket notification opens the detail of title 4, the one purchased above, carried in
        // IS_MOVIES.
        assertEquals(4, host.current!!.intent.getIntExtra("IS_MOVIES", 0))
        host.command("back")

        menu(R.string.pay_history)
        assertTrue(texts(), "شب بی‌پایان" in texts())
        menu(R.string.contact_us)
        assertTrue(texts(), "برای پشتیبانی از بخش پیام‌های برنامه با ما در تماس باشید" in texts())

        menu(R.string.exit_account)
        // The dialog's buttons are clicked by their view id names.
        host.command("click btn_no")
        assertTrue(host.current is MainActivity && SharedPrefsStore(host.app).userToken == token)
        menu(R.string.exit_account)
        host.command("click btn_yes")
        assertTrue(host.current is LoginActivity)
        assertNull(SharedPrefsStore(host.app).userToken)
        // Back from login returns to the main screen, which now shows the guest label.
        host.command("back")
        assertTrue(texts(), host.app.getString(R.string.guest_user) in texts())
    }
}
