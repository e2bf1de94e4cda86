/*
 * Shows or hides a small text badge according to an integer code. `bindBadge` maps each known code
 * to a string and color resource and hands them to `applyBadge`, which shows the view, tints its
 * background and sets the label.
 */
package ui.home

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import ir.fensadex.R

class BadgeBinder {

    fun bindBadge(
        context: Context,
        type: Int,
        badgeView: TextView
    ) {

        // Only codes 1, 3, 5, 10 and 11 show a badge, so a code such as 2 or 0 falls to the else
        // branch and hides the view.
        when (type) {

            1 -> applyBadge(
                context.getString(R.string.special_dubbing),
                context.resources.getColor(R.color.tmkSpecial),
                badgeView
            )

            3 -> applyBadge(
                context.getString(R.string.soon),
                ContextCompat.getColor(context, R.color.soon),
                badgeView
            )

            5 -> applyBadge(
                context.getString(R.string.tmk_special),
                ContextCompat.getColor(context, R.color.tmkSpecial),
                badgeView
            )

            10 -> applyBadge(
                context.getString(R.string.week_choose),
                ContextCompat.getColor(context, R.color.green_free),
                badgeView
            )

            11 -> applyBadge(
                context.getString(R.string.badge_cinema),
                ContextCompat.getColor(context, R.color.cinema),
                badgeView
            )

            else -> badgeView.visibility = View.GONE
        }
    }

    private fun applyBadge(
        text: String,
        color: Int,
        badgeView: TextView
    ) {
        // Visibility is set back to VISIBLE because an earlier bind of the same view may have hit
        // the GONE branch.
        badgeView.visibility = View.VISIBLE
        // MULTIPLY blends the color into the drawable's own pixels, so its shape and transparent
        // corners stay. The view must have a non-null background.
        badgeView.background.colorFilter =
            PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)
        badgeView.text = text
    }
}
