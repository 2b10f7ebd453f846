/*
 * Passes an address chosen through the CountryListener callback on to the owning fragment's view
 * model, which updates its address from it.
 */
package com.raltevo.android.vhbuildertools.address6

import com.raltevo.android.vhbuildertools.address5.AddressDetails2
import com.raltevo.android.vhbuildertools.clicklisteners.CountryListener

class AddressDetailsCallback(val fragment : AddressNewOrEditFragment) : CountryListener {
    override fun onValueSelected(addressDetails: AddressDetails2) {
        fragment.viewModel.updateAddress(addressDetails)
    }
}
