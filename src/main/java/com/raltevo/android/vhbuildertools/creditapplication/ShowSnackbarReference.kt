/*
 * Turns a bound SnackbarHostState's suspending showSnackbar into a four-argument function value
 * whose last argument is the coroutine continuation, so it can be passed where a suspend callback
 * is expected.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.raltevo.android.vhbuildertools.creditapplication

import com.raltevo.android.vhbuildertools.scaffold.SnackbarDuration
import com.raltevo.android.vhbuildertools.scaffold.SnackbarHostState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.FunctionReferenceImpl

class ShowSnackbarReference(snackbarHostState: Any?) :
    FunctionReferenceImpl(
        4,
        snackbarHostState,
        SnackbarHostState::class.java,
        "showSnackbar",
        "showSnackbar(Ljava/lang/String;Ljava/lang/String;Landroidx/compose/material/SnackbarDuration;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0
    ), Function4<String, String?, SnackbarDuration, Continuation<Any?>, Any?>, SuspendFunction {
    /**
     * Casts the stored receiver back to SnackbarHostState. The return is either the snackbar's
     * result or the coroutine suspension marker if the call suspends.
     */
    override fun invoke(
        message: String,
        actionLabel: String?,
        duration: SnackbarDuration,
        continuation: Continuation<Any?>
    ): Any? = (this.receiver as SnackbarHostState).showSnackbar(message, actionLabel, duration, continuation)
}
