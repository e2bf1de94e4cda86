/*
 * Turns a server error code and message into a long toast, and sends a 401 to the login screen.
 */
package app.error

import android.content.Context
import android.widget.Toast
import app.util.AppUtils
import ir.fensadex.R

/**
 * Shows an error answer of the server: its message, or the login message for 401; a 401 also
 * opens the login screen unless the caller says login is not required there (the splash).
 */
class ApiErrorHandler(
    private val code: Int,
    private val message: String,
    private val context: Context
) {
    fun display(isLoginRequire: Boolean?) {
        // A null flag counts as login required; only an explicit false keeps the user on the
        // current screen.
        if (code == 401 && isLoginRequire != false) {
            Toast.makeText(context, context.getString(R.string.login_error_message), Toast.LENGTH_LONG).show()
            AppUtils.openLoginActivity(context)
            return
        }
        // A blank message falls back to the generic error text.
        val text = message.ifBlank { context.getString(R.string.error_fragment) }
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
    }
}
