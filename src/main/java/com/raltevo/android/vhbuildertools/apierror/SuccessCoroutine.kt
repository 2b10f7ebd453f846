/*
 * Delivers an already mapped list of predictive results to the callback's onSuccess when
 * invokeSuspend runs, doing nothing else.
 */
package com.raltevo.android.vhbuildertools.apierror

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.search3.PredictiveResult

internal class SuccessCoroutine(private val callback: ResultCallback, private val responseMapped: List<PredictiveResult>)
{
    suspend fun invokeSuspend()
    {
        callback.onSuccess(responseMapped)
    }
}
