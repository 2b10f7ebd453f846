/*
 * Shows the size picker with the current selection and maps a picked name back to its Size before
 * forwarding it.
 */
package com.raltevo.android.vhbuildertools.sizeselection

import com.raltevo.android.vhbuildertools.manualaddress.ResultForwarder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.ramcosta.composedestinations.result.ResultBackNavigator
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.size.SizeResult

// Bottom sheet content showing the size grid; the size click handler is built from the result navigator.
class SizeListSheetLambda(
    private val sizes: Array<ProductDetails.Size>,
    private val resultBackNavigator: ResultBackNavigator<SizeResult?>,
    private val selectedSize: MutableState<String?>
) {
    @Composable
    operator fun invoke() {
        val selected = selectedSize.value
        // Keyed on the navigator, so the forwarder is rebuilt only when a different navigator
        // instance arrives.
        val onSizeClick = remember(resultBackNavigator) { ResultForwarder(resultBackNavigator, 2) }
        // first throws when no size has the picked name; with duplicate names the earliest match
        // is forwarded.
        SizePicker(sizes, selected) { name -> onSizeClick(sizes.first { it.name == name }) }
    }
}
