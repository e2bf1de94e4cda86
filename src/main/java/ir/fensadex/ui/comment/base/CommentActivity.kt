package ir.fensadex.ui.comment.base

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.Resource
import ir.fensadex.common.ErrorViewModel
import ir.fensadex.ui.comment.CommentViewModel

/**
 * Pages through comments with D-pad navigation. Subclasses supply the list, the empty-state view
 * and the kid-mode flag, and must call setupRecycler and loadComments themselves.
 */
abstract class CommentActivity : CommentBaseActivity() {
    private val viewModel: CommentViewModel by viewModels()
    private var adapter: CommentAdapter? = null
    private var page = 1
    private var itemSize = 0
    private var type = ""
    private var id = 0
    /**
     * Set when a next page is requested and cleared on any Success, Failure or ResultError, so
     * only one page request is in flight at a time.
     */
    private var isLoading = false

    abstract fun isKidMode(): Boolean
    abstract fun getRecyclerView(): RecyclerView?
    abstract fun getEmptyView(): TextView

    /**
     * Records type and id so later pages reuse them. The page argument is not stored; callers keep
     * the page field in sync.
     */
    fun loadComments(type: String, id: Int, page: Int) {
        viewModel.getComments(type, id, page)
        this.type = type
        this.id = id
    }

    /** Starts the list again from page 1 of the same title, e.g. to show a comment just posted. */
    fun reloadComments() {
        setupRecycler()
        loadComments(type, id, 1)
    }

    fun setupRecycler() {
        // A new adapter starts an empty list, so the paging count starts again from page 1.
        page = 1
        itemSize = 0
        adapter = CommentAdapter(isKidMode()) { keyCode, event, position ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    // Request the next page when moving down near the end of the loaded items
                    if ((itemSize - position <= 6) && !isLoading) {
                        isLoading = true
                        page += 1
                        loadComments(type, id, page)
                    }
                }
            }
        }
        getRecyclerView()?.apply {
            layoutManager = LinearLayoutManager(this@CommentActivity, RecyclerView.VERTICAL, false)
            adapter = this@CommentActivity.adapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeComments()
    }

    private fun observeComments() {
        viewModel.commentResponse.observe(this, { result ->
            when (result) {
                is Resource.Success -> {
                    isLoading = false
                    result.data?.let {
                        // The first page shows the empty view when it is empty and hides it
                        // otherwise. An empty later page just adds nothing.
                        if (page == 1) {
                            getEmptyView().visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                        }
                        // Counts every item received, which the paging check compares against the
                        // focused position.
                        itemSize += it.size
                        adapter?.addComments(it)
                    }
                }
                is Resource.Failure -> {
                    isLoading = false
                }
                is Resource.ResultError -> {
                    isLoading = false
                }
                is Resource.ResultMessage -> {}
            }
        })
    }

    override fun provideViewModel(): ErrorViewModel {
        return viewModel
    }
}
