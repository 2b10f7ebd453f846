package com.raltevo.android.vhbuildertools.galleryload

import com.raltevo.android.vhbuildertools.gallery.ImagePagerAdapter
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.imagegallery.ImageGalleryView

/**
 * Runs once the gallery's placeholder image has loaded (kind 12): the optional callback first,
 * then the pager gets its pages and returns, without animation, to the gallery's current page.
 * A tap on a page goes to the gallery's onItemClickListener.
 */
class GalleryLoadCallback(
    private val onLoaded: (() -> Any?)?,
    private val images: List<*>,
    private val galleryView: ImageGalleryView,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        onLoaded?.invoke()
        val pager = galleryView.pager
        pager.adapter = ImagePagerAdapter(images, galleryView.zoomEnabled) { index ->
            galleryView.onItemClickListener?.invoke(index)
        }
        val page = galleryView.currentPage
        pager.setCurrentItem(page, false)
        // Moving a new adapter to page 0 fires no page change, so the arrows are set here.
        if (page == 0) {
            galleryView.updateNavigation(page)
        }
        return Unit
    }
}
