/*
 * Mutable entry where every field can be null: a URL, a trailer path and a selection flag that
 * starts false.
 */
package app.model

data class TrailerScreenshotModel(
    var url: String? = null,
    var selected: Boolean? = false,
    var trailerPath: String? = null
)
