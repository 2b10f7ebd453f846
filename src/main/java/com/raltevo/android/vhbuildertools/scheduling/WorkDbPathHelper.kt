package com.raltevo.android.vhbuildertools.scheduling

import com.raltevo.android.vhbuildertools.work.TagFormatter.tagWithPrefix

/**
 * Holds only shared constants for the work database; it declares no members to implement.
 */
abstract class WorkDbPathHelper {
    companion object {
        @JvmField
        val TAG: String = tagWithPrefix("WrkDbPathHelper")

        // Suffixes of the SQLite side files that sit next to the database file
        @JvmField
        val SIDECAR_SUFFIXES = arrayOf("-journal", "-shm", "-wal")
    }
}
