/*
 * Maps one emission of a six-way flow combine into a SelectedSkusState and emits it downstream.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import kotlinx.coroutines.flow.FlowCollector
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7

// Builds the selection state from the values of the combined flows.
class SelectionCombineLambda : suspend (FlowCollector<SelectedSkusState>, Array<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<SelectedSkusState>, values: Array<Any?>) {
        // Each index must match the position of its flow in the combine call. The sku and colour
        // may be null, but the three flags and the list may not.
        val sku = values[0] as Sku7?
        val colour = values[1] as ProductDetails.Colour?
        val firstFlag = values[2] as Boolean
        val sku5s = values[3] as List<Sku5>
        val secondFlag = values[4] as Boolean
        val thirdFlag = values[5] as Boolean
        val selectedSkusState = SelectedSkusState(sku, colour, firstFlag, sku5s, secondFlag, thirdFlag)
        collector.emit(selectedSkusState)
    }
}
