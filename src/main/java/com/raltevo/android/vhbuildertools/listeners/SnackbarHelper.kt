/*
 * Builds a Snackbar on the anchor view at construction, tints its action text and optionally
 * attaches an action. With a null anchor nothing is built and snackbar stays null, so the later
 * safe calls on it do nothing.
 */
package com.raltevo.android.vhbuildertools.listeners

import android.view.View

import androidx.core.content.ContextCompat
import com.raltevo.android.vhbuildertools.deeplink.FlagHolder
import com.raltevo.android.vhbuildertools.resources3.ColorIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

class SnackbarHelper(
    val anchorView: View?,
    text: String,
    duration: Int,
    actionText: String? = null,
    action: (() -> Unit)? = null,
) {
    var snackbar: Snackbar? = null

    init {
        if (anchorView != null) {
            snackbar = Snackbar.make(anchorView, text, duration)
            // The snackbar's first child must be a SnackbarContentLayout; this cast is the only
            // way to reach its action view.
            val layout = (snackbar!!.view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout
            val color = ContextCompat.getColor(anchorView.context, ColorIds.snack_action)
            layout.actionView.setTextColor(color)
            if (action != null) {
                val actionLabel =
                    if (actionText.isNullOrEmpty()) anchorView.context.getString(StringResources.error_retry_action) else actionText
                snackbar!!.setAction(actionLabel, View.OnClickListener { action() })
            }
        }
    }

    fun dismiss() {
        if (!FlagHolder.enabled) snackbar?.show()
    }
}
