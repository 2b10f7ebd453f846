/*
 * Static wrappers over Android SharedPreferences that open a private preferences file by name on
 * every call. Writers use apply, which updates memory at once and saves to disk in the background.
 * Readers check contains first and return the caller's default when the key is absent. The Boolean
 * and Long readers also return the default when the stored value has another type, because those
 * getters throw ClassCastException in that case. Objects are stored as Gson JSON strings.
 */
package com.raltevo.android.vhbuildertools.storage2

import android.content.Context
import android.content.SharedPreferences
import com.raltevo.android.vhbuildertools.deeplink.GsonProvider

open class SharedPreferencesHelper {
    companion object {
        fun getPreferences(context: Context, fileName: String): SharedPreferences {
            // MODE_PRIVATE limits the file to this app, and the same name always opens the same
            // file.
            return context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        }

        fun putString(context: Context, fileName: String, key: String, value: String?) {
            getPreferences(context, fileName).edit().putString(key, value).apply()
        }

        fun getString(
            context: Context,
            fileName: String,
            key: String,
            defaultValue: String?
        ): String? {
            val sharedPreferences = getPreferences(context, fileName)
            return if (sharedPreferences.contains(key)) sharedPreferences.getString(
                key,
                defaultValue
            ) else defaultValue
        }

        fun putBoolean(context: Context, fileName: String, key: String, value: Boolean) {
            getPreferences(context, fileName).edit().putBoolean(key, value).apply()
        }

        fun getBoolean(
            context: Context,
            fileName: String,
            key: String,
            defaultValue: Boolean
        ): Boolean {
            val sharedPreferences = getPreferences(context, fileName)
            if (sharedPreferences.contains(key)) {
                try {
                    return sharedPreferences.getBoolean(key, defaultValue)
                } catch (t: Exception) {
                    // stored value has another type; fall back to the default
                }
            }
            return defaultValue
        }

        fun getLong(context: Context, fileName: String, key: String, defaultValue: Long): Long {
            val sharedPreferences = getPreferences(context, fileName)
            if (sharedPreferences.contains(key)) {
                try {
                    return sharedPreferences.getLong(key, defaultValue)
                } catch (t: Exception) {
                    // stored value has another type; fall back to the default
                }
            }
            return defaultValue
        }

        fun putLong(context: Context, fileName: String, key: String, value: Long) {
            getPreferences(context, fileName).edit().putLong(key, value).apply()
        }

        fun putInt(context: Context, fileName: String, key: String, value: Int) {
            getPreferences(context, fileName).edit().putInt(key, value).apply()
        }

        fun putObject(context: Context, fileName: String, key: String, value: Any?) {
            // Gson writes a null value as the text null, so the key then holds that four-character
            // string and is not removed.
            putString(context, fileName, key, GsonProvider.getGson().toJson(value))
        }
    }
}
