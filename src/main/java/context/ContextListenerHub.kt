package context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

/** Simple thread-safe pub/sub for a Context. */
class ContextListenerHub {
    /**
     * Volatile, so a context set on one thread is visible to addListener on another.
     */
    @Volatile private var context: Context? = null
    private val listeners = CopyOnWriteArraySet<ContextListener>()

    fun addListener(listener: ContextListener) {
        // برای لیسنرهای جدید context موجود را تحویل بده
        context?.let { listener.onContextSet(it) }
        listeners.add(listener)
    }

    fun setContext(context: Context) {
        this.context = context
        // Iterates a snapshot of the set. Listeners added during dispatch are skipped in this
        // pass.
        listeners.forEach { it.onContextSet(context) }
    }

    fun clearContext() {
        // Listeners are not notified. Later registrations just get no replay.
        context = null
    }
}
