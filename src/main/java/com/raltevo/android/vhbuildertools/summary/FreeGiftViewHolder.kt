package com.raltevo.android.vhbuildertools.summary

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.OrderSummaryFreeGiftProductBinding
import com.raltevo.android.vhbuildertools.deeplink.BagItemViewHolder
import com.raltevo.android.vhbuildertools.model3.BagObject

/**
 * A free gift row in the order summary and confirmation lists: image, name, quantity, colour and
 * size as a product row shows them (delay hidden, as product rows built without delayEnabled), without prices.
 */
class FreeGiftViewHolder(
    val binding: OrderSummaryFreeGiftProductBinding,
    val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bagObject: BagObject?) {
        val item = bagObject?.bagPageObj ?: return
        BagItemViewHolder.loadItemImage(context, item.imageUrl, binding.productImage)
        binding.productName.text = item.productName
        binding.priceSavingContainer.visibility = View.GONE
        BagItemViewHolder.bindQuantity(context, item, binding.quantity)
        BagItemViewHolder.bindColourSize(context, item, item.sku7, binding.colourSize)
        BagItemViewHolder.bindItemDelay(context, bagObject, false, binding.itemDelay)
    }
}
