/*
 * Shows a cast member's movies and series as focusable poster cards. setMedia replaces the whole
 * list and redraws it. Each holder binds one CastMedia, registers itself as the card's focus
 * listener so the card animates when it gains or loses focus, and forwards clicks to the callback
 * given to the adapter.
 */
package ir.fensadex.ui.cast

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CastMediaItemBinding
import app.model2.CastMedia
import app.util.AppUtils

class CastMediaAdapter(private val onclick: ((CastMedia) -> Unit)?) :
    RecyclerView.Adapter<CastMediaAdapter.MediaViewHolder>() {

    private val items = ArrayList<CastMedia>()

    class MediaViewHolder(private val parent: CastMediaItemBinding, private val onclick: ((CastMedia) -> Unit)?) : RecyclerView.ViewHolder(parent.root), View.OnFocusChangeListener {

        fun bind(media: CastMedia) {
            parent.root.onFocusChangeListener = this
            // With no poster the drawable is cleared, so a recycled card does not keep the
            // previous item's image.
            media.posterPath?.let { AppUtils.loadImageTopRounded(it, parent.posterImage) }
                ?: parent.posterImage.setImageDrawable(null)
            // A null date gives null text, which clears the field.
            parent.yearText.text = media.publishDate?.toString()
            parent.movieNameText.text = media.titleFa
            // The icon is set on every bind, so a recycled holder does not keep it from an earlier
            // series item.
            if (media.isSeries == 1) {
                parent.seriesIcon.visibility = View.VISIBLE
            } else {
                parent.seriesIcon.visibility = View.GONE
            }
            // The listener captures this media and is replaced on each bind; with a null callback
            // a click does nothing.
            parent.root.setOnClickListener { onclick?.invoke(media) }
        }

        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                AppUtils.animateFocused(itemView)
            } else {
                AppUtils.animateNotFocused(itemView, parent.mainLayout)
            }
        }
    }

    fun setMedia(media: List<CastMedia>) {
        items.clear()
        items.addAll(media)
        // Every item is redrawn; no per-item changes are computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val binding = CastMediaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MediaViewHolder(binding, onclick)
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
