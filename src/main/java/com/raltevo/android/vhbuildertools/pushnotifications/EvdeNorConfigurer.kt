/*
 * Configures the EvdeNor push manager and forwards the auth state to it. On construction it starts
 * a coroutine that casts authRepo to AuthRepositoryImpl and passes every authState emission to a
 * UserIdSyncCollector built around this instance. configure loads evdenor_config.json with a
 * ConfigurationListener unless configured is already true.
 */
package com.raltevo.android.vhbuildertools.pushnotifications

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.account.AuthRepository
import com.raltevo.android.vhbuildertools.account.AuthRepositoryImpl
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import com.evdenor.manager.EvdeNorManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EvdeNorConfigurer(
    val analyticsService: AnalyticsService,
    val authRepo: AuthRepository,
    val crashReportingService: CrashReportingService,
    val evdeNorManager: EvdeNorManager,
    val smallIcon: Int,
    coroutineScope: CoroutineScope,
) : PushSetup {

    /**
     * Only read here, in configure; while it stays false, each configure call runs the setup
     * again.
     */
    var configured = false

    init {
        // The collection lasts as long as the scope. The cast throws if authRepo is a different
        // AuthRepository implementation.
        coroutineScope.launch {
            (authRepo as AuthRepositoryImpl).authState.collect(UserIdSyncCollector(this@EvdeNorConfigurer))
        }
    }

    override fun configure() {
        if (!configured) {
            evdeNorManager.configure(
                "evdenor_config.json",
                ConfigurationListener(this),
            )
        }
    }
}
