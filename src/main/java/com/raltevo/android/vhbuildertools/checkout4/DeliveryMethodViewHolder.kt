package com.raltevo.android.vhbuildertools.checkout4

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.ItemCheckoutOrderDetailsBinding

/**
 * ViewHolder for delivery method section
 */
class DeliveryMethodViewHolder(
    val binding: ItemCheckoutOrderDetailsBinding,
    val selectedDeliveryMethod: String,
    val deliveryNote: String?
) : RecyclerView.ViewHolder(binding.rootLayout)
