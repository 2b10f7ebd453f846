package com.raltevo.android.vhbuildertools.ui

import android.view.View

/**
 * The data-binding adapters the main layout's binding calls.
 */
object BindingAdapters {
    /** Shows the view when visible is true, otherwise removes it from the layout. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
