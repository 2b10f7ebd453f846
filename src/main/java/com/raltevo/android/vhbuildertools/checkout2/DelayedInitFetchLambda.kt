/*
 * Waits 200 ms, then reports the INIT_FETCH_BAG step to the delivery view model as a successful
 * fetch through handleStep.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.fetchstate.InitFetchState
import com.raltevo.android.vhbuildertools.fetchstate.InitFetchStatus
import kotlinx.coroutines.delay

class DelayedInitFetchLambda(private val viewModel: DeliveryViewModel) {
    suspend fun invoke() {
        delay(200L)
        viewModel.handleStep(
            DeliveryViewModel.CheckoutInitStep.INIT_FETCH_BAG.ordinal,
            InitFetchState(InitFetchStatus.SUCCESS)
        )
    }
}
