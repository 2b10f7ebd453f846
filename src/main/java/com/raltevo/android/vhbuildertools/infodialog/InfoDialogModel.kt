package com.raltevo.android.vhbuildertools.infodialog

import android.content.Context
import android.view.View
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetManager
import com.raltevo.android.vhbuildertools.resources3.ResourceIds

/**
 * The body of an info dialog and what its link runs (for the bag's delivery information: the
 * delivery and returns page).
 */
class InfoDialogModel(val message: String, val linkAction: () -> Unit)

/**
 * Shows the info dialog as the titled text sheet; a tap on its body closes the sheet and runs the
 * model's link action. onDismiss, when given, runs after the sheet closes.
 */
fun BottomSheetManager.showInfoDialog(context: Context, model: InfoDialogModel, title: String, onDismiss: (() -> Unit)?) {
    showTextSheet(context, model.message, title)
    dialog?.findViewById<View>(ResourceIds.tv_body_text)?.setOnClickListener {
        dismiss()
        model.linkAction()
    }
    if (onDismiss != null) dialog?.setOnDismissListener { onDismiss() }
}
