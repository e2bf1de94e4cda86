/*
 * One stateless helper that turns text into a single-line Base64 string.
 */
package app.util

import android.util.Base64

/**
 * Text helpers for values the app sends to the server.
 */
object Strings {
    /**
     * Encodes the text as Base64 of its UTF-8 bytes, so any character (e.g. a device model name)
     * can travel in an HTTP header.
     */
    fun convert(text: String): String {
        // NO_WRAP leaves out the line breaks Base64 would otherwise insert, and a header value
        // cannot hold them.
        return Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }
}
