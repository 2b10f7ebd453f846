/*
 * Receives a selected AddressDetails2 through the CountryListener callback and writes it into the
 * addressDetails value of the address section on the fragment's view model.
 */
package com.raltevo.android.vhbuildertools.checkout

import com.raltevo.android.vhbuildertools.address5.AddressDetails2
import com.raltevo.android.vhbuildertools.clicklisteners.CountryListener

class AddressDetailsListener(
    private val fragment: CreditPaymentFragment
) : CountryListener{

    override fun onValueSelected(addressDetails: AddressDetails2) {
        fragment.getViewModel().addressSection.addressDetails.value = addressDetails
    }
}
