/*
 * Holds the account state as a flow that starts anonymous, and from construction reports every
 * state it emits to crash reporting on the given scope.
 */
package com.raltevo.android.vhbuildertools.account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

class AuthRepositoryImpl constructor(
    coroutineScope: CoroutineScope,
    crashReportingService: CrashReportingService,
) : AuthRepository {

    val authState: MutableStateFlow<AccountRecord> = MutableStateFlow(AnonymousAccount)

    init {
        coroutineScope.launch {
            // collectLatest cancels an unfinished report when a newer state arrives, so the latest
            // state's reference wins.
            authState.collectLatest { accountRecord ->
                AccountRefReporter(crashReportingService).report(accountRecord)
            }
        }
    }
}
