package com.raltevo.android.vhbuildertools.x20

import android.content.Context
import com.raltevo.android.vhbuildertools.preferences.PreferencesStore

/**
 * One SharedPreferences file per name ("General", "NativeCheckout", "Wishlist", ...).
 */
class SharedPrefServiceImpl(context: Context, fileName: String) : SharedPrefService, PreferencesStore {

    private val preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    override fun getString(key: String): String? = preferences.getString(key, null)

    override fun putString(key: String, value: String?) {
        preferences.edit().apply { if (value == null) remove(key) else putString(key, value) }.apply()
    }

    override fun contains(key: String): Boolean = preferences.contains(key)

    override fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
