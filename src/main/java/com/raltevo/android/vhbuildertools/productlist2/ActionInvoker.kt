/*
 * Implements one-argument function objects whose behaviour is picked by an integer kind fixed at
 * construction; invoke passes the kind and the argument to a companion `when` dispatch. Most kinds
 * only cast the argument to an expected type and return Unit, so a null or mismatched argument
 * throws. Kinds 15, 23 and 24 return a value derived from the argument instead.
 */
package com.raltevo.android.vhbuildertools.productlist2

import com.raltevo.android.vhbuildertools.creditapplication.CreditApplicationStepThreeUiState
import com.raltevo.android.vhbuildertools.creditapplication.PcciDocument
import com.raltevo.android.vhbuildertools.credit2.BrandNameUiState
import com.raltevo.android.vhbuildertools.extensions.ViewExtensions
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject
import com.raltevo.android.vhbuildertools.pdpevents.PdpEvent
import com.raltevo.android.vhbuildertools.pdpevents.PdpNavigationEvent
import com.raltevo.android.vhbuildertools.results.SearchResultsState
import com.raltevo.android.vhbuildertools.semantics.SemanticsScope
import com.raltevo.android.vhbuildertools.widgets.WidgetEvent
import uk.co.ralvavio.nbrownapp.database.BagItem
import uk.co.ralvavio.nbrownapp.database.LocalBagRepository

/** Single-argument callback shared by several screens; [kind] selects which body runs. */
class ActionInvoker(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Delegates to the companion so every instance shares one dispatch table; kind is a val, so it
     * stays fixed for the life of the instance.
     */
    override fun invoke(it: Any?): Any? { return handle(kind, it) }
    companion object { private fun handle(kind: Int, it: Any?): Any? { return when (kind) {
// Kinds 0 and 28 accept an Int; the cast throws on null or a non-Int argument, and the result is
// Unit.
0 -> {
        it as Int
        Unit
    }
1 -> {
        it as BrandNameUiState
        Unit
    }
2 -> {
        it as BrandNameUiState
        Unit
    }
3 -> {
        it as BrandNameUiState
        Unit
    }
4 -> {
        it as PdpEvent
        Unit
    }
5 -> {
        it as PdpNavigationEvent
        Unit
    }
6 -> {
        it as PdpEvent
        Unit
    }
7 -> {
        it as PdpEvent
        Unit
    }
8 -> {
        it as PdpEvent
        Unit
    }
9 -> {
        it as PdpEvent
        Unit
    }
10 -> {
        it as PdpEvent
        Unit
    }
11 -> {
        it as PdpEvent
        Unit
    }
12 -> {
        it as PdpNavigationEvent
        Unit
    }
13 -> {
        it as PdpEvent
        Unit
    }
14 -> {
        it as PdpNavigationEvent
        Unit
    }
// Returns the non-null sizes of the product's variants in variant order; for example, sizes [S,
// null, M] give [S, M].
15 -> {
        (it as ProductDetailsObject).variants.mapNotNull { variant -> variant.size }
    }
16 -> {
        it as CreditApplicationStepThreeUiState
        Unit
    }
17 -> {
        it as CreditApplicationStepThreeUiState
        Unit
    }
18 -> {
        it as CreditApplicationStepThreeUiState
        Unit
    }
19 -> {
        it as PcciDocument.Item
        Unit
    }
20 -> {
        it as PcciDocument.Item
        Unit
    }
21 -> {
        it as SemanticsScope
        Unit
    }
22 -> {
        it as SemanticsScope
        Unit
    }
23 -> {
        // Returns whatever fromBagItem builds from the bag item instead of Unit.
        LocalBagRepository.fromBagItem(it as BagItem)
    }
// Returns the payload of the state's response rather than Unit.
24 -> {
        (it as SearchResultsState).response.payload
    }
25 -> {
        it as WidgetEvent
        Unit
    }
26 -> {
        it as WidgetEvent
        Unit
    }
27 -> {
        it as WidgetEvent
        Unit
    }
28 -> {
        it as Int
        Unit
    }
else -> {
        // Any kind outside 0 to 28, including negative values, falls here and requires a
        // ViewExtensions argument.
        it as ViewExtensions
        Unit
    }
}
        }
    }
}
