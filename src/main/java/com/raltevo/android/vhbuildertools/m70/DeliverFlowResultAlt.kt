/*
 * Same forwarding as deliverFlowResult: a null promotion details response throws
 * NullPointerException, otherwise onSuccess receives it.
 */
package com.raltevo.android.vhbuildertools.m70

import com.raltevo.android.vhbuildertools.promotion.PromotionDetailsResponse
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

internal suspend fun deliverFlowResultAlt(
    callback: ResultCallback,
    result: PromotionDetailsResponse?
) = callback.onSuccess(result!!)
