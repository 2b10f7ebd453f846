package com.raltevo.android.vhbuildertools.bundle

import android.os.Bundle

/**
 * Builds an analytics event bundle from key-value pairs. A list of bundles (an event's items) is
 * put as a parcelable array list, the form the analytics SDK and AnalyticsTracker's sanitising
 * read. A null value is put as a null string.
 */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
    for ((key, value) in pairs) {
        when (value) {
            null -> putString(key, null)
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Double -> putDouble(key, value)
            is Float -> putFloat(key, value)
            is Boolean -> putBoolean(key, value)
            is Bundle -> putBundle(key, value)
            is List<*> -> putParcelableArrayList(key, ArrayList(value.filterIsInstance<Bundle>()))
            else -> throw IllegalArgumentException("Illegal value type ${value.javaClass.name} for key \"$key\"")
        }
    }
}
