/*
 * Requests customer details from a CustomerDetailsService and routes the result through a
 * CustomerDetailsCallback to the constructor lambdas, which also refreshes analytics state on
 * success.
 */
package com.raltevo.android.vhbuildertools.checkout.callbacks

import com.raltevo.android.vhbuildertools.customer.CustomerDetailsResponse
import com.raltevo.android.vhbuildertools.customerdetails.CustomerDetailsService

class CustomerDetailsLoader(
    private val mockCreditAccountValue: Boolean,
    private val onCustomerDetailsSuccess: (CustomerDetailsResponse) -> Unit,
    private val onFailure: (String, Int) -> Unit
) {
    suspend fun load() {
        val service = CustomerDetailsService.create(true)
        // mockCreditAccountValue is handed straight to the service; this class does not read it
        // itself.
        service.loadCustomerDetails(
            CustomerDetailsCallback(
                onSuccessHandler = onCustomerDetailsSuccess,
                onErrorHandler = onFailure
            ),
            mockCreditAccountValue
        )
    }
}
