/*
 * Keeps a growing list of comments that only ever grows through addComments, and inflates the kid
 * or adult item layout for each row. Each view holder shows one comment, hides spoiler text behind
 * a show button and steers focus inside its row. Key presses on the comment layout go to the
 * keyEvent callback with the row's position, so the caller can load more rows.
 */
package ir.fensadex.ui.comment.base

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommentItemBinding
import app.model2.CommentsResponse
import app.util.AppUtils.loadImageNoAnimation
import app.util.toPersianDigits
import ir.fensadex.R

class CommentAdapter(
    private val isKid: Boolean,
    private val keyEvent: (keyCode: Int, KeyEvent, position: Int) -> Unit
) : RecyclerView.Adapter<CommentAdapter.CommentViewHolder>() {
    private val comments = arrayListOf<CommentsResponse>()

    class CommentViewHolder(
        parent: View,
        private val keyEvent: (keyCode: Int, KeyEvent, position: Int) -> Unit
    ) : RecyclerView.ViewHolder(parent), View.OnKeyListener, View.OnFocusChangeListener {
        private val binding = CommentItemBinding.bind(parent)
        // Holders are recycled, so bind sets this again for every comment it shows.
        private var isSpoil = false

        init {
            binding.commentLayout.setOnKeyListener(this)
            itemView.onFocusChangeListener = this
        }

        fun bind(comment: CommentsResponse) {
            binding.commentText.text = comment.comment ?: ""
            // With no avatar the default user icon is set, so a recycled row never keeps an
            // earlier comment's picture.
            comment.avatar?.let { loadImageNoAnimation(it, binding.profileImage) }
                ?: binding.profileImage.setImageResource(R.drawable.ic_user_circle)
            binding.nameText.text = comment.displayName ?: ""
            binding.timeText.text = comment.createdDate?.toPersianDigits() ?: ""

            // Spoiler comments stay hidden until the show button is clicked
            if (comment.isSpoil?.equals(1) == true) {
                // Only an isSpoil of exactly 1 counts as a spoiler; null or other values show the
                // text. INVISIBLE keeps the text's space in the row.
                isSpoil = true
                binding.commentText.visibility = View.INVISIBLE
                binding.spoilLayout.visibility = View.VISIBLE
            } else {
                isSpoil = false
                binding.commentText.visibility = View.VISIBLE
                binding.spoilLayout.visibility = View.INVISIBLE
            }

            // Clearing isSpoil before calling onFocusChange sends focus to the comment layout
            // instead of the button being hidden.
            binding.showCommentButton.setOnClickListener {
                isSpoil = false
                onFocusChange(binding.commentLayout, true)
                binding.commentText.visibility = View.VISIBLE
                binding.spoilLayout.visibility = View.INVISIBLE
            }
        }

        // When the row gains focus, a still hidden spoiler gives focus to its show button;
        // otherwise the comment layout takes it.
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (isSpoil && hasFocus) {
                binding.showCommentButton.requestFocus()
            } else if (hasFocus) {
                binding.commentLayout.requestFocus()
            }
        }

        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            event?.let { keyEvent(keyCode, it, bindingAdapterPosition) }
            // Returning false leaves the key unconsumed, so normal D-pad focus movement still
            // happens.
            return false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val itemRes = if (isKid) R.layout.item_comment_kids else R.layout.item_comment_adult
        val view = LayoutInflater.from(parent.context)
            .inflate(itemRes, parent, false)
        return CommentViewHolder(view, keyEvent)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        holder.bind(comments[position])
    }

    override fun getItemCount() = comments.size

    fun addComments(movieComments: List<CommentsResponse>) {
        val previousSize = comments.size
        comments.addAll(movieComments)
        // Only the new range is announced: with 10 stored and 5 added, positions 10 to 14 are
        // inserted.
        notifyItemRangeInserted(previousSize, movieComments.size)
    }
}
