/*
 * Host keeps its own stack of Robolectric activity controllers that mirrors Android's back stack.
 * `launch` pushes a controller, and `settle` advances the main looper in 20 ms steps. After each
 * step `follow` launches any activity the app started, and pops finished ones while handing their
 * result to the one below. User input goes through `command`, which finds views in the topmost
 * shown window by id name or visible text, and through `key`. Every command ends with a settle.
 * `texts`, `describe` and `screenshot` read the top window for checks and for the start command's
 * output.
 */
package ir.fensadex.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import ir.fensadex.R
import ir.fensadex.ui.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.net.URI
import java.time.Duration

/**
 * Runs the app's activities the way Android would under Robolectric: it starts the activities the
 * app starts, hands results back, lets time pass for timers and network answers, and takes the
 * user's input (click a view by id, type text, press a key). Used by the start command and the tests.
 */
class Host(private val shots: File? = null) {
    /**
     * The intent is kept to be handed back as the request when this activity's result is delivered
     * to the one below.
     */
    private class Entry(val controller: ActivityController<out Activity>, val intent: Intent)

    /**
     * The last entry is the top screen; `current` is null once the stack is empty.
     */
    private val stack = ArrayDeque<Entry>()
    /**
     * Counts saved screenshots to number their file names.
     */
    private var shot = 0
    /**
     * How many of the shown toasts `newToasts` has already returned.
     */
    private var toastsShown = 0
    val app = RuntimeEnvironment.getApplication()!!
    val current: Activity? get() = stack.lastOrNull()?.controller?.get()

    // A TV has no touch screen, so its windows are never in touch mode (native graphics start them in it).
    init { InstrumentationRegistry.getInstrumentation().setInTouchMode(false) }

    /** The stand-in server, on the port of the app's base_url. */
    fun startServer(): StubServer = StubServer.start(URI(app.getString(R.string.base_url)).port)

    /** What Android sends SplashActivity from the launcher or, given [link], when that link is opened. */
    fun launcher(link: String? = null): Intent =
        (if (link == null) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER) else Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            .setClassName(app, SplashActivity::class.java.name)

    /**
     * The intent must name its component explicitly, or the `!!` throws.
     */
    fun launch(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // As Android does, the screen below is paused while another covers it (its onResume runs on return).
        stack.lastOrNull()?.controller?.takeIf { !it.get().isFinishing }?.pause()
        // `setup` drives the new activity up to resumed and visible. The focus call that follows
        // is what a real window gets on showing.
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controller.windowFocusChanged(true)
        stack.addLast(Entry(controller, intent))
        // `settle(0)` runs exactly one step: 20 ms of looper time and a `follow`, with no real
        // sleep.
        settle(0)
        return controller.get()
    }

    /** Lets [ms] of time pass, in small steps, following started and finished activities. */
    fun settle(ms: Long = 400) {
        // A worked case: `settle(400)` runs twenty steps, each idling the looper for 20 ms and
        // then sleeping 20 ms of real time. The real sleep gives other threads time to deliver
        // answers between steps.
        var left = ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            follow()
            if (left > 0) Thread.sleep(20)
            left -= 20
        } while (left > 0)
    }

    /**
     * Repeats until nothing is left to do, because a launched or resumed activity may at once
     * start or finish another.
     */
    private fun follow() {
        while (true) {
            val started = shadowOf(app).nextStartedActivity
            if (started != null) {
                // An intent with no component is not resolved inside the app, so it is only
                // printed.
                if (started.component == null) println("[host] leaves the app: $started ${started.dataString ?: ""}")
                else launch(started)
                continue
            }
            val top = stack.lastOrNull() ?: return
            if (!top.controller.get().isFinishing) return
            val finished = top.controller.get()
            stack.removeLast()
            top.controller.pause().stop().destroy()
            // When the last activity finishes, the stack is left empty and no result is delivered.
            val below = stack.lastOrNull() ?: return
            val result = shadowOf(finished)
            // Robolectric matches the result to the request by the top entry's original intent,
            // then moves the screen below through restart and resume.
            shadowOf(below.controller.get()).receiveResult(top.intent, result.resultCode, result.resultIntent)
            below.controller.restart().resume().topActivityResumed(true)
            below.controller.windowFocusChanged(true)
        }
    }

    /** The views of the top window (an activity, or a dialog over it). */
    fun root(): View? = WindowManagerGlobal.getInstance().windowViews.lastOrNull { it.isShown }

    /**
     * Searches the windows from the topmost down and returns the first shown view with that id, so
     * a dialog's view wins over the activity's.
     */
    fun view(idName: String): View? {
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        return WindowManagerGlobal.getInstance().windowViews.asReversed().firstNotNullOfOrNull { root ->
            root.findViewById<View>(id)?.takeIf { it.isShown }
        }
    }

    /** The clickable view that shows [text] (a menu row, a button without an id). */
    fun byText(text: String): View? {
        // Depth first over shown views only, matching the whole text exactly.
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v = root()?.let(::find)
        // Climbs to the nearest clickable ancestor, so a label inside a row gives the row. The
        // result is null if no ancestor is clickable.
        while (v != null && !v.isClickable) v = v.parent as? View
        return v
    }

    /** One input line: click <id or text>, type <text>, key <KEYCODE name>, back, wait <ms>, show. */
    fun command(line: String) {
        val (verb, arg) = line.trim().split(Regex("\\s+"), limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        when (verb) {
            "click" -> (view(arg) ?: byText(arg) ?: error("no visible view $arg")).performClick()
            "type" -> ((root()?.findFocus() as? EditText) ?: error("no focused text field")).append(arg)
            "key" -> key(KeyEvent.keyCodeFromString(if (arg.startsWith("KEYCODE_")) arg else "KEYCODE_$arg"))
            "back" -> key(KeyEvent.KEYCODE_BACK)
            "wait" -> settle(arg.toLong())
            "show", "" -> {}
            else -> error("unknown command $verb")
        }
        settle()
    }

    /**
     * Sends the key to the top window only; with no window it does nothing.
     */
    fun key(code: Int) {
        val root = root() ?: return
        // `or` does not short-circuit, so the key-up is always sent even when the key-down was
        // handled.
        val handled = root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code)) or
            root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        val direction = when (code) {
            KeyEvent.KEYCODE_DPAD_UP -> View.FOCUS_UP
            KeyEvent.KEYCODE_DPAD_DOWN -> View.FOCUS_DOWN
            KeyEvent.KEYCODE_DPAD_LEFT -> View.FOCUS_LEFT
            KeyEvent.KEYCODE_DPAD_RIGHT -> View.FOCUS_RIGHT
            else -> return
        }
        // What the view root does with an arrow key that no view took: move the focus.
        if (!handled) root.findFocus()?.focusSearch(direction)?.requestFocus(direction)
    }

    /** The visible texts of the top window, in order. */
    fun texts(): List<String> = mutableListOf<String>().also { collect(root(), it) }

    private fun collect(v: View?, out: MutableList<String>) {
        if (v == null || !v.isShown) return
        if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }

    /** The texts of the toasts shown since the previous call (Robolectric draws no toast window). */
    private fun newToasts(): List<String> {
        val shown = shadowOf(app).shownToasts
        val text = ShadowToast::class.java.getDeclaredField("text").apply { isAccessible = true }
        // Toast text is read through a private field of ShadowToast; only toasts after the last
        // call are returned, and the count is moved up to all shown.
        return shown.drop(toastsShown).also { toastsShown = shown.size }.map { "${text.get(shadowOf(it)) ?: ""}" }
    }

    /**
     * The output is the activity's simple name, then its texts, then the focused view's class, id
     * name and texts, then any new toasts.
     */
    fun describe(): String {
        val toasts = newToasts().joinToString("") { "\n  [toast: $it]" }
        val activity = current ?: return "(no screen)$toasts"
        val focused = root()?.findFocus()
        val focus = focused?.let { f ->
            val name = if (f.id != View.NO_ID) runCatching { app.resources.getResourceEntryName(f.id) }.getOrNull() else null
            "${f.javaClass.simpleName}${name?.let { " #$it" } ?: ""} ${mutableListOf<String>().also { collect(f, it) }}"
        }
        return "== ${activity.javaClass.simpleName}\n" + texts().joinToString("\n") { "  $it" } + "\n  [focus: ${focus ?: "none"}]" + toasts
    }

    /** Saves the top window as a PNG under [shots]. */
    fun screenshot(): File? {
        val root = root() ?: return null
        val dir = shots ?: return null
        if (root.width == 0 || root.height == 0) return null
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        dir.mkdirs()
        // Files are numbered in order, e.g. "001-SplashActivity.png".
        return File(dir, "%03d-%s.png".format(++shot, current?.javaClass?.simpleName)).also { f ->
            f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
