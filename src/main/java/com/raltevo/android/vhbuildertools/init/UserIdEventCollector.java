/*
 * Keeps the visitor's user id in step with an account state flow: a logged-in record sets the user
 * id to its account reference, and an anonymous one clears it.
 */
package com.raltevo.android.vhbuildertools.init;

import com.raltevo.android.vhbuildertools.account.AccountRecord;
import com.raltevo.android.vhbuildertools.account.AnonymousAccount;
import com.raltevo.android.vhbuildertools.account.LoggedInAuthState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UserIdEventCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final VisitorFlagsManager owner;

    public UserIdEventCollector(VisitorFlagsManager visitorFlagsManager) {
        this.owner = visitorFlagsManager;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        AccountRecord accountRecord = (AccountRecord) obj;
        if (accountRecord instanceof LoggedInAuthState) {
            // The visitor is fetched from the manager again on each emission.
            this.owner.getVisitor().setUserId(((LoggedInAuthState) accountRecord).getAccountRef());
        } else {
            if (!(accountRecord instanceof AnonymousAccount)) {
                // Any other AccountRecord subtype ends collection with this exception, so a new
                // subtype needs its own branch here.
                throw new NoWhenBranchMatchedException();
            }
            this.owner.getVisitor().clearUserId();
        }
        return Unit.INSTANCE;
    }
}
