/*
 * Publishes the current account's reference to crash reporting as a custom key; an anonymous state
 * overwrites it with an empty value.
 */
package com.raltevo.android.vhbuildertools.account

import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService

class AccountRefReporter(private val crashReportingService: CrashReportingService) {

    fun report(accountRecord: AccountRecord){
        // A when expression over a sealed class must be exhaustive, so any new subtype breaks
        // compilation here.
        val accountRef: String = when (accountRecord) {
            is AnonymousAccount -> ""
            is LoggedInAuthState -> accountRecord.accountRef
        }

        crashReportingService.setCustomKey("accountRef", accountRef)
    }
}
