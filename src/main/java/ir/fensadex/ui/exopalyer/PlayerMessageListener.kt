/*
 * Receives notices, shown messages and errors, each with a code and text.
 */
package ir.fensadex.ui.exopalyer

interface PlayerMessageListener {
    fun onNoticeReceived(code: Int, message: String)

    fun onMessageShown(code: Int, message: String)

    fun onErrorReceived(code: Int, message: String)
}
