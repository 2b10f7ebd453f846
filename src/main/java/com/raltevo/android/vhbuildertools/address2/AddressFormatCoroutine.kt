package com.raltevo.android.vhbuildertools.address2

import com.raltevo.android.vhbuildertools.address5.AddressDetailsAndDesc
import com.raltevo.android.vhbuildertools.branding.BrandHelper

/**
 * The brand's address format is sent with the create request, and AddressCallback receives the
 * result.
 */
suspend fun AddressViewModel2.formatAddressCoroutine(addressDetailsAndDesc: AddressDetailsAndDesc) {

  addressRepository.createAddress(
    addressDetailsAndDesc.addressLabel,
    addressDetailsAndDesc.recipient,
    addressDetailsAndDesc.addressDetails,
    AddressCallback(this),
    BrandHelper.getAddressFormat()
  )

}
