/*
 * Turns an integer code back into its ResultStatus, or returns null when no constant has that
 * code.
 */
package app.result

object ResultStatusLookup {
    fun fromCode(code: Int): ResultStatus? {
        return ResultStatus.values().firstOrNull { it.getStatus() == code }
    }
}
