/*
 * Holds the dispatcher, data source, mapper, session store and timings that the fetch collector
 * uses, plus the last mapped session that SessionEmitter reads.
 */
package com.raltevo.android.vhbuildertools.diagnostics

import com.raltevo.android.vhbuildertools.repository.RoktRepository
import com.raltevo.android.vhbuildertools.mapping.ModelMapper
import com.raltevo.android.vhbuildertools.model2.SessionModel
import com.raltevo.android.vhbuildertools.repository.ExperienceRepository
import com.raltevo.android.vhbuildertools.repository.TimingsRepository
import kotlinx.coroutines.CoroutineDispatcher

internal class ExperienceRepositoryImpl(
    val ioDispatcher: CoroutineDispatcher,
    val datasource: RoktRepository,
    val domainMapper: ModelMapper,
    val sessionStore: SessionStore,
    val timingsRepository: TimingsRepository,
) : ExperienceRepository {
    /**
     * It starts as null and is replaced after every completed fetch, even when that fetch maps to
     * null.
     */
    var session: SessionModel? = null
}
