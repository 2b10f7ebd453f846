/*
 * Turns one untyped argument into either a back-navigation result or a screen registration, with
 * kind choosing which. Kinds 0 to 2 cast the argument and send an address, colour or size result
 * through the navigator. Any other kind treats the argument as a composable-calls builder and
 * registers the size guide screen, which gets the same navigator for its Boolean result. An
 * argument that does not match the kind throws ClassCastException.
 */
package com.raltevo.android.vhbuildertools.manualaddress

import com.raltevo.android.vhbuildertools.legacysizeguide.SizeGuideDestination
import com.raltevo.android.vhbuildertools.sizeguide5.SizeGuideComposable
import com.ramcosta.composedestinations.manualcomposablecalls.composable
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.IdAddress
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.size.SizeResult
import uk.co.ralvavio.nbrownapp.utils.Address

// The kind selects which value is passed on to the target.
class ResultForwarder(
    private val target: com.ramcosta.composedestinations.result.ResultBackNavigator<*>,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(argument: Any?) {
        // A star-projected navigator cannot accept a value, so it is cast to accept Any? and each
        // branch can send its own result type.
        @Suppress("UNCHECKED_CAST")
        val navigator = target as com.ramcosta.composedestinations.result.ResultBackNavigator<Any?>
        when (kind) {
            0 -> {
                val address = argument as Address
                // The address goes back wrapped in IdAddress with a null first argument.
                navigator.navigateBack(IdAddress(null, address))
            }
            1 -> {
                val colour = argument as ProductDetails.Colour
                navigator.navigateBack(colour)
            }
            2 -> {
                val size = argument as ProductDetails.Size
                // Only the size's sku7 is forwarded; the rest of ProductDetails.Size is dropped.
                navigator.navigateBack(SizeResult(size.sku7))
            }
            else -> {
                // Registers the size guide content on the nav host builder.
                val builder = argument as com.ramcosta.composedestinations.manualcomposablecalls.ManualComposableCallsBuilder
                @Suppress("UNCHECKED_CAST")
                builder.composable(
                    SizeGuideDestination,
                    SizeGuideComposable(target as com.ramcosta.composedestinations.result.ResultBackNavigator<Boolean?>),
                )
            }
        }
    }
}
