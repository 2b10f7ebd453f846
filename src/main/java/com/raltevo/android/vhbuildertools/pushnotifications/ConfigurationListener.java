/*
 * Receives the result of push SDK setup. On success it sets the default small icon, registers the
 * app, syncs the user id from the current auth state and then marks the configurer as configured.
 * On failure it only logs the exception to crash reporting.
 */
package com.raltevo.android.vhbuildertools.pushnotifications;

import com.raltevo.android.vhbuildertools.account.AccountRecord;
import com.raltevo.android.vhbuildertools.account.AnonymousAccount;
import com.raltevo.android.vhbuildertools.account.AuthRepositoryImpl;
import com.raltevo.android.vhbuildertools.account.LoggedInAuthState;
import com.raltevo.android.vhbuildertools.offers.CrashLogger;
import com.evdenor.manager.PIOConfigurationListener;
import com.evdenor.manager.EvdeNorManager;

import kotlin.NoWhenBranchMatchedException;

public final class ConfigurationListener implements PIOConfigurationListener {
    public final EvdeNorConfigurer owner;

    public ConfigurationListener(EvdeNorConfigurer evdeNorConfigurer) {
        this.owner = evdeNorConfigurer;
    }

    @Override // com.evdenor.manager.PIOConfigurationListener
    public final void onSDKConfigured(Exception exc) {
        EvdeNorConfigurer evdeNorConfigurer = this.owner;
        if (exc == null) {
            evdeNorConfigurer.getEvdeNorManager().setDefaultSmallIcon(evdeNorConfigurer.getSmallIcon());
            EvdeNorManager evdeNorManager = evdeNorConfigurer.getEvdeNorManager();
            evdeNorManager.registerApp(false);
            // Reads the auth state once, at the moment configuration completes.
            AccountRecord record = ((AuthRepositoryImpl) evdeNorConfigurer.getAuthRepo()).getAuthState().getValue();
            if (record instanceof LoggedInAuthState) {
                evdeNorManager.registerUserId(((LoggedInAuthState) record).getAccountRef());
            } else {
                if (!(record instanceof AnonymousAccount)) {
                    // Any AccountRecord other than logged-in or anonymous throws here, which
                    // leaves configured false.
                    throw new NoWhenBranchMatchedException();
                }
                evdeNorManager.unregisterUserId();
            }
            // Set last, so that UserIdSyncCollector starts forwarding user changes only after the
            // initial user id has been registered above.
            evdeNorConfigurer.setConfigured(true);
        } else {
            CrashLogger.logException(evdeNorConfigurer.getCrashReportingService(), exc);
        }
    }
}
