/*
 * Maps a thrown request failure to one long toast, built when display is called.
 */
package app.error

import android.content.Context
import android.widget.Toast
import ir.fensadex.R
import java.io.IOException

/**
 * Shows a failed request to the user: a network failure as "no connection", anything else with
 * its message.
 */
class ExceptionHandler(
    private val exception: Throwable,
    private val context: Context
) {
    fun display() {
        // IOException covers timeouts and unreachable hosts. Other failures show their message, or
        // the generic text when the message is null.
        val text = if (exception is IOException) {
            context.getString(R.string.network_connect)
        } else {
            exception.message ?: context.getString(R.string.error_fragment)
        }
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
    }
}
