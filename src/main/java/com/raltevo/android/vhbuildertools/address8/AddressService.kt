package com.raltevo.android.vhbuildertools.address8

import com.raltevo.android.vhbuildertools.w10.f
import uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses.GetCustomerAddressesResponse

interface AddressService {

    @f(
        "address-management-service/address"
    )
    /**
     * Returns every address on file for the customer; the path is relative to the service's base
     * URL.
     */
    suspend fun fetchCustomerAddresses(): List<GetCustomerAddressesResponse>

}
