package com.raltevo.android.vhbuildertools.rewards

import com.raltevo.android.vhbuildertools.customer.CustomerDetailsResponse
import com.raltevo.android.vhbuildertools.s10.d
import com.raltevo.android.vhbuildertools.w10.f

interface RewardsApi {
    /**
     * Relative path, resolved against the base URL of whatever builds this interface.
     */
    @f("details")
    fun fetchDetails(): d<CustomerDetailsResponse>
}
