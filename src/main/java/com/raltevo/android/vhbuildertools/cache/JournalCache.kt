package com.raltevo.android.vhbuildertools.cache

/**
 * Cache whose journal reports write failures; an IOException while writing the journal sets
 * hasJournalErrors.
 */
class JournalCache {
    var hasJournalErrors: Boolean = false
}
