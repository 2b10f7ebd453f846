/*
 * Passes an address chosen through the country listener to the payment view model's card state, so
 * its stored address details follow the user's latest choice.
 */
package com.raltevo.android.vhbuildertools.cardinal

import com.raltevo.android.vhbuildertools.address5.AddressDetails2
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2
import com.raltevo.android.vhbuildertools.clicklisteners.CountryListener

internal class AddressDetailsListener(
    private val presenter: PaymentViewModel2,
) : CountryListener {
    override fun onValueSelected(addressDetails: AddressDetails2) {
        presenter.cardViewState.addressDetailsLive.setAddressDetails(addressDetails)
    }
}
