/*
 * Reports success with a null result to the given callback.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

suspend fun successCallbackCoroutine(callback: ResultCallback) = callback.onSuccess(null)
