/*
 * Runs the kids comment screen under Robolectric against a local server for each test, with open()
 * doing the whole add, type and send path so each test only sets the login state first. Results
 * are checked on screen and by reading the comments back from the server.
 */
package ir.fensadex.ui.comment.kids

import android.content.Intent
import app.comment.CommentFragment
import ir.fensadex.R
import ir.fensadex.start.Host
import ir.fensadex.ui.login.Accounts
import ir.fensadex.ui.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Kids comments as the kids movie screen opens them: login first, then a sent comment is kept and listed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class KidsCommentTest {
    /**
     * Each test gets its own instance, so it has its own Host and server, which stop() closes.
     */
    private val host = Host()
    private val server = host.startServer()
    private val accounts = Accounts(server)

    @After
    fun stop() = server.stop()

    private fun open() {
        host.launch(Intent(host.app, KidsCommentActivity::class.java)
            .putExtra("IS_MOVIES", 6).putExtra("MEDIA_TYPE", "movies").putExtra("MEDIA_TITLE", "سفر به ماه"))
        host.command("click btn_add_comment")
        host.command("click ed_comment")
        host.command("type خیلی قشنگ بود")
        host.command("click btn_send_comment")
    }

    @Test
    fun loggedOutUserIsSentToLogin() {
        open()
        // With no login, sending ends on LoginActivity instead of posting.
        assertTrue(host.current is LoginActivity)
    }

    @Test
    fun aSentCommentIsKeptAndListed() {
        accounts.logIn(host.app, "09121112233")
        open()
        // The sender label ends with 2233, the last four digits of the phone number.
        assertTrue(host.texts().toString(), "خیلی قشنگ بود" in host.texts() && "کاربر 2233" in host.texts())
        assertTrue(accounts.call("GET", "api/movies/6/comments", null).contains("خیلی قشنگ بود"))
    }

    /** A form built without a title's id sends nothing and shows no message. */
    @Test
    fun aFormWithoutAnIdSendsNothing() {
        accounts.logIn(host.app, "09121112233")
        // Launched without MEDIA_TITLE and with no add-comment click, because the null-id form is
        // added directly.
        host.launch(Intent(host.app, KidsCommentActivity::class.java).putExtra("IS_MOVIES", 6).putExtra("MEDIA_TYPE", "movies"))
        (host.current as KidsCommentActivity).supportFragmentManager.beginTransaction()
            .add(R.id.container, CommentFragment.newInstance(null, "سفر به ماه", "movies")).commitNow()
        host.command("click ed_comment")
        host.command("type خیلی قشنگ بود")
        host.command("click btn_send_comment")
        // No toast appears, not even an empty-comment one.
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
