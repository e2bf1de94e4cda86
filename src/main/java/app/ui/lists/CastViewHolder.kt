/*
 * Binds one Cast to a row by loading a picture from an image URL built from the cast id, showing
 * the cast's fullnameFa and its role's fullnameFa, and sending row clicks to the optional callback
 * with the bound Cast.
 */
package app.ui.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model2.Cast
import app.util.AppUtils
import ir.fensadex.R

class CastViewHolder(
    itemView: View,
    private val itemClick: ((Cast) -> Unit)?
) : RecyclerView.ViewHolder(itemView) {

    private val castImage: ImageView = itemView.findViewById(R.id.img_cast)
    private val nameText: TextView = itemView.findViewById(R.id.txt_cast_name)
    private val roleText: TextView = itemView.findViewById(R.id.txt_cast_role)

    fun bind(cast: Cast) {
        // When castId is null, nothing is loaded and castImage keeps whatever image it already
        // had.
        cast.castId?.let {
            val url = AppUtils.buildImageUrl(
                itemView.context,
                AppUtils.mapDigits(it.toInt()),
                "casts",
                "140x140"
            )
            AppUtils.loadImageNoAnimation(url, castImage)
        }
        nameText.text = cast.fullnameFa
        // A missing role clears the previous text in a recycled holder.
        roleText.text = cast.castRole?.fullnameFa
        // Each bind sets a new listener over the old one, so a click reports the cast currently
        // bound; a null itemClick makes clicks do nothing.
        itemView.setOnClickListener {
            itemClick?.invoke(cast)
        }
    }
}
