/*
 * Shows a titled carousel: bind sets the title, then builds a fresh LoyaltyCarouselAdapter around
 * the view's click handler and fills it with the object's children.
 */
package com.raltevo.android.vhbuildertools.loyaltyholders

import com.raltevo.android.vhbuildertools.loyalty2.LoyaltyCarouselAdapter
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObject
import uk.co.ralvavio.nbrownapp.screens.carousel.LoyaltyNeedAHandCarouselView

class CarouselViewHolder(val view: LoyaltyNeedAHandCarouselView) : LoyaltyViewHolder(view) {

    override fun bind(loyaltyObject: LoyaltyObject) {
        view.setTitle(loyaltyObject.title)
        loyaltyObject.children?.let {
            // With no click handler the method returns here, so no new adapter is built and the
            // recycler keeps its current one.
            val handler = view.clickHandler ?: return
            val adapter = LoyaltyCarouselAdapter(handler)
            view.recyclerView.adapter = adapter
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
    }
}
