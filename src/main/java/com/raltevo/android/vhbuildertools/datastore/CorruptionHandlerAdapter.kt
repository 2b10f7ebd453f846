/*
 * Adapts a lambda to DataStore's CorruptionHandler, returning whatever it builds from the
 * CorruptionException as replacement data.
 */
package com.raltevo.android.vhbuildertools.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class CorruptionHandlerAdapter(
    val produceNewData: (CorruptionException) -> Any
) : CorruptionHandler<Any> {
    override suspend fun handleCorruption(e: CorruptionException): Any = produceNewData(e)
}
