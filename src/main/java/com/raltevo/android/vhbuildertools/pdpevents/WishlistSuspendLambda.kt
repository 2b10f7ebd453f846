/*
 * Emits a pair of true and null into productDetailsFlow.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import kotlin.Pair

suspend fun PdpViewModel.WishlistSuspendLambda() {
    productDetailsFlow.emit(Pair(true, null))
}
