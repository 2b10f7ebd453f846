/*
 * Stores an address chosen through CountryListener as the view model's selected address and then
 * submits it, so the selection is set before submission runs.
 */
package com.raltevo.android.vhbuildertools.address6

import com.raltevo.android.vhbuildertools.address5.AddressDetails2
import com.raltevo.android.vhbuildertools.clicklisteners.CountryListener

class AddressDetailsUpdater(val fragment: AddressNewOrEditFragment) : CountryListener {
    override fun onValueSelected(addressDetails: AddressDetails2) {
        fragment.viewModel.selectedAddress = addressDetails
        fragment.submitAddress()
    }
}
