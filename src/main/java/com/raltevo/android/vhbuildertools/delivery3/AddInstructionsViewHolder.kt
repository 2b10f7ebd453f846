package com.raltevo.android.vhbuildertools.delivery3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.ItemAddDeliveryInstructionsBinding

/** The delivery options' "add delivery instructions" row (item type 1); its button runs onEditClick. */
class AddInstructionsViewHolder(view: View, val onEditClick: () -> Unit) : RecyclerView.ViewHolder(view) {
    val binding: ItemAddDeliveryInstructionsBinding = ItemAddDeliveryInstructionsBinding.bind(view)
}
