/*
 * Watches the product carousel's horizontal scrolling. The offset is saved when a drag starts, and
 * once the list begins settling, the carousel's onScrollListener, if set, gets that start offset
 * and the recycler's current one.
 */
package com.raltevo.android.vhbuildertools.beinspired2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import uk.co.ralvavio.nbrownapp.screens.home.beinspired.views.BeInspiredProductCarouselView

internal class ProductCarouselScrollListener(
    private val carouselView: BeInspiredProductCarouselView
) : RecyclerView.OnScrollListener() {
    private var scrollOffset = 0
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> scrollOffset =
                recyclerView.computeHorizontalScrollOffset()
            RecyclerView.SCROLL_STATE_SETTLING ->
                carouselView.onScrollListener?.invoke(
                    scrollOffset,
                    carouselView.recycler.computeHorizontalScrollOffset()
                )
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val scrollPosition = recyclerView.computeHorizontalScrollOffset()
        // On every scroll callback, the tab title is hidden while the horizontal offset is above
        // 300 and shown at 300 or less.
        if (scrollPosition > 300) {
            carouselView.tvTabTitle.visibility = View.GONE
        } else {
            carouselView.tvTabTitle.visibility = View.VISIBLE
        }
    }
}
