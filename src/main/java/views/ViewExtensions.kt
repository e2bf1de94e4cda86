/*
 * Shorthands for view visibility; show makes a view visible and laid out again after either hide
 * or gone.
 */
package views

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

/** Hides the view but keeps its space in the layout. */
fun View.hide() {
    visibility = View.INVISIBLE
}

/** Hides the view and frees its space in the layout. */
fun View.gone() {
    visibility = View.GONE
}
