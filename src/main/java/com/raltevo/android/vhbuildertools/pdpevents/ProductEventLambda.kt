/*
 * Reacts to a navigation result on the product page. When the result is a SuccessResult holding
 * true, kind 0 opens the size bottom sheet and any other kind opens the reviews bottom sheet, both
 * built from the current loaded PdpState. Nothing happens for other results or when the page is
 * not loaded.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import androidx.compose.runtime.MutableState
import com.raltevo.android.vhbuildertools.legacysizeguide.ReviewsBottomSheetDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.SizeBottomSheetDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as ConsentNavigator
import com.raltevo.android.vhbuildertools.navigation3.Marker
import com.raltevo.android.vhbuildertools.navigation3.SuccessResult

class ProductEventLambda(
    @JvmField val navigator: ConsentNavigator,
    @JvmField val state: MutableState<PdpState>,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        val result = arg as Marker<*>
        when (kind) {
            0 -> {
                // The value is cast to Boolean, so a success result must carry a Boolean.
                if (result is SuccessResult<*> && result.value as Boolean) {
                    val value = state.value
                    if (value is PdpLoadedState) {
                        val product = value.product
                        val sku = product.sku
                        // Only the sizes of the currently selected colour are offered, together
                        // with the loaded state's size sheet context.
                        val sizes = product.sizesFor(value.colour).toTypedArray()
                        navigator.navigate(SizeBottomSheetDestination.create(sku, sizes, value.sizeSheetContext), null, null)
                    }
                }
            }
            else -> {
                if (result is SuccessResult<*> && result.value as Boolean) {
                    val value = state.value
                    val loaded = if (value is PdpLoadedState) value else null
                    // A loaded page without reviews opens no sheet.
                    if (loaded?.reviews != null) {
                        val destination = ReviewsBottomSheetDestination.create(loaded.reviews)
                        navigator.navigate(destination, null, null)
                    }
                }
            }
        }
    }
}
