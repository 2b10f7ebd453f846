package com.raltevo.android.vhbuildertools.clicklisteners

import android.view.View

/** Closes the manual address dialog. */
class DismissDialogClickListener(val dialog: ManualAddressDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
