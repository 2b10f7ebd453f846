/*
 * Runs one of four fragment actions, chosen by switchIndex, as a no-argument callback. Index 0
 * returns to the bag with true and any unlisted index with false, 1 hides the third row, and 2
 * opens the product page for the argument sku.
 */
package com.raltevo.android.vhbuildertools.bagaction

internal class DeliveryPdpAction(
    val fragment: DeliveryPdpFragment,
    val switchIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        when (switchIndex) {
            0 -> {
                fragment.hostActivity?.navigateToBag(true)
            }
            1 -> {
                fragment.binding.thirdRow.setVisibility(8)
            }
            2 -> {
                // Does nothing when the arguments, their sku or the host activity are null.
                fragment.unlimitedDeliveryArgs?.let { args ->
                    val sku = args.sku
                    if (sku != null) {
                        fragment.hostActivity?.nbNavigator?.openPdp(sku)
                    }
                }
            }
            else -> {
                fragment.hostActivity?.navigateToBag(false)
            }
        }
    }
}
