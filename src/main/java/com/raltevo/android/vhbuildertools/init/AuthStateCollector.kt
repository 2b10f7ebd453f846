package com.raltevo.android.vhbuildertools.init

import com.raltevo.android.vhbuildertools.account.AccountRecord
import com.raltevo.android.vhbuildertools.account.LoggedInAuthState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the A/B testing visitor's identity in step with the sign-in state: a signed-in account
 * authenticates the visitor under its account reference, signing out makes it anonymous again.
 */
class AuthStateCollector(val manager: VisitorFlagsManager) : FlowCollector<AccountRecord> {
    override suspend fun emit(value: AccountRecord) {
        if (value is LoggedInAuthState) {
            manager.visitor.authenticate(value.accountRef)
        } else {
            manager.visitor.unauthenticate()
        }
    }
}
