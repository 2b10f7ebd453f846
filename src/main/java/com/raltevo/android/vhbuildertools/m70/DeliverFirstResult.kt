/*
 * Forwards a delivery subscription info response unchanged to the callback's onSuccess and returns
 * whatever that call returns.
 */
package com.raltevo.android.vhbuildertools.m70

import com.raltevo.android.vhbuildertools.promotion.DeliverySubscriptionInfoResponse
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

internal suspend fun deliverFirstResult(
    callback: ResultCallback,
    result: DeliverySubscriptionInfoResponse
) = callback.onSuccess(result)
