/*
 * Shows a fixed list of NotificationResponse rows in a RecyclerView. The adapter inflates
 * item_notification for each row, binds its fields through PosterDetailItemBinding, and passes a
 * tapped row's url to the onClick callback. The read-only list is held as given and nothing here
 * changes or reloads it, so showing new data means building a new adapter.
 */
package app.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PosterDetailItemBinding
import app.model2.NotificationResponse
import app.util.AppUtils
import app.util.toPersianDigits
import ir.fensadex.R

class NotificationsAdapter(
    private val notifications: List<NotificationResponse>,
    private val onClick: (String) -> Unit,
) :
    RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder>() {
    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // RecyclerView only asks for positions below getItemCount, so this index stays within the
        // list.
        holder.bind(notifications[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): NotificationViewHolder {
        return NotificationViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false),
            onClick
        )
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    class NotificationViewHolder(
        parent: View,
        private val onClick: (String) -> Unit,
    ) : RecyclerView.ViewHolder(parent) {

        /**
         * The inflated layout must contain every view this binding references, or bind throws when
         * the holder is created.
         */
        private val binding: PosterDetailItemBinding = PosterDetailItemBinding.bind(parent)

        fun bind(notification: NotificationResponse) {
            // A null field clears its view, so nothing is left over from a previously bound row.
            binding.tvTitle.text = notification.title
            notification.image?.let { AppUtils.loadImageAllRounded(it, binding.ivPoster) }
                ?: binding.ivPoster.setImageDrawable(null)
            binding.tvDate.text = notification.createdDate?.toPersianDigits()

            binding.tvDescription.text = notification.body

            // The listener is replaced on every bind, so a recycled view never keeps an older
            // row's url; a row with a null url ignores taps.
            binding.root.setOnClickListener {
                notification.url?.let { onClick(it) }
            }

        }

    }
}
