package com.raltevo.android.vhbuildertools.bag

import android.view.View
import java.io.Serializable

/**
 * A bag row's delivery text (BagActionClickListener kind 0): shows the delivery information of
 * the row's BagItemViewHolder2. deliveryMessage must be a String; action is passed on as showLargeItemInfo.
 */
class DeliveryInfoClickListener(private val view: BagItemViewHolder2, private val action: Boolean, private val deliveryMessage: Serializable?) : View.OnClickListener {
    override fun onClick(v: View?) {
        (view.bagOptions as BagPresenter).showDeliveryInfo(deliveryMessage as String?, action)
    }
}

/**
 * The same for a BagProductViewHolder row (BagActionClickListener kind 1).
 */
class ProductDeliveryInfoClickListener(private val view: BagProductViewHolder, private val action: Boolean, private val deliveryMessage: Serializable?) : View.OnClickListener {
    override fun onClick(v: View?) {
        (view.bagOptions as BagPresenter).showDeliveryInfo(deliveryMessage as String?, action)
    }
}
