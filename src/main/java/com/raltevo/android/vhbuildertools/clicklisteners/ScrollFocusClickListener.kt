/*
 * Routes a click to a focus-and-scroll action chosen by mode: 0 hands off to
 * AddressFieldFocusClickListener, 1 scrolls the checkout container to scrollY, and any other value
 * lets AddressNewOrEditFragment scroll. The fragment must match the mode, or the cast throws.
 */
package com.raltevo.android.vhbuildertools.clicklisteners

import android.view.View
import androidx.fragment.app.Fragment
import com.raltevo.android.vhbuildertools.address6.AddressNewOrEditFragment
import com.raltevo.android.vhbuildertools.checkout.CheckoutDeliveryFragment

class ScrollFocusClickListener(
    val view: View,
    val fragment: Fragment,
    val scrollY: Int,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> AddressFieldFocusClickListener(this.view, fragment as ManualAddressDialog, scrollY).onClick(view)

            1 -> {
                // Focus goes to the stored view, not to the clicked view passed into onClick.
                this.view.requestFocus()
                (fragment as CheckoutDeliveryFragment).binding.scrollContainer.scrollTo(0, scrollY)
            }

            else -> {
                this.view.requestFocus()
                (fragment as AddressNewOrEditFragment).scrollToView(this.view, scrollY)
            }
        }
    }
}
