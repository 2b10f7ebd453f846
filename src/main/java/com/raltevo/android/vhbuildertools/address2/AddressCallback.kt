/*
 * Carries the result of an address-book create call back into AddressViewModel2. On success it
 * stores the returned address and its id, then goes straight on to requestAddressUpdate. On error
 * it ends the loading state and posts a failure tagged with the ADDRESS_NEW_UPDATE flow.
 */
package com.raltevo.android.vhbuildertools.address2

import com.raltevo.android.vhbuildertools.address5.CustomerAddress2
import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers

class AddressCallback(val viewModel: AddressViewModel2) : ResultCallback {
  override fun onSuccess(result: Any?) {
      // The cast throws ClassCastException for any other type, null included.
      val response = result as CustomerAddress2
    viewModel.addressId = response.getAddressId()
    viewModel.addressResponse = response
    viewModel.requestAddressUpdate(response.getAddressId(),response.getRecipient(),response.getAddressDetails())
  }

  override fun onError(errorCode: Int, message: String) {
    viewModel.loadingState.postValue(Event(false))
    // closePageWhenCancel is true only for codes that PaymentHelpers.isUnauthorizedError accepts.
    viewModel.updateErrorEvent.postValue(Event(ApiFailObject(AddressViewModel2.AddressFlow.ADDRESS_NEW_UPDATE.ordinal,message,errorCode,
      false, closePageWhenCancel = PaymentHelpers.isUnauthorizedError(errorCode))))
  }

}
