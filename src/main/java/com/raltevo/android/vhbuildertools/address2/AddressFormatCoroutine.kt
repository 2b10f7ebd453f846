/*
 * Asks the address book to create an address from the label, recipient and details, using the
 * brand's region as the format; AddressCallback then stores the result and goes on to the update.
 */
package com.raltevo.android.vhbuildertools.address2

import com.raltevo.android.vhbuildertools.address5.AddressDetailsAndDesc
import com.raltevo.android.vhbuildertools.branding.BrandHelper

suspend fun AddressViewModel2.formatAddressCoroutine(addressDetailsAndDesc: AddressDetailsAndDesc) {

  addressRepository.createAddress(
    addressLabel = addressDetailsAndDesc.addressLabel,
    recipient = addressDetailsAndDesc.recipient,
    addressDetails = addressDetailsAndDesc.addressDetails,
    callback = AddressCallback(this),
    addressFormat = BrandHelper.getRegion()
  )

}
