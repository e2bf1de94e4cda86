/*
 * Callback for a key event on a list item, with its position and view.
 */
package ir.fensadex.ui.kids

import android.view.KeyEvent
import android.view.View

interface KidsKeyListener {
    fun onItemKey(
        view: View?,
        keyCode: Int,
        event: KeyEvent?,
        position: Int,
        itemView: View
    )
}
