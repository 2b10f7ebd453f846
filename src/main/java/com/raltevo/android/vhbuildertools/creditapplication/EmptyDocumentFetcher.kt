/*
 * Gives back a Success result wrapping a zero-length byte stream. It never fails and does no I/O.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import com.raltevo.android.vhbuildertools.network.Result2
import java.io.ByteArrayInputStream

object EmptyDocumentFetcher {
    suspend fun fetch(): Result2<ByteArrayInputStream> =
        Result2.Success(ByteArrayInputStream("".toByteArray()))
}
