/*
 * Turns a callback-started ServiceCall into a suspending call. Each await function registers a
 * cancel handler before starting the call, so cancelling the coroutine can reach the call, and
 * passes a listener that resumes the caller with the result.
 */
package com.raltevo.android.vhbuildertools.coroutinebridge

import com.raltevo.android.vhbuildertools.coroutines.util.t0
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun awaitFirstResult(serviceCall: ServiceCall): Any? = suspendCancellableCoroutine { cont ->
    cont.invokeOnCancellation(CancelHandler(serviceCall))

    serviceCall.start(ResultListener(cont))
}

suspend fun awaitSecondResult(serviceCall: ServiceCall): Any? = suspendCancellableCoroutine<Any?> { cont ->
    cont.invokeOnCancellation(SecondCancelHandler(serviceCall))
    serviceCall.start(SecondResultListener(cont))
}

// Hands the error to a dispatched task and stays suspended until that task resumes the caller.
suspend fun Throwable.dispatchError() {
    suspendCoroutineUninterceptedOrReturn<Nothing> { cont ->
        t0.b.R(cont.context, ErrorResume(cont, this))
        // Returning this marker keeps the caller suspended until ErrorResume resumes it.
        COROUTINE_SUSPENDED
    }
}
