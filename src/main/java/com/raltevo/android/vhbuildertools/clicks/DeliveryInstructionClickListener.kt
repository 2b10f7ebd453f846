package com.raltevo.android.vhbuildertools.clicks

import android.view.View
import com.raltevo.android.vhbuildertools.delivery.DeliveryInstruction
import com.raltevo.android.vhbuildertools.delivery3.InstructionTitleViewHolder

/** A tap on a delivery-instruction title row; ClickDispatcher kind 17. */
class DeliveryInstructionClickListener(
    val target: DeliveryInstruction,
    val payload: InstructionTitleViewHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A null instruction makes the click do nothing.
        target.deliveryInstruction?.let { payload.onInstructionClick(it) }
    }
}
