package com.raltevo.android.vhbuildertools.creditapplication

import com.raltevo.android.vhbuildertools.data.ResultState
import java.io.ByteArrayInputStream
import java.io.InputStream

/**
 * Always returns success with a zero-length stream, so callers read end of stream at once.
 */
class EmptyStreamLambda : suspend () -> ResultState<InputStream> {
    override suspend fun invoke(): ResultState<InputStream> {
        val inputStream = ByteArrayInputStream("".toByteArray())
        return ResultState.Success(inputStream)
    }
}
