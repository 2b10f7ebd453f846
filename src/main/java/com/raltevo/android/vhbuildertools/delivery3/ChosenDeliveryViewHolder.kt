package com.raltevo.android.vhbuildertools.delivery3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.ItemChosenDeliveryOptionBinding

/** The delivery options' chosen instruction row (item type 2); its change button runs onEditClick. */
class ChosenDeliveryViewHolder(view: View, val onEditClick: () -> Unit) : RecyclerView.ViewHolder(view) {
    val binding: ItemChosenDeliveryOptionBinding = ItemChosenDeliveryOptionBinding.bind(view)
}
