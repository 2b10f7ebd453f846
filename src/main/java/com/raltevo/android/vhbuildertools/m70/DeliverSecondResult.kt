/*
 * Forwards a promotion description response unchanged to the callback's onSuccess and returns that
 * call's result.
 */
package com.raltevo.android.vhbuildertools.m70

import com.raltevo.android.vhbuildertools.promotion.PromotionDescriptionResponse
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

internal suspend fun deliverSecondResult(
    callback: ResultCallback,
    result: PromotionDescriptionResponse
) = callback.onSuccess(result)
