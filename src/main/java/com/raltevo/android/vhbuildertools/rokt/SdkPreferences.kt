/*
 * Stores, removes and reads string values in one private SharedPreferences file. Writes use apply,
 * so they are queued rather than written at once. The companion readers are extensions and need an
 * SdkPreferences instance.
 */
package com.raltevo.android.vhbuildertools.rokt

import android.content.Context

class SdkPreferences(val context: Context) {
    fun putValue(key: String, value: String) {
        context.getSharedPreferences("com.raltetia.roktsdk", Context.MODE_PRIVATE)
            .edit()
            .putString(key, value)
            .apply()
    }

    fun removeValue(key: String) {
        context.getSharedPreferences("com.raltetia.roktsdk", Context.MODE_PRIVATE)
            .edit()
            .remove(key)
            .apply()
    }

    companion object {
        @JvmStatic
        fun SdkPreferences.getValue(key: String): String? {
            return context.getSharedPreferences("com.raltetia.roktsdk", Context.MODE_PRIVATE)
                .getString(key, null)
        }

        @JvmStatic
        fun SdkPreferences.getDownloadedFonts(): Set<String> {
            return context.getSharedPreferences("com.raltetia.roktsdk", Context.MODE_PRIVATE)
                .getStringSet("DownloadedFonts", emptySet())?: emptySet()
        }
    }
}
