package com.raltevo.android.vhbuildertools.clicklisteners

import android.view.View
import com.raltevo.android.vhbuildertools.listeners.CallbackBottomSheetDialog

/** Closes the bottom sheet dialog it was made for. */
class DismissSheetClickListener(val dialog: CallbackBottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
