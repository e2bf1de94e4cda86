package ir.fensadex.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager

/**
 * GridLayoutManager that keeps focus on the current item when moving left from the last column of a row.
 */
class CustomLayoutManager : GridLayoutManager {
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    constructor(context: Context?, spanCount: Int) : super(context, spanCount)

    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {

        // The column is read before itemCount, so it reflects the focused view as passed in.
        val focusedColumn: Int = getPosition(focused)
        itemCount

        // Last item of a row: keep focus in the current item instead of leaving to the left
        if (orientation == 1 && direction == View.FOCUS_LEFT && (focusedColumn + 1) % spanCount == 0) {
            // Returning the focused view itself tells RecyclerView the search is handled, so focus
            // stays put.
            return focused
        }

        // Every other direction and position uses the default grid focus search.
        return super.onInterceptFocusSearch(focused, direction)
    }
}
