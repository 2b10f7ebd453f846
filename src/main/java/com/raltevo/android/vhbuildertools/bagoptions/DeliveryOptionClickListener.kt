/*
 * Handles a confirm tap in the delivery-instructions bottom sheet. Type 0 reads the
 * other-instructions field, and any other type reads the house-number field. Both paths show the
 * entered text in a Snackbar and call removeUnavailableItems. They then append a DeliveryOption of
 * kind 2 with the matching instruction string to the delivery summary options, refresh adapter
 * position 2 and dismiss the sheet.
 */
package com.raltevo.android.vhbuildertools.bagoptions

import android.view.View
import com.raltevo.android.vhbuildertools.binding.DeliveryInstructionsDrawerBottomSheetBinding
import com.raltevo.android.vhbuildertools.checkout.CheckoutHolder
import com.raltevo.android.vhbuildertools.delivery.DeliveryOption
import com.raltevo.android.vhbuildertools.listeners.CallbackBottomSheetDialog
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.google.android.material.snackbar.Snackbar

/**
 * type picks which sheet field is read, and only 0 gets its own branch.
 */
class DeliveryOptionClickListener(
    val checkoutHolder: CheckoutHolder,
    val deliveryBinding: DeliveryInstructionsDrawerBottomSheetBinding,
    val bottomSheet: CallbackBottomSheetDialog,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val sheet = bottomSheet
        val holder = checkoutHolder
        val binding = deliveryBinding
        when (type) {
            0 -> {
                val editText = binding.otherInstructionsBinding.textInputLayout.editText
                val inputText = editText?.text.toString()
                val fragment = holder.viewModel
                val rootView = fragment.view
                // Without an attached view the Snackbar is skipped, but the option update and
                // dismissal still happen.
                if (rootView != null) {
                    Snackbar.make(rootView, inputText, 0).show()
                }
                fragment.removeUnavailableItems()
                fragment.viewModel.deliverySummaryVm.deliveryOptions.add(
                    DeliveryOption(2, chosenInstruction = fragment.getString(StringResources.delivery_instructions_other))
                )
                val adapter = fragment.binding.sortSection.recyclerView.adapter
                if (adapter != null) {
                    // Position 2 is notified as changed, not as inserted, and a null adapter skips
                    // the refresh entirely.
                    adapter.notifyItemChanged(2)
                }
                // Dismissal comes last, after the Snackbar and the list update.
                sheet.dismiss()
            }
            else -> {
                // Reads the neighbour house-number field, and the other-instructions field is
                // ignored on this path.
                val inputText = binding.leaveWithNeighbourBinding.houseNumberInput.text.toString()
                val fragment = holder.viewModel
                val rootView = fragment.view
                if (rootView != null) {
                    Snackbar.make(rootView, inputText, 0).show()
                }
                fragment.removeUnavailableItems()
                fragment.viewModel.deliverySummaryVm.deliveryOptions.add(
                    DeliveryOption(2, chosenInstruction = fragment.getString(StringResources.leave_with_neighbour))
                )
                val adapter = fragment.binding.sortSection.recyclerView.adapter
                if (adapter != null) {
                    adapter.notifyItemChanged(2)
                }
                sheet.dismiss()
            }
        }
    }
}
