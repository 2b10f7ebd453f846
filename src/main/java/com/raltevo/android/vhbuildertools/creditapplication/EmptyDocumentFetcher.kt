package com.raltevo.android.vhbuildertools.creditapplication

import com.raltevo.android.vhbuildertools.network.Result
import java.io.ByteArrayInputStream

object EmptyDocumentFetcher {
    /**
     * Always succeeds with a zero-byte stream, so callers never get a Failure here.
     */
    suspend fun fetch(): Result =
        Result.Success(ByteArrayInputStream("".toByteArray()))
}
