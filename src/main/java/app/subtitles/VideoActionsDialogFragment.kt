package app.subtitles

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.binding.SuggestionFragmentBinding
import extension.observe
import ir.fensadex.R
import ir.fensadex.ui.exopalyer.ExoPlayerViewModel
import ir.fensadex.ui.exopalyer.PlayerActivity
import kotlin.math.roundToInt
import app.ui.lists.ResultListAdapter
import app.ui.lists.ResultViewHolder.OnItemClickListener
import app.ui.lists.ResultViewHolder.OnItemKeyListener
import app.util.Resource

/**
 * Shows a dialog for the current video with like and dislike buttons and a list of similar movies,
 * using the ExoPlayerViewModel shared with the host activity. onCreateView inflates the binding
 * and subscribes to the like and dislike results. onViewCreated then sets the heading, fills the
 * list and wires the buttons, and onStart sizes the window to 90% by 85% of the display. Clicks
 * send like or dislike requests through the view model. Choosing a similar movie launches it
 * through PlayerActivity.
 */
class VideoActionsDialogFragment : BaseDialogFragment(),
    OnItemClickListener, OnItemKeyListener {

    private var _binding: SuggestionFragmentBinding? = null
    /**
     * Throws if used before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so this dialog reads the same watchResponse and similarMovies that
     * the host activity holds.
     */
    private val viewModel: ExoPlayerViewModel by activityViewModels()

    /**
     * A selected icon is tinted red_default and an unselected one white.
     */
    private fun setLikeIconTint(selected: Boolean, imageView: ImageView) {
        val colorRes = if (selected) R.color.red_default else R.color.white
        imageView.setColorFilter(ContextCompat.getColor(requireContext(), colorRes))
    }

    private fun observeReactions() {
        // On a successful like, like is tinted red and dislike white. On failure the icons stay as
        // they are.
        observe(viewModel.likeLD) { result ->
            when (result) {
                is Resource.Success -> {
                    setLikeIconTint(true, binding.likeImage)
                    setLikeIconTint(false, binding.dislikeImage)
                }
                is Resource.Failure -> {
                }
            }
        }
        // The mirror case: a successful dislike tints dislike red and like white.
        observe(viewModel.dislikeLD) { result ->
            when (result) {
                is Resource.Success -> {
                    setLikeIconTint(true, binding.dislikeImage)
                    setLikeIconTint(false, binding.likeImage)
                }
                is Resource.Failure -> {
                }
            }
        }
    }

    private fun setupClickListeners() {
        binding.likeImage.setOnClickListener { onLikeClicked(it) }
        binding.dislikeImage.setOnClickListener { onDislikeClicked(it) }
    }

    private fun onLikeClicked(view: View) {
        // Does nothing when there is no watchResponse or no movie_id. The id is converted with
        // toInt before it is sent.
        viewModel.watchResponse?.movie_id?.let {
            viewModel.addLike(it.toInt())
        }
    }

    private fun onDislikeClicked(view: View) {
        viewModel.watchResponse?.movie_id?.let {
            viewModel.disLike(it.toInt())
        }
    }

    private fun setupGenres() {
        val adapter = ResultListAdapter(this, this)
        binding.similarRecyclerView.adapter = adapter
        // Puts initial D-pad focus on the like button rather than on the list.
        binding.likeImage.requestFocus()
        // Passes a copy of the current similar movies, so later changes to similarMovies do not
        // reach this adapter.
        adapter.setItems(this.viewModel.similarMovies.value.toMutableList())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout
        _binding = SuggestionFragmentBinding.inflate(inflater, container, false)

        // Set the dialog's background to transparent
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Subscribes here, before onViewCreated, so the icon tints follow every later like or
        // dislike result.
        observeReactions()
        return binding.root
    }

    override fun onItemClick(position: Int) {
        // getOrNull returns null for an out-of-range position, and a null id is ignored, so a bad
        // position launches nothing.
        viewModel.similarMovies.value.getOrNull(position)?.id?.let {
            PlayerActivity.launchMovie(it.toInt(), requireContext())
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        val size = Point()
        val display = window?.windowManager?.defaultDisplay
        display?.getSize(size)
        val width = size.x
        val height = size.y
        // For example, a 1920 by 1080 display gives a 1728 by 918 dialog. If the window or display
        // is null, size stays 0 by 0.
        window?.setLayout(
            (width * 0.9).roundToInt(),
            (height * 0.85).roundToInt()
        )
        window?.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The heading is set only when a title is present; otherwise the layout's own text stays.
        viewModel.watchResponse?.titleFa?.let {
            binding.similarText.text = "مشابه فیلم $it"
        }
        setupGenres()
        setupClickListeners()
    }
}
