/*
 * Sets fixed RecyclerView item offsets, the same for every item whatever its position.
 */
package app.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts horizontalSpacing pixels on both sides of every item and verticalSpacing pixels above and
 * below it.
 */
class GridSpacingDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Each side gets the full spacing, so neighbours end up twice as far apart: 8 px gives 16 px
     * between columns but only 8 px at the outer edges.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontalSpacing
        outRect.right = horizontalSpacing
        outRect.top = verticalSpacing
        outRect.bottom = verticalSpacing
    }
}
