/*
 * Shows a compound button's label in bold while it is checked and in the normal style when
 * unchecked. Both branches of the mode switch run the same steps, so mode has no effect on the
 * result.
 */
package com.raltevo.android.vhbuildertools.cardinal

import android.graphics.Typeface
import android.widget.CompoundButton

internal class BoldToggleListener(
    target: PaymentCardFragment,
    private val mode: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // A null button throws a NullPointerException here.
        val button = buttonView!!
        when (mode) {
            0 -> {
                if (isChecked) {
                    button.setTypeface(button.typeface, Typeface.BOLD)
                } else {
                    // The button's typeface is rebuilt as NORMAL because passing the bold typeface
                    // with NORMAL alone would leave it bold.
                    button.setTypeface(Typeface.create(button.typeface, Typeface.NORMAL), Typeface.NORMAL)
                }
            }
            else -> {
                if (isChecked) {
                    button.setTypeface(button.typeface, Typeface.BOLD)
                } else {
                    button.setTypeface(Typeface.create(button.typeface, Typeface.NORMAL), Typeface.NORMAL)
                }
            }
        }
    }
}
