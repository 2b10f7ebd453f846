/*
 * Serves three call sites through one four-argument function type, casting the captured object and
 * the arguments to the types that the chosen branch needs. Kind 0 builds a step-three route and
 * navigates to it. Kind 1 records a credit message for a SKU at most once per fragment. Any other
 * kind forwards to a product click handler. Every branch returns Unit.
 */
package com.raltevo.android.vhbuildertools.credit2

import com.raltevo.android.vhbuildertools.bag.BagFragment
import com.raltevo.android.vhbuildertools.credit4.CreditApplicationStepThreeScreenDestination
import com.raltevo.android.vhbuildertools.events2.CreditMessage
import com.raltevo.android.vhbuildertools.carousel2.InfluencerProductsAdapter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import uk.co.ralvavio.nbrownapp.utils.Address
import uk.co.ralvavio.nbrownapp.utils.Sku

// kind selects which of the three callbacks this instance forwards to
class CreditCallbackAdapter(@JvmField val captured: Any?, @JvmField val kind: Int) :
    Function4<Any?, Any?, Any?, Any?, Any?> {

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Each cast throws ClassCastException when captured or an argument has another
                // type, so kind must match the object passed as captured.
                this.captured as DestinationsNavigator
                val customerName = p1 as String
                val customerAddress = p2 as Address
                val creditCheckResponse = p3 as CreditCheckResponse
                val hasOptedForAutomaticCreditIncreases = p4 as Boolean
                val route = CreditApplicationStepThreeScreenDestination.createRoute(
                    customerName, customerAddress, creditCheckResponse, hasOptedForAutomaticCreditIncreases
                )
                this.captured.navigate(route, null, null)
            }
            1 -> {
                this.captured as BagFragment
                val tag = p1 as String
                val messageType = p2 as String
                val skuText = p3 as String
                val slotId = p4 as Int
                // visibleSkus stops repeat tracking: text that was already seen is skipped, and it
                // is added before parsing, so text that fails to parse is never tried again.
                if (!this.captured.visibleSkus.contains(skuText)) {
                    this.captured.visibleSkus.add(skuText)
                    val sku = Sku.Companion.parse(skuText)
                    if (sku != null) {
                        this.captured.analyticsService.track(
                            CreditMessage(tag, messageType, sku, slotId)
                        )
                    }
                }
            }
            else -> {
                this.captured as InfluencerProductsAdapter
                val p1Str = p1 as String
                val p2Str = p2 as String
                // p4 is ignored here; only the first three arguments are forwarded.
                val p3Float = p3 as Float
                this.captured.onProductClick.invoke(p1Str, p2Str, p3Float)
            }
        }
        return Unit
    }
}
