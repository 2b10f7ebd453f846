/*
 * Handles a dialog button press in one of several ways, chosen by kind, with value and owner cast
 * to whatever that kind expects. Kind 0 applies the loaded customer details to the delivery
 * screen. Every other kind closes the dialog and hands an ApiFailObject to the hosting activity's
 * handleApiFail.
 */
package com.raltevo.android.vhbuildertools.checkout

import android.content.DialogInterface
import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.makeAPayment.BasePaymentFragment
import com.raltevo.android.vhbuildertools.paymentmethod.PaymentMethodFragment
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2
import kotlin.jvm.internal.Ref

class DialogClickHandler(
    @JvmField val kind: Int,
    @JvmField val value: Any,
    @JvmField val owner: Any
) : DialogInterface.OnClickListener {

    /**
     * Fixes kind 1, so value is the ApiFailObject and owner is the CheckoutDeliveryFragment,
     * matching the casts in that branch.
     */
    constructor(checkoutDeliveryFragment: CheckoutDeliveryFragment, apiFailObject: ApiFailObject) :
        this(1, apiFailObject, checkoutDeliveryFragment)

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val isConfirmed = value as Ref.BooleanRef
                val checkoutDeliveryFragment = owner as CheckoutDeliveryFragment
                // The dialog stays open if the flag is false or no customer details have loaded
                // yet; it is dismissed only after a selection.
                if (isConfirmed.element) {
                    val customerDetailsResponse = checkoutDeliveryFragment.viewModel.customerDetailsLive.value
                    if (customerDetailsResponse != null) {
                        checkoutDeliveryFragment.onDeliveryItemSelected(customerDetailsResponse)
                        dialog.dismiss()
                    }
                }
            }
            1 -> {
                dialog.dismiss()
                // With no checkout activity, the safe call drops the failure and only the dismiss
                // takes effect.
                val baseActivity = (owner as CheckoutDeliveryFragment).getCheckoutActivity()
                baseActivity?.handleApiFail(value as ApiFailObject)
            }
            2 -> {
                dialog.dismiss()
                val apiFailObject = value as ApiFailObject
                val creditPaymentFragment = owner as CreditPaymentFragment
                // The step number is compared with the PAY_VIA_CREDIT ordinal, so only a failure
                // at that step calls onPayViaCreditFailed before the general failure handling.
                if (apiFailObject.getStep() == PaymentViewModel2.PaymentStep.PAY_VIA_CREDIT.ordinal) {
                    creditPaymentFragment.onPayViaCreditFailed()
                }
                val baseActivity = creditPaymentFragment.getCheckoutActivity()
                baseActivity?.handleApiFail(apiFailObject)
            }
            3 -> {
                dialog.dismiss()
                // In kinds 3 and above, the roles swap: value holds the fragment and owner holds
                // the ApiFailObject.
                val baseActivity = (value as BasePaymentFragment).getBaseActivity()
                baseActivity?.handleApiFail(owner as ApiFailObject)
            }
            else -> {
                dialog.dismiss()
                val baseActivity = (value as PaymentMethodFragment).getBaseActivity()
                baseActivity?.handleApiFail(owner as ApiFailObject)
            }
        }
    }
}
