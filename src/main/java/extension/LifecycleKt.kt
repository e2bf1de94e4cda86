/*
 * Small helpers that start coroutines gated on the started state and observe LiveData through a
 * plain lambda wrapped in FunctionObserver.
 */
package extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.CoroutineScope

fun Fragment.launchWhenStartedFragment(
    block: suspend CoroutineScope.() -> Unit
) {
    // viewLifecycleOwner throws when the fragment has no view, so call this only between
    // onCreateView and onDestroyView.
    this.viewLifecycleOwner.lifecycleScope.launchWhenStarted(block)
}

fun FragmentActivity.launchWhenStartedActivity(
    block: suspend CoroutineScope.() -> Unit
) {
    this.lifecycleScope.launchWhenStarted(block)
}

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, block: (T) -> Unit) {
    liveData.observe(this, FunctionObserver(block))
}
