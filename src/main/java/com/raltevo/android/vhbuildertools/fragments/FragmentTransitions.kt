package com.raltevo.android.vhbuildertools.fragments

import android.view.View
import androidx.transition.e
import com.raltevo.android.vhbuildertools.collection.ArrayBackedMap

/**
 * Holds shared fragment transition helpers: one ready-made implementation, one that may be null,
 * and two small utilities.
 */
object FragmentTransitions {

    @JvmField
    val supportImpl = FragmentTransitionSupport()

    /**
     * Transition implementation created reflectively; null when it cannot be instantiated.
     */
    @JvmField
    val platformImpl: FragmentTransitionImpl? =
        try {
            // Any exception counts as failure, including a missing no-argument constructor or a
            // ClassCastException from the cast.
            e::class.java.getDeclaredConstructor().newInstance() as FragmentTransitionImpl
        } catch (ex: Exception) {
            null
        }

    @JvmStatic
    fun ArrayBackedMap<String, String>.findKeyByValue(value: String): String? =
        filterValues { it == value }.keys.firstOrNull()

    @JvmStatic
    fun setViewsVisibility(views: ArrayList<View>, visibility: Int) {
        for(view in views)
            view.visibility = visibility
    }
}
