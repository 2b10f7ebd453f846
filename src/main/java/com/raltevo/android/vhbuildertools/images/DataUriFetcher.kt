/*
 * Fetches images embedded in data URIs. The Factory creates a fetcher only for URIs it accepts.
 * The fetcher then builds an in-memory result from the URI text and the given options.
 */
package com.raltevo.android.vhbuildertools.images

import android.net.Uri
import com.raltevo.android.vhbuildertools.ca.h
import com.raltevo.android.vhbuildertools.ca.i
import com.raltevo.android.vhbuildertools.ca.o
import com.raltevo.android.vhbuildertools.login.b
import com.raltevo.android.vhbuildertools.ia.k
import com.raltevo.android.vhbuildertools.ux.d
import com.raltevo.android.vhbuildertools.x9.j
import com.raltevo.android.vhbuildertools.z00.l
import com.raltevo.android.vhbuildertools.z9.e
import com.raltevo.android.vhbuildertools.z9.t
import java.io.ByteArrayInputStream
import kotlin.text.StringsKt

/**
 * Loads images from `data:` URIs whose MIME type is one of [MIME_TYPES],
 * decoding the payload after the comma into memory.
 */
internal class DataUriFetcher(
    private val data: Uri,
    private val options: k,
) : i {

    companion object {
        /**
         * The Factory checks the derived type against this list, so any type not listed here is
         * never fetched.
         */
        val MIME_TYPES = arrayOf(
            "image/png",
            "image/jpg",
            "image/jpeg",
            "image/svg+xml",
        )
    }

    class Factory : h<Uri> {
        /**
         * Returns null unless the scheme is exactly "data" and the value derived from the URI text
         * is one of MIME_TYPES.
         */
        override fun a(data: Uri, options: k, imageLoader: j): i? {
            if (
                data.scheme == "data" &&
                StringsKt.W(StringsKt.Q(data.toString(), ':'), ';') in MIME_TYPES
            ) return DataUriFetcher(data, options)
            else return null
        }
    }

    override suspend fun a(): o? {
        val payload = StringsKt.Q(data.toString(), ',')
        val body = d.n(d.N(ByteArrayInputStream(l.a.a(payload)?.w())))

        // Derives the type the same way the Factory does, so an accepted URI reports the type it
        // was matched on, and marks the result with MEMORY.
        return o(
            t(body, b(options.a, 2), null),
            StringsKt.W(
                StringsKt.Q(data.toString(), ':'), ';',
            ),
            e.MEMORY,
        )
    }
}
