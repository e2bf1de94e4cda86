/*
 * Locale.US fixes comma grouping and Western digits, whatever the device language.
 */
package utils

import java.text.NumberFormat
import java.util.Locale

/** The number with its thousands grouped, e.g. 150000 gives "150,000". */
fun Int.toText(): String {
    return NumberFormat.getNumberInstance(Locale.US).format(this)
}
