package com.raltevo.android.vhbuildertools.carousel

import android.view.View
import uk.co.ralvavio.nbrownapp.screens.home.beinspired.views.BeInspiredProductCarouselView

// Kind 0 is the carousel's thumbnail, kind 1 its "get more" button.
class CarouselClickListener(
    private val carouselView: BeInspiredProductCarouselView,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> carouselView.onThumbnailClickListener?.invoke()
            else -> carouselView.onGetMoreListener?.invoke()
        }
    }
}
