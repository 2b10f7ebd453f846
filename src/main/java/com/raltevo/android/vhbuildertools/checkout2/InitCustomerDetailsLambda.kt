/*
 * Loads customer details for DeliveryViewModel and routes the result to CustomerDetailsCallback,
 * which updates the view model.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.customerdetails.CustomerDetailsService

private fun DeliveryViewModel.initCustomerDetails() {
    CustomerDetailsService.factory.create(true).loadCustomerDetails(
        CustomerDetailsCallback(this), false
    )
}
