/*
 * Creates a Retrofit call when invoked and enqueues it with a LoyaltyCallback, so invoke returns
 * without waiting and the result arrives through that callback.
 */
package com.raltevo.android.vhbuildertools.loyalty

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call

class ServiceCallAction(
    private val serviceCall: () -> Call<Any>,
    private val repository: LoyaltyRepository,
    private val callback: ResultCallback
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        (serviceCall() as Call<okhttp3.ResponseBody>).enqueue(LoyaltyCallback(repository, callback))
    }
}
