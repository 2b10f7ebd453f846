package com.raltevo.android.vhbuildertools.gallery

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import uk.co.senab.photoview.PhotoView

/**
 * The image gallery's pages: one PhotoView per image URL, loaded with Glide. Zooming follows the
 * gallery's zoomEnabled; a tap on a page passes its index to [onItemClick].
 */
class ImagePagerAdapter(
    private val images: List<*>,
    private val zoomEnabled: Boolean,
    private val onItemClick: (Int) -> Any?
) : PagerAdapter() {

    override fun getCount(): Int = images.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val photoView = PhotoView(container.context)
        photoView.setZoomable(zoomEnabled)
        photoView.setOnViewTapListener { _, _, _ -> onItemClick(position) }
        Glide.with(container.context)
            .load(images[position] as String)
            .error(DrawableIds.ic_error_image_not_found)
            .into(photoView)
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return photoView
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
