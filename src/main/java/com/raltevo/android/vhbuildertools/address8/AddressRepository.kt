/*
 * Fetches the customer's addresses through AddressService and converts each raw entry into an
 * AddressesResponse subtype, returning them as Result2.Success in the order received. Any
 * Exception thrown by the call or by the mapping is recorded with crash reporting and returned as
 * a failure instead of propagating.
 */
package com.raltevo.android.vhbuildertools.address8

import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import com.raltevo.android.vhbuildertools.logging.recordException
import com.raltevo.android.vhbuildertools.network.Result2
import com.raltevo.android.vhbuildertools.network.toFailure
import uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses.AccountAddress
import uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses.AddressesResponse
import uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses.CustomerAddress

internal class AddressRepository(
    private val crashReportingService: CrashReportingService,
    private val addressService: AddressService
) : AddressRepositoryContract {

    override suspend fun fetchAddresses(): Result2<List<AddressesResponse>> {
        return try {
            val response = addressService.fetchCustomerAddresses()
            val result: List<AddressesResponse> = response.map {
                when {
                    // Entries with a null or empty label become AccountAddress, keeping only
                    // addressDetails; labelled ones become CustomerAddress, with a missing
                    // recipient or addressId defaulted to empty.
                    !it.addressLabel.isNullOrEmpty() -> CustomerAddress(
                        addressLabel = it.addressLabel,
                        addressFormat = it.addressFormat,
                        recipient = it.recipient.orEmpty(),
                        addressDetails = it.addressDetails,
                        addressId = it.addressId.orEmpty(),
                    )
                    else -> AccountAddress(addressDetails = it.addressDetails)
                }
            }
            Result2.Success(result)
        } catch (error: Exception) {
            // Recorded before conversion, because the caller only receives the Result2 and never
            // sees the exception itself.
            crashReportingService.recordException(error)
            toFailure(error)
        }
    }

}
