package com.raltevo.android.vhbuildertools.delivery3

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.delivery.DeliveryInstruction
import com.raltevo.android.vhbuildertools.resources3.ResourceIds

/**
 * A plain paragraph row of the delivery-instructions list (checkoutdelivery.DeliveryInstructionsAdapter).
 */
class InstructionParagraphViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(item: DeliveryInstruction) {
        itemView.findViewById<TextView>(ResourceIds.tv_delivery_instructions_paragraph)?.text = item.title
    }
}
