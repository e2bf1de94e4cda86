/*
 * Shows the comments for one media item in kid mode. start() puts the type, id and title into the
 * launching Intent, and onResume reads them back, shows the title and asks the CommentActivity
 * base to load comments. The base gets its list view, empty-state view and kid-mode flag through
 * the overrides at the end.
 */
package ir.fensadex.ui.comment.kids

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.commit
import androidx.recyclerview.widget.RecyclerView
import app.comment.CommentFragment
import app.binding.KidsCommentsBinding
import ir.fensadex.R
import ir.fensadex.ui.comment.base.CommentActivity

class KidsCommentActivity : CommentActivity() {

    private var _binding: KidsCommentsBinding? = null
    /**
     * Throws if read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!

    private var id : Int? = null
    private var type : String = ""
    private var title : String = ""


    companion object {
        /**
         * These extra keys must match the ones onResume reads back.
         */
        fun start(type: String, id: Int,title: String?, context: Context){
            Intent(context, KidsCommentActivity::class.java).also {
                it.putExtra("IS_MOVIES", id)
                it.putExtra("MEDIA_TYPE", type)
                it.putExtra("MEDIA_TITLE", title)
                context.startActivity(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = KidsCommentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the extras are re-read and comments are reloaded each time
        // the screen returns.
        setupRecycler()

        intent?.let {
            type = it.getStringExtra("MEDIA_TYPE") ?: ""
            // A missing extra gives 0, so id is never null after this line and the load below
            // always runs.
            id = it.getIntExtra("IS_MOVIES", 0)
            it.getStringExtra("MEDIA_TITLE")?.also { mediaTitle ->
                title = mediaTitle
                binding.titleText.text = getString(R.string.comment_title, mediaTitle)
            }
        }

        id?.let {
            loadComments(type, it, 1)
        }

        binding.addCommentButton.setOnClickListener { openCommentFragment() }

    }

    private fun openCommentFragment() {
        // Each click adds a new CommentFragment to the container without removing earlier ones.
        supportFragmentManager.commit {
            add(
                binding.container.id,
                CommentFragment.newInstance(id, title, type)
            )
        }
    }

    override fun getEmptyView(): TextView = binding.noCommentText

    override fun getRecyclerView(): RecyclerView = binding.commentsList

    override fun isKidMode(): Boolean = true
}
