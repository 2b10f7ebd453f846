/*
 * Receives a selection made on a bag item and forwards it to the fragment's view model, using the
 * type code to pick colour (0), size (1) or quantity (any other value).
 */
package com.raltevo.android.vhbuildertools.bag

class BagItemSelectionHandler(
    val fragment: BagFragment,
    val type : Int): Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, result: Any?)
    {
        when (type){
            0 -> {
                val cartItem = p1 as LegacyBagPageObject
                val value = result as String
                // update colour
                fragment.viewModel.changeColour(cartItem, value, fragment.requireActivity())
            }
            1 -> {
                val cartItem = p1 as LegacyBagPageObject
                val value = result as String
                // update size
                fragment.viewModel.changeSize(cartItem, value, fragment.requireActivity())
            }
            else -> {
                val cartItem = p1 as LegacyBagPageObject
                // Quantity expects an Int result, while colour and size expect a String. A result
                // of the wrong type makes the cast throw ClassCastException.
                val value = result as Int
                fragment.viewModel.changeQuantity(value, itemChanged = cartItem)
            }
        }
    }
}
