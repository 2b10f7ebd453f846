/*
 * Forwards a promotion details response to the callback's onSuccess, throwing NullPointerException
 * before the callback runs if the response is null.
 */
package com.raltevo.android.vhbuildertools.m70

import com.raltevo.android.vhbuildertools.promotion.PromotionDetailsResponse
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

internal suspend fun deliverFlowResult(
    callback: ResultCallback,
    result: PromotionDetailsResponse?
) = callback.onSuccess(result!!)
