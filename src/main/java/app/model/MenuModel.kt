/*
 * Mutable menu entry with a name, an image Int and a selection flag that starts false.
 */
package app.model

data class MenuModel(
    var name: String,
    var image: Int,
    var selected: Boolean = false
)
