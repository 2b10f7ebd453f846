/*
 * Click listener for the billing-address choice. Mode 0 selects the yes option and any other mode
 * selects the no option, using the same pair of flags on PaymentCardViewModel. A mode only acts
 * when its option is not already selected: it flips both flags, resets the billing address input
 * and re-runs PaymentCardFragment.validatePaymentForm with updateBillingData true. Focus is
 * cleared from the billing address field on every click.
 */
package com.raltevo.android.vhbuildertools.cardinal

import android.view.View
import android.widget.ScrollView
import com.raltevo.android.vhbuildertools.binding.CheckoutSectionsBinding
import com.raltevo.android.vhbuildertools.binding.FilterToggleBinding
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2
import com.raltevo.android.vhbuildertools.payment3.PaymentCardViewModel

class ToggleClickListener(
    private val cartViewModel: PaymentCardViewModel,
    private val checkoutFragment: PaymentCardFragment,
    private val checkoutViewModel: PaymentViewModel2,
    private val binding: CheckoutSectionsBinding,
    private val scrollView: ScrollView,
    private val summaryBinding: FilterToggleBinding,
    private val function: () -> Unit,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Comparing with != true means a null flag counts as unselected, so the first tap
                // acts even before the flags are set.
                if (cartViewModel.isBillEqualDefaultAddressYes.value != true) {
                    cartViewModel.isBillEqualDefaultAddressYes.value = true
                    cartViewModel.isBillEqualDefaultAddressNo.value = false
                    // Clears the address entered for a different billing address, since yes reuses
                    // the default one.
                    cartViewModel.billAddressInput.clearAddressData()
                    PaymentCardFragment.validatePaymentForm(checkoutFragment, checkoutViewModel, binding,scrollView,summaryBinding,updateBillingData = true, function = function)
                }
                // Runs even when the option was already selected, so focus is always dropped.
                binding.billingAddressField.clearFocus()
            }
            else -> {
                // Tapping no again while it is already selected leaves the entered address
                // untouched.
                if (cartViewModel.isBillEqualDefaultAddressNo.value != true) {
                    cartViewModel.isBillEqualDefaultAddressNo.value = true
                    cartViewModel.isBillEqualDefaultAddressYes.value = false
                    cartViewModel.billAddressInput.let { address ->
                        address.isFullAddressEditable.value = true
                        address.inputFields.flatNumber.value = ""
                        address.confirmedAddressFromSelection.value = ""
                        address.inputFields.flatNumber.value = ""
                        address.confirmedAddressDetails = null
                    }
                    // Validation runs after the reset, so the form state reflects the emptied
                    // address.
                    PaymentCardFragment.validatePaymentForm(checkoutFragment, checkoutViewModel, binding,scrollView,summaryBinding,updateBillingData = true, function = function)
                }
                binding.billingAddressField.clearFocus()
            }
        }
    }
}
