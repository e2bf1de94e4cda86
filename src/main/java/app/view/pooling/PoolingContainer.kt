package app.view.pooling

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.descendants
import androidx.customview.poolingcontainer.R

/**
 * Notifies the pooling container listeners of this view and of every view in its subtree.
 */
fun View.disposeView() {
    // allViews includes this view itself, so its own listeners are notified along with every
    // descendant.
    for (view in allViews) {
        view.getListenerHolder().notifyListeners()
    }
}

/**
 * Notifies the pooling container listeners of every descendant of this ViewGroup.
 */
fun ViewGroup.disposeChildren() {
    // descendants excludes this ViewGroup, so its own listeners are left untouched.
    for (view in descendants) {
        view.getListenerHolder().notifyListeners()
    }
}

// Returns the listener holder kept in the view's tag, creating and storing it on first use.
private fun View.getListenerHolder(): PoolingContainerListenerHolder {
    // The tag is created lazily, so notifying a view that never had listeners creates and stores
    // an empty holder.
    var holder = getTag(PoolingContainerListenerHolderTag) as PoolingContainerListenerHolder?
    if (holder == null) {
        holder = PoolingContainerListenerHolder()
        setTag(PoolingContainerListenerHolderTag, holder)
    }
    return holder
}

private val PoolingContainerListenerHolderTag = R.id.pooling_container_listener_holder_tag

/**
 * Marks whether this [View] is used as a pooling container by storing [value] in its tag.
 */
fun View.setPoolingContainer(value: Boolean) {
    // The flag lives in a view tag, so it is per-view state and is not inherited by children.
    setTag(IsPoolingContainerTag, value)
}

private val IsPoolingContainerTag = R.id.is_pooling_container_tag
