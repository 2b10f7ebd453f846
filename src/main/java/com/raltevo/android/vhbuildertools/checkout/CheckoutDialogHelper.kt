package com.raltevo.android.vhbuildertools.checkout

import android.content.Context
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter
import com.raltevo.android.vhbuildertools.checkoutdelivery.DeliveryInstructionsAdapter
import com.raltevo.android.vhbuildertools.delivery.DeliveryInstruction
import com.raltevo.android.vhbuildertools.resources3.StringResources

/** The delivery step's dialogs (CheckoutDeliveryFragment.dialogHelper). */
class CheckoutDialogHelper {
    /**
     * The delivery instructions sheet (checkoutdelivery.DeliveryInstructionsAction): the
     * instructions to choose from and the note under them; a chosen one closes the sheet and goes
     * to the delivery step.
     */
    fun showDeliveryInstructions(
        dialogManager: BottomSheetPresenter?,
        context: Context,
        instructions: List<DeliveryInstruction>,
        holder: CheckoutHolder,
    ) {
        dialogManager ?: return
        val adapter = DeliveryInstructionsAdapter(instructions) { type ->
            dialogManager.dismiss()
            instructions.firstOrNull { it.deliveryInstruction == type }?.let { holder.viewModel.onDeliveryInstructionSelected(it) }
        }
        dialogManager.showRecyclerSheet(context, adapter, context.getString(StringResources.delivery_instructions), null)
    }
}
