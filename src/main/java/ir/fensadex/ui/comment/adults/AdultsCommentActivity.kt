/*
 * Shows the comment list for one media item outside kid mode. The base class gets the list and
 * empty views through getRecyclerView and getEmptyView. start writes the type, id and title
 * extras, and onResume reads them back under the same keys, then loads page 1. The add button lays
 * AdultsCommentFragment over the list in the container view.
 */
package ir.fensadex.ui.comment.adults

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdultCommentsBinding
import ir.fensadex.R

class AdultsCommentActivity : AdultsCommentActivityBase() {

    private var id: Int? = null
    private var type = ""
    private var title = ""


    companion object {
        fun start(type: String, id: Int, title: String?, context: Context) {
            val intent = Intent(context, AdultsCommentActivity::class.java)
            // The id travels under the key IS_MOVIES, which onResume must read with the same name.
            intent.putExtra("IS_MOVIES", id)
            intent.putExtra("MEDIA_TYPE", type)
            intent.putExtra("MEDIA_TITLE", title)
            context.startActivity(intent)
        }
    }

    override fun getEmptyView(): TextView = binding.noCommentText

    override fun getRecyclerView(): RecyclerView = binding.commentsList

    override fun isKidMode(): Boolean = false

    /**
     * Valid only after onCreate inflates the layout; reading it before that throws.
     */
    private val binding get() = _binding!!
    private var _binding: AdultCommentsBinding? = null

    /**
     * load add comment fragment
     */
    private fun openCommentFragment(view: View) {
        // add, not replace, keeps the list underneath, and the fragment removes itself after a
        // successful post.
        supportFragmentManager.beginTransaction()
            .add(binding.container.id,
                AdultsCommentFragment.newInstance(id, title, type))
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = AdultCommentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        setupRecycler()
        intent?.apply {
            // Qualified: inside apply a bare type would be the intent's own MIME type.
            this@AdultsCommentActivity.type = getStringExtra("MEDIA_TYPE") ?: ""
            // getIntExtra falls back to 0, so id is never null here, and a missing extra loads
            // comments for id 0.
            id = getIntExtra("IS_MOVIES", 0)
            getStringExtra("MEDIA_TITLE")?.let {
                title = it
                binding.titleText.text = getString(R.string.comment_title, it)
            }
        }
        // This runs on every resume, so returning from another screen, such as login, reloads page
        // 1.
        id?.let { loadComments(type, it, 1) }
        binding.addCommentButton.setOnClickListener(::openCommentFragment)
    }
}
