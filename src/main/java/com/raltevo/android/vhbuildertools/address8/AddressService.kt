/*
 * Declares the Retrofit GET endpoint for the customer address list; AddressRepository calls it and
 * maps each returned entry.
 */
package com.raltevo.android.vhbuildertools.address8

import retrofit2.http.GET
import uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses.GetCustomerAddressesResponse

interface AddressService {

    @GET(
        "address-management-service/address"
    )
    suspend fun fetchCustomerAddresses(): List<GetCustomerAddressesResponse>

}
