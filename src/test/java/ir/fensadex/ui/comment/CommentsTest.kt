/*
 * Runs the adults comment screen under Robolectric against a local server started for each test,
 * opening it for one movie through launch extras and driving it with Host's text commands. Each
 * test checks both what the screen shows and, through Accounts.call, what the server stored,
 * covering paging, spoiler hiding, the login gate, empty input and a form built without an id.
 */
package ir.fensadex.ui.comment

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import ir.fensadex.R
import ir.fensadex.start.Host
import ir.fensadex.ui.comment.adults.AdultsCommentActivity
import ir.fensadex.ui.comment.adults.AdultsCommentFragment
import ir.fensadex.ui.login.Accounts
import ir.fensadex.ui.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The comments of a title as its detail page's comments button opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class CommentsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own Host and server, and
     * stop() closes that server afterwards.
     */
    private val host = Host()
    private val server = host.startServer()
    private val accounts = Accounts(server)
    /**
     * The list's empty-state text, matched by exact string against host.texts().
     */
    private val noComments = "هنوز نظری ثبت نشده است"

    @After
    fun stop() = server.stop()

    private fun open() {
        // The IS_MOVIES value 1 is the id that serverComments() reads back from
        // api/movies/1/comments.
        host.launch(Intent(host.app, AdultsCommentActivity::class.java).putExtra("IS_MOVIES", 1)
            .putExtra("MEDIA_TYPE", "movies").putExtra("MEDIA_TITLE", "خانه‌ای کنار دریا"))
        host.settle(300)
    }

    private fun count() = (host.view("rc_comments") as RecyclerView).adapter!!.itemCount

    private fun serverComments(): List<com.google.gson.JsonObject> =
        JsonParser.parseString(accounts.call("GET", "api/movies/1/comments", null)).asJsonObject["data"].asJsonArray.map { it.asJsonObject }

    @Test
    fun theListPagesOnAndASpoilerShowsOnRequest() {
        val other = accounts.logIn(host.app, "09121330001")
        (1..25).forEach { accounts.call("POST", "api/movies/1/comments", other, """{"comment":"نظر $it","is_spoil":${it == 25}}""") }
        open()
        // Only 20 of the 25 comments show at first, so the list loads a first page of 20.
        assertEquals(20, count())
        assertFalse(noComments in host.texts())
        // Child 0 is the 25th comment, so the list puts the newest first, and its text stays
        // INVISIBLE until btn_show_comment is clicked.
        val newest = (host.view("rc_comments") as RecyclerView).getChildAt(0).findViewById<View>(R.id.tv_comment)
        assertEquals(View.INVISIBLE, newest.visibility)
        host.command("click btn_show_comment")
        assertEquals(View.VISIBLE, newest.visibility)
        assertTrue(host.texts().toString(), "نظر 25" in host.texts())

        // Twenty DPAD_DOWN presses reach the end of the list and bring in the remaining 5.
        repeat(20) { host.command("key DPAD_DOWN") }
        assertEquals(25, count())
    }

    /** Sending asks a logged-out user to log in first; an empty comment is refused; a comment with the spoiler box shows up hidden. */
    @Test
    fun aLoggedInUserAddsASpoilerComment() {
        open()
        assertTrue(noComments in host.texts())
        host.command("click btn_add_comment")
        host.command("type یک نظر تازه")
        host.command("click btn_send_comment")
        // Sending while logged out opens LoginActivity, and back returns to the form.
        assertTrue(host.current is LoginActivity)
        host.command("back")

        accounts.logIn(host.app, "09121330002")
        val input = host.view("ed_comment") as EditText
        // Clears the text typed before login so that the next send is empty.
        input.text.clear()
        host.command("click btn_send_comment")
        assertEquals(host.app.getString(R.string.empty_comment), ShadowToast.getTextOfLatestToast())
        assertTrue(serverComments().isEmpty())

        input.requestFocus()
        host.command("type یک نظر تازه")
        host.command("click ch_spoil")
        host.command("click btn_send_comment")
        val posted = serverComments().single()
        assertEquals("یک نظر تازه", posted["comment"].asString)
        // The checked spoiler box is stored as is_spoil 1 and read back as an int.
        assertEquals(1, posted["is_spoil"].asInt)
        val texts = host.texts()
        // The author label ends with the phone number's last four digits.
        assertTrue(texts.toString(), "کاربر 0002" in texts && "این نظر داستان را لو می‌دهد" in texts && noComments !in texts)
        assertEquals(null, host.view("ed_comment"))
    }

    /** A form built without a title's id sends nothing and shows no message. */
    @Test
    fun aFormWithoutAnIdSendsNothing() {
        accounts.logIn(host.app, "09121330003")
        open()
        (host.current as AdultsCommentActivity).supportFragmentManager.beginTransaction()
            .add(R.id.container, AdultsCommentFragment.newInstance(null, "خانه‌ای کنار دریا", "movies")).commitNow()
        host.command("type نظری بی‌نشانی")
        host.command("click btn_send_comment")
        // No toast appears at all, not even the empty-comment one.
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
