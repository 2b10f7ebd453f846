/*
 * Serializable value holding a non-null delivery mode, its charge and an optional nominated-day
 * slot, with data-class equality.
 */
package com.raltevo.android.vhbuildertools.delivery

import com.raltevo.android.vhbuildertools.basket.CheckoutCart.NominatedDaySlot
import com.raltevo.android.vhbuildertools.cardtype.DeliveryType
import java.io.Serializable
import java.math.BigDecimal

data class SelectedDeliveryOption(
    val deliveryModeCode: DeliveryType,
    val deliveryCharge: BigDecimal,
    val nominatedDay : NominatedDaySlot? = null
): Serializable
