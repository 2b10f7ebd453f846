package com.raltevo.android.vhbuildertools.ui

import android.view.View

object ViewUtils {
    /** Lays the view out again after its visibility binding changed. */
    @JvmStatic
    fun refreshVisibility(view: View) {
        view.requestLayout()
        view.invalidate()
    }
}
