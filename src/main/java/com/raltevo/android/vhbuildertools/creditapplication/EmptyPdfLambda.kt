/*
 * Returns a success result wrapping a new ByteArrayInputStream over a literal string's UTF-8
 * bytes, with no request made. Each call creates a fresh stream, so one caller consuming it leaves
 * later calls unaffected.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import com.raltevo.android.vhbuildertools.network.Result2
import java.io.ByteArrayInputStream
import java.io.InputStream
import kotlin.text.Charsets

internal class EmptyPdfLambda {
    suspend operator fun invoke(): Result2.Success<InputStream> {
        val bytes = "".toByteArray(charset = Charsets.UTF_8)
        val stream: InputStream = ByteArrayInputStream(bytes)
        return Result2.Success(stream)
    }
}
