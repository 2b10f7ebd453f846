package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.cart.CartService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The body PaymentViewModel.isNextDayClickAndCollectEnabled runs to completion (runBlocking): the
 * cart's answer whether next-day click and collect is available. The continuation is unused.
 */
class ClickAndCollectAvailabilityTask(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<in Boolean>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Boolean>): Any? =
        CartService.getInstance().isNextDayCollectionAvailable()
}
