package com.raltevo.android.vhbuildertools.core

import android.content.Context
import android.content.SharedPreferences

/** The app's default preferences file. */
object PreferenceStore {
    /** Opens (on first use creates) the default preferences of the app. */
    @JvmStatic
    fun create(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
