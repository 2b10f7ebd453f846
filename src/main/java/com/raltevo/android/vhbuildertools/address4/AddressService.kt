package com.raltevo.android.vhbuildertools.address4

import com.raltevo.android.vhbuildertools.j00.o0
import com.raltevo.android.vhbuildertools.s10.d
import com.raltevo.android.vhbuildertools.address5.AddCustomerAddressRequest
import com.raltevo.android.vhbuildertools.address5.AddressFieldRequest
import com.raltevo.android.vhbuildertools.address5.AddressFieldResponse
import com.raltevo.android.vhbuildertools.address5.CustomerAddress2
import com.raltevo.android.vhbuildertools.address5.UpdateCustomerAddressRequest
import com.raltevo.android.vhbuildertools.w10.a
import com.raltevo.android.vhbuildertools.w10.f
import com.raltevo.android.vhbuildertools.w10.o
import com.raltevo.android.vhbuildertools.w10.p

/**
 * Paths are relative, resolved against whatever base URL the service instance was built with.
 */
interface AddressService {

    @f("address")
    fun getAddress(): d<o0>

    /**
     * The same "address" path is read with GET, updated with PUT and created with POST; the HTTP
     * verb alone selects the operation.
     */
    @p("address")
    fun updateAddress(
        @a requestBody: UpdateCustomerAddressRequest
    ): d<CustomerAddress2>

    /**
     * Uses POST so the field request can travel in the body rather than the query string.
     */
    @o("jdwAddressFields")
    fun getAddressFields(
        @a requestBody: AddressFieldRequest
    ): d<AddressFieldResponse>

    @o("address")
    fun createAddress(
        @a requestBody: AddCustomerAddressRequest
    ): d<CustomerAddress2>
}
