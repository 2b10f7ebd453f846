package com.raltevo.android.vhbuildertools.delivery3

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.clicks.DeliveryInstructionClickListener
import com.raltevo.android.vhbuildertools.delivery.DeliveryInstruction
import com.raltevo.android.vhbuildertools.delivery.DeliveryInstructionType
import com.raltevo.android.vhbuildertools.resources3.ResourceIds

/**
 * A selectable delivery-instruction title row (checkoutdelivery.DeliveryInstructionsAdapter); a
 * tap hands the row's instruction type to onInstructionClick (clicks.DeliveryInstructionClickListener).
 */
class InstructionTitleViewHolder(
    view: View,
    val onInstructionClick: (DeliveryInstructionType?) -> Unit
) : RecyclerView.ViewHolder(view) {
    fun bind(item: DeliveryInstruction) {
        itemView.findViewById<TextView>(ResourceIds.delivery_instruction_title)?.text = item.title
        itemView.setOnClickListener(DeliveryInstructionClickListener(item, this))
    }
}
