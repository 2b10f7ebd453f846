package com.raltevo.android.vhbuildertools.clicks

import android.view.View
import com.raltevo.android.vhbuildertools.checkout4.ExpressDeliveryViewHolder

/** A tap on a product row of the express-delivery list; ClickDispatcher kind 25. */
class ExpressDeliverySkuClickListener(
    val target: ExpressDeliveryViewHolder,
    val payload: String
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // If no click listener is set, the product tap is ignored.
        target.clickListener?.onSkuClick(payload)
    }
}
