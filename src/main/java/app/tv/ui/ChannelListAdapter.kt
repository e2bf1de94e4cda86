/*
 * Lists LiveItem channels as focusable rows for key-driven navigation and forwards each row's
 * click, key and focus events to the callbacks given to the adapter. The adapter hands the same
 * three callbacks to every holder it creates. bind makes the holder itself the row's key and focus
 * listener, so events reach the outer listeners with the row's current adapter position. Gaining
 * focus also fires a synthetic onItemKey call before the grow animation.
 */
package app.tv.ui

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.LivesAdapterBinding
import app.model2.LiveItem
import app.util.AppUtils

class ChannelListAdapter(
    private var onKeyListener: ChannelViewHolder.OnItemKeyListener,
    private var onFocusChangeListener: ChannelViewHolder.OnItemFocusChangeListener,
    private var onClick: (LiveItem) -> Unit,
) : RecyclerView.Adapter<ChannelListAdapter.ChannelViewHolder>() {
    private var size = 0
    private var channels = arrayListOf<LiveItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val binding = LivesAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChannelViewHolder(binding, onFocusChangeListener, onKeyListener, onClick)
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val channel = channels[position]
        holder.bind(channel)
    }

    override fun getItemCount(): Int = channels.size

    fun setItems(items: List<LiveItem>) {
        channels.clear()
        channels.addAll(items)
        notifyDataSetChanged()
    }

    class ChannelViewHolder(
        private val binding: LivesAdapterBinding,
        private var onFocusChangeListener: OnItemFocusChangeListener,
        private var onKeyListener: OnItemKeyListener,
        private var onClick: (LiveItem) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root), View.OnFocusChangeListener, View.OnKeyListener {

        /**
         * Listeners are set again on every bind, so a recycled row's click reports the LiveItem
         * now bound rather than the one it showed before.
         */
        fun bind(live: LiveItem) {
            with(binding) {
                txtChannelName.text = live.name
                // With no logo the image view is cleared so it does not show the previous bind's logo.
                live.logo?.let {
                    AppUtils.loadImageWithLoadingAndError(it, image)
                } ?: image.setImageDrawable(null)
                itemView.setOnClickListener { onClick(live) }
                itemView.setOnKeyListener(this@ChannelViewHolder)
                itemView.onFocusChangeListener = this@ChannelViewHolder
            }
        }

        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                // Focus gain is reported to onItemKey as keyCode 0 (KEYCODE_UNKNOWN) with a null
                // event, so implementations must accept a null KeyEvent.
                onKey(v, 0, null)
                AppUtils.animateIn(itemView)
            } else {
                AppUtils.animateOut(itemView)

            }
            // Runs after the animation for both gain and loss; the position may be NO_POSITION if
            // the holder is not bound.
            onFocusChangeListener.onFocusChanged(
                v, hasFocus, bindingAdapterPosition
            )
        }

        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            onKeyListener.onItemKey(
                v,
                keyCode,
                event,
                bindingAdapterPosition,
                itemView,
                binding.txtChannelName
            )
            // Returning false leaves the key unconsumed, so the view's default handling, such as
            // focus movement and click on the center key, still runs.
            return false
        }

        /**
         * The empty default body lets an implementation ignore keys; it is not a fun interface, so
         * Kotlin callers pass an object, not a lambda.
         */
        interface OnItemKeyListener {
            fun onItemKey(
                view: View?,
                keyCode: Int,
                event: KeyEvent?,
                position: Int,
                itemView: View,
                textName: TextView
            ) = Unit
        }


        interface OnItemFocusChangeListener {
            fun onFocusChanged(
                view: View?,
                hasFocus: Boolean,
                position: Int
            ) = Unit
        }
    }

}
