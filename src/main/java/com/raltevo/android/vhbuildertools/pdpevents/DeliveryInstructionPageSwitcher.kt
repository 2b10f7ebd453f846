package com.raltevo.android.vhbuildertools.pdpevents

import android.content.Context
import android.view.View
import com.raltevo.android.vhbuildertools.bagoptions.DeliveryOptionClickListener
import com.raltevo.android.vhbuildertools.bagoptions.NavigationHelper
import com.raltevo.android.vhbuildertools.binding.DeliveryInstructionsDrawerBottomSheetBinding
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter
import com.raltevo.android.vhbuildertools.checkout.CheckoutHolder
import com.raltevo.android.vhbuildertools.delivery.DeliveryInstructionType
import com.raltevo.android.vhbuildertools.resources3.StringResources

/**
 * Delivery instructions sheet: shows the page of the instruction type picked in its list (the
 * overview, leave with a neighbour or other instructions).
 */
class DeliveryInstructionPageSwitcher(
    private val binding: DeliveryInstructionsDrawerBottomSheetBinding,
    private val presenter: BottomSheetPresenter,
    private val title: String,
    private val context: Context,
    private val holder: CheckoutHolder,
) : (DeliveryInstructionType) -> Unit {

    override fun invoke(instruction: DeliveryInstructionType) {
        val bottomSheet = presenter.dialog
        // Both labels are resolved even when no bottom sheet is present.
        val neighbourLabel = context.getString(StringResources.leave_with_neighbour)
        val otherLabel = context.getString(StringResources.delivery_instructions_other)
        // With no bottom sheet the instruction is ignored.
        if (bottomSheet == null) return
        val header = binding.topBinding
        val neighbourPage = binding.leaveWithNeighbourBinding
        val otherPage = binding.otherInstructionsBinding
        // Each sub-page shows exactly one of the two option pages and hides the other.
        when (instruction) {
            DeliveryInstructionType.DELIVERY_OVERVIEW -> NavigationHelper.updateViewState(binding, title)
            DeliveryInstructionType.LEAVE_WITH_NEIGHBOUR -> {
                header.buttonBack.visibility = View.VISIBLE
                header.textViewHeader.text = neighbourLabel
                binding.instructionsList.visibility = View.INVISIBLE
                otherPage.root.visibility = View.GONE
                neighbourPage.root.visibility = View.VISIBLE
                neighbourPage.confirmButton.setOnClickListener(DeliveryOptionClickListener(holder, binding, bottomSheet, 1))
            }
            DeliveryInstructionType.OTHER_INSTR -> {
                header.buttonBack.visibility = View.VISIBLE
                header.textViewHeader.text = otherLabel
                binding.instructionsList.visibility = View.INVISIBLE
                otherPage.root.visibility = View.VISIBLE
                neighbourPage.root.visibility = View.GONE
                otherPage.confirmButton.setOnClickListener(DeliveryOptionClickListener(holder, binding, bottomSheet, 0))
            }
        }
    }
}
