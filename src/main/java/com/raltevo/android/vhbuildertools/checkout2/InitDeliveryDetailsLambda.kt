/*
 * Fetches delivery details for PaymentViewModel. The context and selected delivery method go to
 * DeliveryDetailsCallback, which builds the delivery message and the card state.
 */
package com.raltevo.android.vhbuildertools.checkout2

import android.content.Context
import com.raltevo.android.vhbuildertools.delivery.SelectedDeliveryMethod
import com.raltevo.android.vhbuildertools.paymentcard.DeliveryDetailsService

fun PaymentViewModel.initDeliveryDetails(context: Context?, deliveryMethod: SelectedDeliveryMethod?) {
    DeliveryDetailsService.create().let {
        it.fetchDeliveryDetails(DeliveryDetailsCallback(this, context, deliveryMethod))
    }
}
