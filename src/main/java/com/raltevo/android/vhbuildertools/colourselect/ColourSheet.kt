/*
 * Shows a bottom sheet, titled with the select-colour string, that lists every given colour and
 * hands the choice back through the ResultBackNavigator. showColourSheet builds two remembered
 * callbacks from the navigator: one runs on the close button and one on colour taps. The
 * colour-tap callback goes to showColourList, which draws each colour through showColour. Only
 * in-stock rows trigger it.
 */
package com.raltevo.android.vhbuildertools.colourselect

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.manualaddress.DismissAction
import com.raltevo.android.vhbuildertools.manualaddress.ResultForwarder
import com.raltevo.android.vhbuildertools.bottomsheet2.BottomSheetWithTitle
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.raltevo.android.vhbuildertools.resources.R
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails

@Composable
fun showColourSheet(
    colours: Array<ProductDetails.Colour>,
    resultBackNavigator: ResultBackNavigator<ProductDetails.Colour?>,
) {
    // Keying on resultBackNavigator keeps one DismissAction across recompositions and rebuilds it
    // only when the navigator instance changes.
    val onDismiss = remember(resultBackNavigator) {
        DismissAction(
            resultBackNavigator,
            1,
        )
    }

    // The dismiss action is the sheet's own close button (bottomsheet2's title row).
    BottomSheetWithTitle(stringResource(R.string.select_colour), showCloseButton = true, onClose = { onDismiss.invoke() }) {
        // Keyed the same way, so each list row gets the same forwarder instance on every
        // recomposition.
        val onColourClick =
            remember(resultBackNavigator) { ResultForwarder(resultBackNavigator, 1) }

        showColourList(colours, onColourClick)
    }
}

@Composable
fun showColourList(
    colours: Array<ProductDetails.Colour>,
    onColourClick: (ProductDetails.Colour) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LazyColumn {
            // With no key given, rows are tracked by position, and an empty array shows an empty
            // list. Each row's lambda captures its own colour.
            items(colours) { colour ->
                showColour(colour, onClick = { onColourClick(colour) })
            }
        }
    }
}
