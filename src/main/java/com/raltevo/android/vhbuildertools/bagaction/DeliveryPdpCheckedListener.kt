package com.raltevo.android.vhbuildertools.bagaction

import android.widget.CompoundButton

/**
 * The delivery PDP's terms check box (kind 0, the only one used): the buy button is enabled only
 * while the box is ticked (CheckChangeListener's DeliveryPdpFragment branch, without its Chip one).
 */
internal class DeliveryPdpCheckedListener(
    val fragment: DeliveryPdpFragment,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.setBuyButtonEnabled(isChecked)
    }
}
