/*
 * Records a chosen delivery: mode, charge, an optional nominated-day slot and collection details,
 * with a check for express collection.
 */
package com.raltevo.android.vhbuildertools.delivery

import com.raltevo.android.vhbuildertools.basket.CheckoutCart.ExpressCollectDeliveryDetails
import com.raltevo.android.vhbuildertools.basket.CheckoutCart.HpsDeliveryDetails
import com.raltevo.android.vhbuildertools.basket.CheckoutCart.NominatedDaySlot
import com.raltevo.android.vhbuildertools.cardtype.DeliveryType
import java.math.BigDecimal

data class SelectedDeliveryMethod(
    val deliveryModeCode: DeliveryType?,
    val deliveryCharge: BigDecimal,
    val nominatedDay: NominatedDaySlot? = null,
    val isClickAndCollect: Boolean = false,
    val clickAndCollectDetails: HpsDeliveryDetails? = null,
    val expressCollectDeliveryDetails: ExpressCollectDeliveryDetails? = null
) {
    /**
     * True only when the click-and-collect flag is set and the express details exist with
     * expressCollectSelected true; null details give false.
     */
    fun isExpressCollect(): Boolean =
        isClickAndCollect && expressCollectDeliveryDetails?.expressCollectSelected == true
}
