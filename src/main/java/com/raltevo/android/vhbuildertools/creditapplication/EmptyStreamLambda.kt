/*
 * A suspend function object that always returns Success wrapping a new zero-length stream, where a
 * Result2<InputStream> provider is expected.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import com.raltevo.android.vhbuildertools.network.Result2
import java.io.ByteArrayInputStream
import java.io.InputStream

class EmptyStreamLambda : suspend () -> Result2<InputStream> {
    override suspend fun invoke(): Result2<InputStream> {
        val inputStream = ByteArrayInputStream("".toByteArray())
        return Result2.Success(inputStream)
    }
}
