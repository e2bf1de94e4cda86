/*
 * Holds an id and title, plus a mutable selected flag starting false.
 */
package app.model2

data class Season(val id:Int? = null, val title: String? = null, var selected:Boolean = false)
