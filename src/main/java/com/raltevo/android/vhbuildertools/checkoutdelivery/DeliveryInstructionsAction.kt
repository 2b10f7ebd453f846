/*
 * Runs one of two click actions for the delivery instructions section, chosen by the integer given
 * at construction. Action 0 builds a fixed list of instruction entries and hands it to the view
 * model's dialog helper to show. Any other value shows a long snackbar on the view model's
 * snackbar anchor. Instances are functions with no arguments, so they can be passed wherever a ()
 * -> Unit is expected.
 */
package com.raltevo.android.vhbuildertools.checkoutdelivery

import com.raltevo.android.vhbuildertools.checkout.CheckoutHolder
import com.raltevo.android.vhbuildertools.checkout.CheckoutRecyclerHolder
import com.raltevo.android.vhbuildertools.delivery.DeliveryInstruction
import com.raltevo.android.vhbuildertools.delivery.DeliveryInstructionType
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.google.android.material.snackbar.Snackbar

/**
 * Click actions of the delivery instructions section; [action] selects which one runs.
 */
class DeliveryInstructionsAction(
    private val host: DeliveryOptionsAdapter,
    private val action: Int,
) : () -> Unit {

    override fun invoke() {
        // Only 0 opens the instruction list; every other value, negatives included, takes the
        // snackbar branch.
        when (action) {
            0 -> {
                // Opens the bottom sheet for adding a delivery instruction.
                val holder = host.callback as CheckoutRecyclerHolder
                // If the recycler view's context is null, invoke returns without showing a dialog.
                val context = holder.recyclerView.context ?: return

                val viewModel = holder.viewModel
                val dialogHelper = viewModel.dialogHelper
                // This is null when the view model has no checkout activity, and it is passed on
                // unchanged.
                val dialogManager = viewModel.checkoutActivity?.dialogManager

                // Only the getters run here; the list itself is built below.
                viewModel.deliveryViewModel.instructionsFactory
                // The first two entries have item type 0, a type and a title from string
                // resources. The third has item type 1 and the fixed text as its title, so
                // DeliveryInstructionsAdapter binds it as a paragraph rather than as a selectable
                // title.
                val deliveryInstructions =
                    arrayListOf(
                        DeliveryInstruction(
                            0,
                            DeliveryInstructionType.LEAVE_WITH_NEIGHBOUR,
                            context.getString(StringResources.leave_with_neighbour)
                        ),
                        DeliveryInstruction(
                            0,
                            DeliveryInstructionType.OTHER_INSTR,
                            context.getString(StringResources.delivery_instructions_other)
                        )
                        , DeliveryInstruction(
                            1,
                            title = "We cannot\n" +
                                    "• Leave parcels in wheelie bins\n" +
                                    "• Leave parcels exposed to elements\n" +
                                    "• Put parcels through windows\n" +
                                    "• Deliver to addresses that are not your close neighbours"
                        )

                    )

                // A new CheckoutHolder is built around the same view model on every click.
                dialogHelper.showDeliveryInstructions(
                    dialogManager,
                    context,
                    deliveryInstructions,
                    CheckoutHolder(viewModel)
                )
            }

            else -> {
                // Shows a hint about changing the delivery instruction.
                val holder = host.callback as CheckoutRecyclerHolder
                // When no anchor is set, nothing is shown.
                holder.viewModel.snackbarAnchor?.let {
                    Snackbar.make(it, "Change Delivery Instruction", Snackbar.LENGTH_LONG)
                        .show()
                }
            }
        }
    }
}
