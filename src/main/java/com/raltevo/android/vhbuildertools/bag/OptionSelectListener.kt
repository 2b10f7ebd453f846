/*
 * Callback for a bag item's option sheet: the kind fixed at construction decides whether the
 * chosen value is a colour, a quantity or a size. The value is passed to the fragment's view model
 * for that item, and the dialog is then dismissed. The argument's type must match the kind, or the
 * cast throws.
 */
package com.raltevo.android.vhbuildertools.bag

import com.raltevo.android.vhbuildertools.listeners.CallbackBottomSheetDialog
import com.raltevo.android.vhbuildertools.productdetail.SizeColourSelectorOptionObject

internal class OptionSelectListener(val fragment: BagFragment, val option: LegacyBagPageObject, val dialog: CallbackBottomSheetDialog, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        // 0 means colour and 1 means quantity; every other value means size, so kind 2 sends the
        // chosen option's displayName to changeSize.
        when (kind) {
            0 -> {
                val newColour = any as SizeColourSelectorOptionObject
                val viewModel = fragment.viewModel
                val colourName = newColour.displayName
                val activity = fragment.requireActivity()
                viewModel.changeColour(option, colourName, activity)
                dialog.dismiss()
            }

            1 -> {
                val quantity = any as Int
                fragment.viewModel.changeQuantity(quantity, option)
                dialog.dismiss()
            }

            else -> {
                val newSize = any as SizeColourSelectorOptionObject
                val viewModel = fragment.viewModel
                val sizeName = newSize.displayName
                val activity = fragment.requireActivity()
                viewModel.changeSize(option, sizeName, activity)
                dialog.dismiss()
            }
        }
    }

}
