package com.raltevo.android.vhbuildertools.credit

import okhttp3.ResponseBody
import retrofit2.Call
import com.raltevo.android.vhbuildertools.address3.AddressService
import com.raltevo.android.vhbuildertools.address5.UpdateCustomerAddressRequest

/**
 * Update-address call of the caller's address service: receiver is
 * the address3.AddressService, argument the UpdateCustomerAddressRequest.
 */
@Suppress("UNCHECKED_CAST")
public class UpdateAddressCall(
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : () -> Call<ResponseBody> {
    public override fun invoke(): Call<ResponseBody> = (receiver as AddressService).updateAddress(argument as UpdateCustomerAddressRequest)
}
