package com.raltevo.android.vhbuildertools.sizeguide6

import com.raltevo.android.vhbuildertools.apollo.ApolloClient
import com.raltevo.android.vhbuildertools.cache2.ApolloStore
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService

/**
 * Holds the Apollo client and store, plus a crash reporting service.
 */
class SizeGuideRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val apolloStore: ApolloStore,
    private val crashReportingService: CrashReportingService,
) : SizeGuideRepository
