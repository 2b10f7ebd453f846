/*
 * Shows the bag's delivery-information dialog, optionally preceded by the large-item notice,
 * titled from delivery_information and sent through the fragment's bagLogger.
 */
package com.raltevo.android.vhbuildertools.bag

import com.raltevo.android.vhbuildertools.bagoptions.BagOptions
import com.raltevo.android.vhbuildertools.infodialog.InfoDialogModel
import com.raltevo.android.vhbuildertools.infodialog.showInfoDialog
import com.raltevo.android.vhbuildertools.resources3.StringResources

class BagPresenter(val fragment: BagFragment) : BagOptions {

    override fun showDeliveryInfo(deliveryInfoString: String?, showLargeItemInfo: Boolean) {
        // A null text becomes empty. With the large-item flag on, "Next day" becomes the notice, a
        // blank line, then "Next day"; an empty text gives the notice alone. With the flag off the
        // text is left as it is, even when empty.
        var updatedDeliveryInfoString = deliveryInfoString ?: ""
        if (showLargeItemInfo && updatedDeliveryInfoString.isNotEmpty()) {
            val largeItemInfo = fragment.resources.getString(StringResources.large_item_info)
            updatedDeliveryInfoString = "$largeItemInfo\n\n$updatedDeliveryInfoString"
        } else if (showLargeItemInfo) {
            updatedDeliveryInfoString = fragment.resources.getString(StringResources.large_item_info)
        }
        val infoDialogModel = InfoDialogModel(
            updatedDeliveryInfoString,
            FragmentAction(fragment, 3)
        )
        val context = fragment.requireContext()
        val title = fragment.resources.getString(StringResources.delivery_information)
        fragment.bagLogger.showInfoDialog(context, infoDialogModel, title, null)
    }
}
