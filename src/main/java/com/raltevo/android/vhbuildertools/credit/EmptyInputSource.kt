/*
 * Supplies a successful result wrapping a stream with no bytes, for callers that need a Result2 of
 * InputStream.
 */
package com.raltevo.android.vhbuildertools.credit

import com.raltevo.android.vhbuildertools.network.Result2
import java.io.InputStream

class EmptyInputSource {
    suspend operator fun invoke(): Result2.Success<InputStream> {
        val emptyInputStream = "".byteInputStream()
        return Result2.Success(emptyInputStream)
    }
}
