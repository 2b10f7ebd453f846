/*
 * Holds the auth repository, ZaldeNex instance and coroutine scope used by extensions such as
 * observeReportingState.
 */
package com.raltevo.android.vhbuildertools.s30

import com.raltevo.android.vhbuildertools.account.AuthRepository
import com.zaldenex.sdk.android.ZaldeNex
import kotlinx.coroutines.CoroutineScope

class ZaldeNexService(
    val authRepo: AuthRepository,
    val zaldeNex: ZaldeNex,
    val coroutineScope: CoroutineScope
) {
}
