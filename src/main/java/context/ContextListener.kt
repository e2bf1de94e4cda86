/*
 * Callback through which ContextListenerHub hands a Context to each registered listener.
 */
package context

import android.content.Context

interface ContextListener {
    fun onContextSet(context: Context)
}
