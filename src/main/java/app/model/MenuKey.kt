/*
 * Keys that each carry a display label; a number key's label is its number as text.
 */
package app.model

sealed class MenuKey(val label: String) {
    object ConfirmKey : MenuKey("✔")
    object BackKey : MenuKey("⌫")
    data class NumberKey(val number: Int) : MenuKey(number.toString())
}
