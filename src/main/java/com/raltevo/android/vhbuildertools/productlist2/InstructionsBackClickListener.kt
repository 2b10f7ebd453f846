package com.raltevo.android.vhbuildertools.productlist2

import android.view.View
import com.raltevo.android.vhbuildertools.bagoptions.NavigationHelper
import com.raltevo.android.vhbuildertools.binding.DeliveryInstructionsDrawerBottomSheetBinding

/**
 * Back button of the delivery instructions sheet: returns the sheet to its overview under the
 * given title.
 */
class InstructionsBackClickListener(
    @JvmField val owner: NavigationHelper,
    @JvmField val firstArg: DeliveryInstructionsDrawerBottomSheetBinding,
    @JvmField val secondArg: String,
) : View.OnClickListener {

    override fun onClick(v: View) {
        NavigationHelper.updateViewState(firstArg, secondArg)
    }
}
