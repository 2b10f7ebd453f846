package com.raltevo.android.vhbuildertools.s30

import com.raltevo.android.vhbuildertools.account.AccountRecord
import com.raltevo.android.vhbuildertools.account.AnonymousAccount
import com.raltevo.android.vhbuildertools.account.LoggedInAuthState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mirrors each account value onto the service's ZaldeNex user: a logged-in state sets its account
 * reference as the user id, and an anonymous one clears it.
 */
class ReportingStateCollector(private val owner: ZaldeNexService) : FlowCollector<AccountRecord> {
    override suspend fun emit(value: AccountRecord) {
        when (value) {
            is LoggedInAuthState -> owner.zaldeNex.setUserId(value.accountRef)
            is AnonymousAccount -> owner.zaldeNex.setUserId(null)
        }
    }
}
