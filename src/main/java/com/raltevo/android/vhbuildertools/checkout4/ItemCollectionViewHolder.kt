package com.raltevo.android.vhbuildertools.checkout4

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.CheckoutNdccDeliveryMethodBinding
import com.raltevo.android.vhbuildertools.model3.BagObject

/**
 * ViewHolder for delivery method section
 */
class ItemCollectionViewHolder(
    val binding: CheckoutNdccDeliveryMethodBinding,
    val selectedDeliveryMethod: String,
    val unqualifyNdccItems: List<BagObject>,
    val onShowItemCollectionDatesClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root)
