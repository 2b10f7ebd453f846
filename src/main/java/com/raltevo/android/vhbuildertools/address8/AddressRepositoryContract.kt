package com.raltevo.android.vhbuildertools.address8

import com.raltevo.android.vhbuildertools.network.Result2
import uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses.AddressesResponse

/**
 * Loads the customer's saved addresses; AddressRepository is the implementation.
 */
interface AddressRepositoryContract {
    suspend fun fetchAddresses(): Result2<List<AddressesResponse>>
}
