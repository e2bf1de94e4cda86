/*
 * Holds the image list and start position in fields and builds a ViewPager over them in
 * onCreateView. It saves both into the instance state, so a recreated dialog, which gets no setter
 * calls, can restore them. onStart then stretches the dialog window to the full screen.
 */
package image.slider

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import app.ui.lists.ImageSliderAdapter

/**
 * Full-screen pager of a title's screenshots, opened at the one the user picked. The images and
 * the first position are set before the dialog is shown.
 */
class ImageSliderDialogFragment : DialogFragment() {
    private val images = ArrayList<String>()
    private var firstPosition = 0

    /**
     * Copies the elements, so later changes to the caller's list do not reach the pager.
     */
    fun setImages(list: List<String>) {
        images.clear()
        images.addAll(list)
    }

    fun setFirstPosition(position: Int) {
        firstPosition = position
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        // Only a recreated dialog has saved state; on a first show the values from the setters are
        // used as they are.
        if (savedInstanceState != null) {
            savedInstanceState.getStringArrayList("images")?.let { setImages(it) }
            firstPosition = savedInstanceState.getInt("first_position", firstPosition)
        }
        val sliderAdapter = ImageSliderAdapter()
        sliderAdapter.setItems(images)
        return ViewPager(requireContext()).apply {
            adapter = sliderAdapter
            // Must come after the adapter, because ViewPager ignores currentItem while it has no
            // adapter.
            currentItem = firstPosition
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putStringArrayList("images", images)
        outState.putInt("first_position", firstPosition)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, after super has shown the window, so the full-screen size replaces
        // the dialog's default size each time.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
