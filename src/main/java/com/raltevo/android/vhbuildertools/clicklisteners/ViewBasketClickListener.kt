package com.raltevo.android.vhbuildertools.clicklisteners

import android.view.View
import com.raltevo.android.vhbuildertools.delivery3.OrderSummaryLinkViewHolder

/** The order summary's edit-bag link: hands the tap to the holder's callback (back to the bag). */
class ViewBasketClickListener(val holder: OrderSummaryLinkViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.callback?.onViewBasket()
    }
}
