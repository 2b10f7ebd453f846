package com.raltevo.android.vhbuildertools.init

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.auth.AuthRepository
import com.raltevo.android.vhbuildertools.auth.AuthRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import com.raltevo.android.vhbuildertools.mz.k0
import kotlinx.coroutines.launch
import com.raltevo.android.vhbuildertools.pz.i
import kotlinx.coroutines.flow.Flow
import com.raltevo.android.vhbuildertools.pz.u1
import com.raltevo.android.vhbuildertools.pz.v1
import com.raltevo.android.vhbuildertools.sk.q
import com.raltevo.android.vhbuildertools.va.g

/**
 * Reads flag values from the visitor, and wires auth state, tracked analytics events and visitor
 * exposures into it through collectors started on the given scope.
 */
class VisitorFlagsManager(
    val fetchFlagsResultFlow: v1<k0<*>>,
    val visitor: g,
    analyticsService: AnalyticsService,
    authRepo: AuthRepository,
    coroutineScope: CoroutineScope,
    onAnalyticsEventTrackedFlow: j<AnalyticsEvent>,
    onVisitorExposedFlow: u1<Unit>,
) : ABTestingService {

    init {
        // Each collector runs in its own launched job, so a slow or suspended flow does not hold
        // up the others.
        coroutineScope.launch {
            (authRepo as AuthRepositoryImpl).authStateFlow.collect(AuthStateCollector(this@VisitorFlagsManager))
        }
        coroutineScope.launch {
            onAnalyticsEventTrackedFlow.collect(AnalyticsEventSink(this@VisitorFlagsManager))
        }
        coroutineScope.launch {
            onVisitorExposedFlow.collect(VisitorExposedCollector(analyticsService))
        }
    }

    override suspend fun getFlagValue(key: String, defaultValue: Boolean?): Any? {
        // Suspends until the fetch result flow yields a value, so flags are read only after at
        // least one fetch attempt.
        fetchFlagsResultFlow.i().E0()
        val delegate = visitor.a.b().a_8
        val status = delegate.j
        // A value is still returned when flags are not fetched; the warning is logged and the read
        // goes on.
        if (status != com.raltevo.android.vhbuildertools.ua.b.FLAGS_FETCHED) {
            // Warn that the flag is read while flags are not in the fetched state
            val mapping = if (status == null) -1 else com.raltevo.android.vhbuildertools.va.a.`$EnumSwitchMapping$0`[status.ordinal]
            val message = when (mapping) {
                1 -> com.raltevo.android.vhbuildertools.ua.f.e
                2 -> com.raltevo.android.vhbuildertools.ua.f.f
                3 -> com.raltevo.android.vhbuildertools.ua.f.g
                else -> com.raltevo.android.vhbuildertools.ua.f.d
            }
            // The delegate's b_5 is the one format argument for the chosen message.
            q.q(
                arrayOf<Any?>(delegate.b_5),
                1,
                message,
                "format(this, *args)",
                com.raltevo.android.vhbuildertools.ua.h.c,
                com.raltevo.android.vhbuildertools.ua.h.b.FLAGS_FETCH,
                com.raltevo.android.vhbuildertools.ua.k.a.WARNING
            )
        }
        val flag = com.raltevo.android.vhbuildertools.ta.d(delegate, key, defaultValue)
        val flagDelegate = flag.a
        val strategy = flagDelegate.b()
        val value = strategy.o(flag.c, flag.b)
        // When no metadata is found, the value from e.a() stands in, so the check below never sees
        // null.
        val metadata = flagDelegate.b().n(flag.c, flag.b) ?: com.raltevo.android.vhbuildertools.ta.e.a()
        // Only flags with complete metadata are reported as exposed
        if (metadata.a.length > 0 && metadata.e.length > 0 && metadata.g.length > 0) {
            flagDelegate.b().t(flag.c, flag.b)
        }
        // Falls back to the caller's default when the strategy yields null.
        return value ?: defaultValue
    }
}
