/*
 * Forwards account state changes to the push manager: a logged-in record registers its account
 * reference as the user id, and an anonymous one unregisters it. Emissions that arrive before the
 * configurer is marked configured are dropped, not queued, and ConfigurationListener registers
 * whatever state is current when configuration finishes.
 */
package com.raltevo.android.vhbuildertools.pushnotifications;

import com.raltevo.android.vhbuildertools.account.AccountRecord;
import com.raltevo.android.vhbuildertools.account.AnonymousAccount;
import com.raltevo.android.vhbuildertools.account.LoggedInAuthState;
import com.evdenor.manager.EvdeNorManager;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UserIdSyncCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final EvdeNorConfigurer owner;

    public UserIdSyncCollector(EvdeNorConfigurer evdeNorConfigurer) {
        this.owner = evdeNorConfigurer;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        AccountRecord record = (AccountRecord) obj;
        EvdeNorConfigurer evdeNorConfigurer = this.owner;
        // User changes are only forwarded once the SDK has been configured.
        if (evdeNorConfigurer.getConfigured()) {
            EvdeNorManager evdeNorManager = evdeNorConfigurer.getEvdeNorManager();
            if (record instanceof LoggedInAuthState) {
                evdeNorManager.registerUserId(((LoggedInAuthState) record).getAccountRef());
            } else {
                if (!(record instanceof AnonymousAccount)) {
                    // Other AccountRecord subtypes throw NoWhenBranchMatchedException, but only
                    // after configuration; before that they are silently ignored.
                    throw new NoWhenBranchMatchedException();
                }
                evdeNorManager.unregisterUserId();
            }
        }
        return Unit.INSTANCE;
    }
}
