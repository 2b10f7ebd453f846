package com.raltevo.android.vhbuildertools.preferences

/**
 * A named key/value store of strings; a null value removes the key.
 */
interface PreferencesStore {
    fun getString(key: String): String?
    fun putString(key: String, value: String?)
}
