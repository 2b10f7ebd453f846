/*
 * Renders one size entry as a padded column: a full-width row with the size label and, when the
 * entry is recommended, a recommended-size label, followed by a details block picked by the size's
 * type. It is drawn by calling the instance inside composition through invoke, so callers first
 * build it with the size and the flag.
 */
package com.raltevo.android.vhbuildertools.sizeselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.pdpevents.R
import com.raltevo.android.vhbuildertools.theme.TextSizes
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails

class SizeItemContent(
    val size: ProductDetails.InStockSize,
    val recommended: Boolean
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.h
            ) {
                Text(text = size.value, fontSize = TextSizes.Label)
                if (recommended) {
                    Text(
                        text = stringResource(R.string.recommended_size),
                        fontSize = TextSizes.Label,
                        fontWeight = FontWeight.V
                    )
                }
            }
            // A size that is also an OnSaleSize gets OnSaleSizeDetails. Every other in-stock size
            // falls back to SizeDetails.
            if (size is ProductDetails.OnSaleSize) {
                OnSaleSizeDetails(size)
            } else {
                SizeDetails(size)
            }
        }
    }
}
