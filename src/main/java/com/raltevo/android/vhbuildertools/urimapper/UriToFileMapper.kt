/*
 * Converts a URI that denotes a local absolute path into a File and returns null for every other
 * URI.
 */
package com.raltevo.android.vhbuildertools.urimapper

import android.net.Uri
import com.raltevo.android.vhbuildertools.imagerequest.ContextHolder
import com.raltevo.android.vhbuildertools.imageutils.isAssetUri
import java.io.File

class UriToFileMapper : Mapper<Uri, File> {

    override fun map(input: Uri, contextHolder: ContextHolder): File? {
        val uri = input

        // only absolute, non-asset paths with no scheme or the file scheme map to a File
        if (!isAssetUri(uri)) {
            val scheme = uri.scheme

            if (scheme == null || "file" == scheme) {
                val path = uri.path

                // A path of only "/" has no segments, so it is rejected.
                if ((path ?: "").startsWith('/') &&
                    uri.pathSegments.firstOrNull() != null
                ) {
                    return if ("file" == uri.scheme) uri.path?.let { File(it) } else File(uri.toString())
                }
            }
        }

        return null
    }
}
