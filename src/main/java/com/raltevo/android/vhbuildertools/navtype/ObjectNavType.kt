/*
 * Base NavType that allows null values. Subclasses supply parseValue and putValue against a
 * SavedStateHandle, while getFromBundle reads through NavType.get.
 */
package com.raltevo.android.vhbuildertools.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType

abstract class ObjectNavType() : NavType<Any?>(true) {
    companion object {
        const val defaultFlag = 0
    }

    abstract fun parseValue(handle: SavedStateHandle, value: String): Any

    fun getFromBundle(bundle: Bundle?, key: String): Any? {
        // A null bundle yields null without calling get.
        return bundle?.let { get(it, key) }
    }

    abstract fun putValue(handle: SavedStateHandle, key: String, value: Any)
}
