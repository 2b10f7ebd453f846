package com.raltevo.android.vhbuildertools.clicklisteners

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Show listener of the manual address sheet: once the dialog is shown, the shared bottom sheet
 * wiring (handle, close buttons, title bar) is applied to it, and closing dismisses the fragment.
 */
class DialogShowListener(private val fragment: ManualAddressDialog) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        val sheet = dialog as? BottomSheetDialog ?: return
        // The dialog is already showing, so no further show listener is installed.
        fragment.sharedState.setupBottomSheet(
            bottomSheet = sheet,
            dismiss = { fragment.dismiss() },
            observeShow = false,
        )
    }
}
