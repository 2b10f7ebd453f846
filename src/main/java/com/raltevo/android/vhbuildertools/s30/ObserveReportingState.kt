/*
 * Collects the repository's auth state into a ReportingStateCollector; the cast throws unless
 * authRepo is an AuthRepositoryImpl.
 */
package com.raltevo.android.vhbuildertools.s30

import com.raltevo.android.vhbuildertools.account.AuthRepositoryImpl

suspend fun ZaldeNexService.observeReportingState() {
    (authRepo as AuthRepositoryImpl)
        .authState
        .collect(ReportingStateCollector(this))
}
