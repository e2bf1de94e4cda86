/*
 * Optional text, background and border colors held as strings, all null by default.
 */
package app.model

data class StyleItems(
    var textColor: String? = null,
    var backgroundColor: String? = null,
    var borderColor: String? = null
)
