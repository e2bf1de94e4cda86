/*
 * Groups the callbacks the category cards call: one receives a click with the card's position and
 * the shown list, the other receives key events with the card's position and may consume them by
 * returning true.
 */
package adapters

import android.view.KeyEvent
import android.view.View
import app.model2.CategoryResponseItems

/**
 * Listeners of the category grid (CategoryAdapter).
 */
object ItemListeners {

    interface CategoryClickListener {
        /** items is the list the grid shows, position the clicked card's index in it. */
        fun onCategorySelected(position: Int, items: List<CategoryResponseItems>)
    }

    interface KeyEventListener {
        /** Keys pressed on a card; returning false leaves the focus move to the grid. */
        fun onItemKey(v: View, keyCode: Int, event: KeyEvent, position: Int): Boolean = false
    }
}
