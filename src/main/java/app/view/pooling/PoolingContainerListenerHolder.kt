package app.view.pooling

import androidx.customview.poolingcontainer.PoolingContainerListener

/**
 * A helper class that manages a list of listeners and notifies them
 */
internal class PoolingContainerListenerHolder {

    private val listeners = ArrayList<PoolingContainerListener>()

    fun notifyListeners() {
        // Listeners are released in reverse order, so the most recently added one is released
        // first.
        for (index in listeners.lastIndex downTo 0) {
            listeners[index].onRelease()
        }
    }
}
