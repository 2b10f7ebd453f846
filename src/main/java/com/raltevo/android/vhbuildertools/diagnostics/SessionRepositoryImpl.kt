/*
 * Implements DiagnosticRepository and exposes its IO dispatcher, diagnostic data source, model
 * mapper and session store as public read-only constructor properties.
 */
package com.raltevo.android.vhbuildertools.diagnostics

import com.raltevo.android.vhbuildertools.datasource.DiagnosticDataSource
import com.raltevo.android.vhbuildertools.mapping.ModelMapper
import com.raltevo.android.vhbuildertools.mz.a0
import com.raltevo.android.vhbuildertools.repository.DiagnosticRepository

class SessionRepositoryImpl(
    val ioDispatcher: a0,
    val datasource: DiagnosticDataSource,
    val domainMapper: ModelMapper,
    val sessionStore: SessionStore
) : DiagnosticRepository {

    /**
     * The companion declares no members and can be referenced as SessionRepositoryImpl.Companion.
     */
    companion object
}
