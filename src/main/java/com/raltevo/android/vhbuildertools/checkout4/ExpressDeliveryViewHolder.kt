/*
 * Fills one order-summary product row from a bag entry's page item: image, name, price, an
 * optional quantity, a saving and was-price block, colour/size and delay text, mostly through
 * helpers inherited from BagItemViewHolder. The constructor flags decide what shows. showQuantity
 * turns on the quantity text and hides the saving block, delayEnabled is passed to the delay
 * helper, and a non-null clickListener enables row clicks.
 */
package com.raltevo.android.vhbuildertools.checkout4

import android.view.View
import com.raltevo.android.vhbuildertools.binding.ItemOrderSummaryProductBinding
import com.raltevo.android.vhbuildertools.clicks.ExpressDeliverySkuClickListener
import com.raltevo.android.vhbuildertools.deeplink.BagItemViewHolder
import com.raltevo.android.vhbuildertools.model3.BagObject
import com.raltevo.android.vhbuildertools.ordersummary.OrderSummaryCallback

class ExpressDeliveryViewHolder(
    val binding: ItemOrderSummaryProductBinding,
    val delayEnabled: Boolean = false,
    val clickListener: OrderSummaryCallback? = null,
    val showQuantity: Boolean = false
) : BagItemViewHolder(binding) {

    fun bindItem(bagObject: BagObject?) {
        val item = bagObject?.bagPageObj
        // Nothing is bound when either the bag object or its page item is null, so the row keeps
        // whatever it showed before.
        if (bagObject != null && item != null) {
            // images
            loadItemImage(itemView.context, item.imageUrl, binding.image)

            binding.productNameText.text = item.productName
            binding.itemPriceText.text = item.price
            binding.quantityText.visibility = if (showQuantity) View.VISIBLE else View.GONE

            // Both prices must be non-empty and quantity hidden; for example, savingPrice "£5"
            // with a null wasPrice hides the block.
            val priceSavingVisible = !showQuantity && item.savingPrice.isNullOrEmpty().not() && item.wasPrice.isNullOrEmpty().not()
            if (priceSavingVisible) {
                binding.priceSavingText.text = item.savingPrice
                binding.pricesLayout.visibility = View.VISIBLE
                binding.priceSavingCard.text = item.wasPrice
                binding.priceSavingCard.visibility = View.VISIBLE
            } else {
                binding.pricesLayout.visibility = View.GONE
                binding.priceSavingCard.visibility = View.GONE
            }

            // item attributes quantity
            bindQuantity(itemView.context, item, binding.quantityText)

            // item attributes colour / size
            bindColourSize(itemView.context, item, item.sku7, binding.colourSizeText)
            bindItemDelay(itemView.context, bagObject, delayEnabled, binding.itemDelayText)

            // The click listener is built from this holder and the item's sku7, not from
            // clickListener itself.
            if (clickListener != null) {
                binding.container.setOnClickListener(
                    ExpressDeliverySkuClickListener(this, item.sku7)
                )
            }
        }
    }
}
