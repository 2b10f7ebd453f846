package com.raltevo.android.vhbuildertools.utils

import android.app.Activity
import android.text.InputFilter
import android.view.View
import android.widget.TextView
import com.raltevo.android.vhbuildertools.adapters.BindingAdapters
import com.google.android.material.textfield.TextInputLayout

object ActivityUtils {
    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed

    /**
     * Binding adapter: shows the amount as the field's text; a null amount leaves the text alone.
     */
    @JvmStatic
    fun setAmount(view: TextView, amount: Int?) {
        if (amount != null && view.text.toString() != amount.toString()) {
            view.text = amount.toString()
        }
    }

    /**
     * Binding adapter: true shows the view and false takes it out of the layout; null leaves it.
     */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean?) {
        if (visible != null) {
            BindingAdapters.setVisible(view, visible)
        }
    }

    @JvmStatic
    fun setHintText(layout: TextInputLayout, hint: String?) {
        layout.hint = hint
    }

    /**
     * Binding adapter for the postcode search field: true makes typed letters capitals; the
     * filter is added once however often the binding is invalidated.
     */
    @JvmStatic
    fun applyBooleanAttribute(view: TextView, allCaps: Boolean?) {
        if (allCaps == true && view.filters.none { it is InputFilter.AllCaps }) {
            view.filters = view.filters + InputFilter.AllCaps()
        }
    }
}
