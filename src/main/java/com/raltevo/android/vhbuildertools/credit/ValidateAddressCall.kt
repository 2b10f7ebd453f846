package com.raltevo.android.vhbuildertools.credit

import okhttp3.ResponseBody
import retrofit2.Call
import com.raltevo.android.vhbuildertools.address3.AddressService
import com.raltevo.android.vhbuildertools.address5.AddressFieldRequest

/**
 * Validate-address call of the caller's address service: receiver is
 * the address3.AddressService, argument the AddressFieldRequest.
 */
@Suppress("UNCHECKED_CAST")
public class ValidateAddressCall(
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : () -> Call<ResponseBody> {
    public override fun invoke(): Call<ResponseBody> = (receiver as AddressService).validateAddress(argument as AddressFieldRequest)
}
