package com.raltevo.android.vhbuildertools.bagoptions

/**
 * The host of the bag list that its adapter and row holders are given (bag.BagPresenter); the
 * rows' delivery message taps show the delivery information through it.
 */
interface BagOptions {
    fun showDeliveryInfo(deliveryInfoString: String?, showLargeItemInfo: Boolean)
}
