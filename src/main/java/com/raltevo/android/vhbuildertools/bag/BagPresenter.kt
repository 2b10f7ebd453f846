package com.raltevo.android.vhbuildertools.bag

import com.raltevo.android.vhbuildertools.deliveryinfo.DeliveryInfoListener
import com.raltevo.android.vhbuildertools.infodialog.InfoDialogModel
import com.raltevo.android.vhbuildertools.resources3.StringResources

class BagPresenter(val bagFragment: BagFragment) : DeliveryInfoListener {

    /**
     * A null delivery string is treated as empty, so only isNotEmpty is needed below. With neither
     * delivery text nor large-item text, the dialog body is empty.
     */
    override fun showDeliveryInfo(deliveryInfoString: String?, showLargeItemInfo: Boolean) {
        var updatedDeliveryInfoString = deliveryInfoString ?: ""
        // The large-item text goes first, followed by a blank line. If there is no delivery text,
        // it stands alone.
        if (showLargeItemInfo && updatedDeliveryInfoString.isNotEmpty()) {
            val largeItemInfo = bagFragment.resources.getString(StringResources.large_item_info)
            updatedDeliveryInfoString = "$largeItemInfo\n\n$updatedDeliveryInfoString"
        } else if (showLargeItemInfo) {
            updatedDeliveryInfoString = bagFragment.resources.getString(StringResources.large_item_info)
        }
        val infoDialogModel = InfoDialogModel(
            updatedDeliveryInfoString,
            FragmentAction(bagFragment, 3)
        )
        val context = bagFragment.requireContext()
        val title = bagFragment.resources.getString(StringResources.delivery_information)
        bagFragment.bagLogger.showInfoDialog(context, infoDialogModel, title, null)
    }
}
