/*
 * Shows a form for writing one comment over the comment list. newInstance packs type, title and id
 * into arguments, and onViewCreated unpacks them. Sending checks login and empty text first, then
 * hands the text and spoiler flag to CommentViewModel.writeComment. The form reacts through
 * addCommentLiveData: on success it removes itself and asks the host CommentActivity to reload;
 * otherwise it shows the error message.
 */
package ir.fensadex.ui.comment.adults

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import app.binding.AddCommentFragmentBinding
import app.util.AppUtils
import app.util.Resource
import ir.fensadex.R
import ir.fensadex.common.ErrorViewModel
import ir.fensadex.ui.comment.CommentViewModel
import ir.fensadex.ui.comment.base.CommentActivity

class AdultsCommentFragment : AdultsCommentFragmentBase() {

    companion object {
        fun newInstance(id: Int?, title: String, type: String): AdultsCommentFragment {
            val args = Bundle()
            args.putString("MEDIA_TYPE", type)
            args.putString("MEDIA_TITLE", title)
            // A null id leaves the key out, and onViewCreated then reads it back as null.
            id?.let { args.putInt("IS_MOVIES", it) }

            val frag = AdultsCommentFragment()
            frag.arguments = args
            return frag
        }
    }

    /**
     * The base fragment gets its error source here, so failures that the view model posts reach
     * the shared error handling.
     */
    override fun provideErrorViewModel(): ErrorViewModel {
        return commentViewModel
    }

    /**
     * Scoped to this fragment, so each new form gets a fresh view model with an empty addComment
     * stream.
     */
    private val commentViewModel: CommentViewModel by viewModels()
    private var id: Int? = null
    private var type = ""

    /**
     * Valid only between onCreateView and the view's teardown.
     */
    private val binding get() = _binding!!
    private var _binding: AddCommentFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = AddCommentFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observation uses viewLifecycleOwner, so results arriving after the view is gone are not
        // delivered to it.
        observeViewModel()
        setupClickListeners()

        // The listener is set before requestFocus so the initial focus already opens the keyboard.
        binding.commentInput.setOnFocusChangeListener(::onCommentFocusChange)
        binding.commentInput.requestFocus()

        arguments?.apply {
            type = getString("MEDIA_TYPE", "")
            // The key is absent when the fragment was built with a null id, which keeps id null.
            id = if (containsKey("IS_MOVIES")) getInt("IS_MOVIES") else null
            getString("MEDIA_TITLE")?.let { binding.titleText.text = it }
        }

    }

    /**
     * observe viewModel changes
     */
    private fun observeViewModel() {
        commentViewModel.addCommentLiveData.observe(viewLifecycleOwner) {
            if (it is Resource.Success) {
                // On success the form removes itself, exposing the list the activity left beneath
                // it, which reloads from page 1 to show the new comment.
                requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
                (requireActivity() as CommentActivity).reloadComments()
            } else if (it is Resource.ResultMessage) {
                AppUtils.showToast(requireContext(), it.message)
            } else if (it is Resource.ResultError) {
                // An exception with no message shows nothing to the user.
                val message = it.exception.message
                if (message != null) {
                    AppUtils.showToast(requireContext(), message)
                }
            }
        }
    }

    /**
     * setup send button click listener
     */
    private fun setupClickListeners() {
        binding.sendButton.setOnClickListener(::onSubmitClick)
    }

    /**
     * show keyboard when comment input gains focus, hide it otherwise
     */
    private fun onCommentFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            val imm =
                v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(binding.commentInput, InputMethodManager.SHOW_IMPLICIT)
            return
        }
        val imm =
            v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(v.windowToken, 0)
        // When the input loses focus, the keyboard is hidden and focus moves to the spoiler
        // checkbox.
        binding.spoilerCheckBox.requestFocus()
    }

    /**
     * submit comment when button clicked
     */
    private fun onSubmitClick(view: View) {
        val text = binding.commentInput.text.toString()

        // The login check comes first, so a logged-out user goes to login even if the text is
        // empty.
        when {
            !commentViewModel.isLoggedIn() -> AppUtils.openLoginActivity(requireContext())
            text.isEmpty() -> AppUtils.showToast(requireContext(), getString(R.string.empty_comment))
            else -> {
                // With a null id the click does nothing: nothing is sent and no message is shown.
                id?.let {
                    commentViewModel.writeComment(type, it, text, binding.spoilerCheckBox.isChecked)
                }
            }
        }
    }
}
