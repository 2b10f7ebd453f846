/*
 * Copies an InputStream into a named file in private storage in 1024-byte chunks. It closes both
 * streams and returns false on any exception.
 */
package com.raltevo.android.vhbuildertools.rokt

import android.content.Context
import com.raltevo.android.vhbuildertools.storage.getFilePrivate
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Copies a stream into a file in the app's private storage.
 */
class PrivateFileWriter(
    val context: Context
) {
    fun saveFile(name: String, input: InputStream): Boolean {
        return try {
            FileOutputStream(context.getFilePrivate(name)).use { fos ->
                input.use { it.copyTo(fos, 1024) }
            }
            true
        } catch (e: Exception) {
            false
        }
    }
}
