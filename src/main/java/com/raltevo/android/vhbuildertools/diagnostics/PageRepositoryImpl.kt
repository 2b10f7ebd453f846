/*
 * Holds a dispatcher, a ModelMapper and a RemoteDatasource as public properties behind the
 * PageSource interface; InitResponseMapper reads its datasource directly.
 */
package com.raltevo.android.vhbuildertools.diagnostics

import com.raltevo.android.vhbuildertools.lt.PageSource
import kotlinx.coroutines.CoroutineDispatcher
import com.raltevo.android.vhbuildertools.mapping.ModelMapper
import com.raltevo.android.vhbuildertools.repository.RemoteDatasource

internal class PageRepositoryImpl(
    val ioDispatcher: CoroutineDispatcher,
    val domainMapper: ModelMapper,
    val datasource: RemoteDatasource
) : PageSource
