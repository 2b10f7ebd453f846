package com.raltevo.android.vhbuildertools.clicklisteners

import android.view.View

/**
 * The manual address dialog's error-message action: focuses the field in error and scrolls the
 * dialog's form to it; ScrollFocusClickListener mode 0.
 */
class AddressFieldFocusClickListener(
    val view: View,
    val fragment: ManualAddressDialog,
    val scrollY: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Focus is requested before scrolling in every mode, so the scroll, not the focus
        // change, sets the final position.
        this.view.requestFocus()
        fragment.addressViewBinding.scrollContainer.scrollTo(0, scrollY)
    }
}
