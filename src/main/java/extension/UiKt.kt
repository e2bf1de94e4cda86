/*
 * Helpers for common UI actions: opening a URL with a view intent, swapping fragments, guarded
 * navigation, null-aware text setting, toasts, and running a block with its exceptions printed.
 */
package extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

fun Context.openUrl(url: String) = startActivity(Intent().apply {
    action = Intent.ACTION_VIEW
    data = Uri.parse(url)
})

fun replaceFragment(activity: FragmentActivity, fragment: Fragment, containerId: Int) {
    // commit() schedules the replacement to run later and throws if called after the activity has
    // saved its state.
    activity.supportFragmentManager.beginTransaction().replace(containerId, fragment, "").commit()
}

fun navigateSafely(navController: NavController, destinationId: Int) {
    try {
        navController.navigate(destinationId)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun setTextIfNotNull(textView: TextView, text: String?) {
    // A null text leaves the view's current text as it is instead of clearing it.
    if (text != null) {
        textView.setText(text)
    }
}


fun showToast(activity: Activity, msg: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(activity, msg, duration).show()
}

fun Fragment.showToast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this.requireContext(), msg, duration).show()
}

// Returns the block's result, or Unit after printing the exception.
inline fun <T> runCatching(block: () -> T): Any? {
    return try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
