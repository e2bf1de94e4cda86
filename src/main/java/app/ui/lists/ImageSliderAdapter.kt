/*
 * Supplies a ViewPager with pages that each show one image URL. setItems replaces the URL list and
 * refreshes the pager. instantiateItem inflates a page, shows its progress bar until the load
 * callback fires, and returns the page view itself as the page key. destroyItem removes that same
 * view again.
 */
package app.ui.lists

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.viewpager.widget.PagerAdapter
import app.util.AppUtils
import ir.fensadex.R

class ImageSliderAdapter : PagerAdapter() {

    private val images = ArrayList<String>()

    /**
     * Items are copied into the adapter's own list, so later changes to the caller's list do not
     * show up here.
     */
    fun setItems(items: List<String>) {
        images.clear()
        images.addAll(items)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = images.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val layout = inflater.inflate(R.layout.row_image_slider_pager, container, false)
        val progressBar = layout.findViewById<ProgressBar>(R.id.avi)
        val imageView = layout.findViewById<ImageView>(R.id.photo_view)
        progressBar.visibility = View.VISIBLE
        val url = images[position]
        // The bar is hidden on both outcomes; only a failed load adds the disconnect toast.
        AppUtils.loadImageWithCallback(url, imageView) { success ->
            progressBar.visibility = View.GONE
            if (!success) {
                val msg = container.context.getString(R.string.disconnect_meg)
                AppUtils.showToast(container.context, msg)
            }
        }
        container.addView(layout, 0)
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is View) {
            container.removeView(obj)
        }
    }
}
