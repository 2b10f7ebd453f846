package com.raltevo.android.vhbuildertools.loyaltyholders

import android.view.View
import android.widget.RelativeLayout
import com.raltevo.android.vhbuildertools.actions.ActionCallback
import com.raltevo.android.vhbuildertools.makeAPayment.BasePaymentFragment
import com.raltevo.android.vhbuildertools.paymentactions.PaymentAction

/**
 * Click on the Google Pay button of a payment page (LoyaltyClickListener kind 2): shows the
 * payment bottom sheet, handing the button's RelativeLayout on inside the PaymentAction.
 */
class GPayButtonClickListener(val fragment: BasePaymentFragment, val layout: RelativeLayout) : View.OnClickListener {
    override fun onClick(view: View?) {
        val helper = fragment.paymentSheetHelper()
        val activity = fragment.paymentActivity()
        helper.showPaymentBottomSheet(
            activity,
            fragment.paymentActivity()?.paymentData(),
            PaymentAction(15, fragment, layout),
            ActionCallback(fragment, 5),
            true
        )
    }
}
