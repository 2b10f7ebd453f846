package com.raltevo.android.vhbuildertools.loyalty

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.mz.c0
import com.raltevo.android.vhbuildertools.network.ServiceCall

class ServiceCallAction(
    private val serviceCall: () -> ServiceCall<Any>,
    private val repository: LoyaltyRepository,
    private val callback: ResultCallback
) {
    /**
     * The scope is unused; the call is enqueued asynchronously, so this returns before any result
     * reaches the callback.
     */
    suspend operator fun invoke(scope: c0) {
        serviceCall().enqueue(LoyaltyCallback(repository, callback))
    }
}
