/*
 * Renders a product-page row showing the current colour's name, or a placeholder prompting a
 * choice, beside a trailing arrow icon. With a SKU, the label comes from the colour carrying that
 * SKU, falling back to one whose Sku5 form matches. Without a SKU it uses the passed colour's
 * name. The composable keeps no state and takes no click handler, so it rebuilds the label from
 * its arguments on each recomposition.
 */
package com.raltevo.android.vhbuildertools.productui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.icons.R as IconsR
import com.raltevo.android.vhbuildertools.k2.e0
import com.raltevo.android.vhbuildertools.pdpevents.R
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.utils.Sku7

/**
 * colourSelector sets the pattern for selecting colours on the product page
 */
@Composable
internal fun ColourSelector(
    sku: Sku7?,
    colour: ProductDetails.Colour?,
    colours: List<ProductDetails.Colour>
    ) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the label column take whatever row width the arrow icon leaves.
        Column(
            modifier = Modifier
                .background(e0.g, RoundedCornerShape(52))
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val selectedColourLabel = colour?.name
            // An exact Sku7 match wins, and the Sku5 comparison runs only when no colour carries
            // exactly this SKU, so colours sharing a Sku5 resolve to the first in list order.
            val selectedSkuColour = if (sku != null) {
                colours.firstOrNull { it.sku == sku }
                    ?: colours.firstOrNull { it.sku.toSku5() == sku.toSku5() }
            } else null

            when {
                // 1) No SKU selected, but a colour label is known → show it
                sku == null && !selectedColourLabel.isNullOrEmpty() ->
                    SectionHeader(selectedColourLabel)

                // 2) SKU selected → match by exact SKU, else by its Sku5 form
                sku != null -> {
                    val label = selectedSkuColour?.name
                    // When neither match succeeds the column shows nothing, not the placeholder,
                    // because the non-null SKU branch has already been chosen.
                    if (label != null) SectionHeader(label)
                }

                // 3) Default placeholder
                else -> Text(
                    text = stringResource(R.string.select_colour),
                    color = ColorPalette.placeholderText
                )
            }
        }

        Icon(
            painter = painterResource(IconsR.drawable.ic_arrow_right),
            contentDescription = null,
            tint = e0.c
        )
    }
}
