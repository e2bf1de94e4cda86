/*
 * Lets a signed-in user write a comment, with an optional spoiler flag, on one media item.
 * newInstance packs the type, title and optional id into arguments, and onViewCreated reads them
 * back after wiring the result observer, the send button and keyboard focus handling. Sending
 * checks login, then text, then id, before handing the comment to the view model. The result
 * returns through addCommentLiveData: success closes this fragment and reloads the activity's
 * list, while messages and errors become toasts.
 */
package app.comment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.binding.KidsAddCommentFragmentBinding
import app.util.AppUtils
import app.util.Resource
import ir.fensadex.common.ErrorViewModel
import ir.fensadex.ui.comment.CommentViewModel
import ir.fensadex.ui.comment.base.CommentActivity
import ir.fensadex.ui.comment.kids.CommentKidsFragmentBase

class CommentFragment : CommentKidsFragmentBase() {
    private var type: String = ""
    private var id: Int? = null
    private var _binding: KidsAddCommentFragmentBinding? = null
    /**
     * Non-null view of _binding, which onCreateView sets; reading it while _binding is null
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * Created lazily and scoped to this fragment; it also serves as the base class's error view
     * model.
     */
    private val commentViewModel: CommentViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = KidsAddCommentFragmentBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        setupClickListeners()
        binding.commentInput.setOnFocusChangeListener { view, hasFocus ->
            onFocusChanged(view, hasFocus)
        }
        // Called after the focus listener is attached, so that gaining focus here runs
        // onFocusChanged and shows the keyboard.
        binding.commentInput.requestFocus()

        arguments?.run {
            type = getString("MEDIA_TYPE", "")
            // The key is absent when the fragment was built with a null id, which keeps id null.
            id = if (containsKey("IS_MOVIES")) getInt("IS_MOVIES") else null
            // Without a title argument, the title view keeps its layout text.
            getString("MEDIA_TITLE")?.run {
                binding.titleText.text = this
            }
        }
    }

    private fun observeViewModel() {
        // Bound to the view lifecycle, so results stop arriving once the view is destroyed.
        commentViewModel.addCommentLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.Success -> {
                    // Closing removes this fragment through the activity's fragment manager once
                    // the comment is saved; the list beneath reloads from page 1 to show it.
                    requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
                    (requireActivity() as CommentActivity).reloadComments()
                }
                is Resource.ResultMessage -> AppUtils.showToast(requireContext(), it.message)
                is Resource.ResultError -> it.exception.message?.run { AppUtils.showToast(requireContext(), this) }
            }
        })

    }


    private fun setupClickListeners() {
        binding.sendButton.setOnClickListener { view ->
            onSendClicked(view)
        }
    }


    private fun onSendClicked(view: View) {
        val commentText = binding.commentInput.text.toString()
        val isLogin = commentViewModel.isLoggedIn()
        // Login is checked first, so a logged-out user goes to login even when the input is empty.
        if (!isLogin) {
            AppUtils.openLoginActivity(requireContext())
            return
        }

        // Only zero-length text is rejected; text made of spaces alone passes this check.
        if (commentText.isEmpty()) {
            AppUtils.showToast(requireContext(), "لطفا ابتدا متن خود را وارد کنید.")
            return
        }

        // With a null id, nothing is sent and no message appears.
        id?.run {
            commentViewModel.writeComment(type, this, commentText, binding.spoilerCheckBox.isChecked)
        }


    }

    companion object {
        fun newInstance(id: Int?, title: String, type: String): CommentFragment {
            return CommentFragment().apply {
                arguments = Bundle().apply {
                    putString("MEDIA_TYPE", type)
                    putString("MEDIA_TITLE", title)
                    // A null id leaves the key out; e.g. newInstance(null, t, m) yields arguments
                    // without it, and the fragment then keeps id null.
                    id?.let {
                        putInt("IS_MOVIES", it)
                    }
                }
            }
        }
    }



    override fun provideErrorViewModel(): ErrorViewModel {
        return commentViewModel
    }


    private fun onFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            // Showing uses the implicit flag, while hiding goes through the window token of the
            // view that lost focus.
            val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(binding.commentInput, InputMethodManager.SHOW_IMPLICIT)
        } else {
            val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(v.windowToken, 0)
            // Move focus off the input once the keyboard is hidden
            binding.spoilerCheckBox.requestFocus()
        }
    }
}
