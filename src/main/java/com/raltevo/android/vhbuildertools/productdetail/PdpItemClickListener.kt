/*
 * Opens the fragment's image gallery with the given image list. Codes 0 and 1 start at the first
 * image; any other code starts at the carousel card that is fully visible.
 */
package com.raltevo.android.vhbuildertools.productdetail

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PdpItemClickListener(
    private val fragment: ProductDetailsFragment,
    private val items: List<Any>, private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0, 1 -> fragment.openImageGallery(0, items as List<String>)
            else -> {
                val layoutManager =
                    (fragment.binding.recyclerCarousel.layoutManager as LinearLayoutManager)
                // This stays -1 when no card is completely visible, and that -1 is then passed to
                // the gallery as the start position.
                var firstVisibleCard = -1
                val view = layoutManager.findViewByPosition(layoutManager.findFirstCompletelyVisibleItemPosition())
                if (view != null) {
                    firstVisibleCard = layoutManager.getPosition(view)
                }
                fragment.openImageGallery(firstVisibleCard, items as List<String>)
            }
        }
    }
}
