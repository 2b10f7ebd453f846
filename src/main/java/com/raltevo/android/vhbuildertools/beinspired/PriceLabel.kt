/*
 * Lays out a price row, centred vertically: the current price in semibold, then a smaller
 * was-price label if wasPrice is non-null, then an out-of-stock badge if outOfStock is true. Java
 * sees these functions on a class named PriceLabel.
 */
@file:JvmName("PriceLabel")

package com.raltevo.android.vhbuildertools.beinspired

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.resources.R
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette
import com.raltevo.android.vhbuildertools.theme.TextSizes

@Composable
fun drawPrice(price: String, wasPrice: String?, outOfStock: Boolean) = Row(
    verticalAlignment = Alignment.CenterVertically
) {
    Text(
        text = price,
        fontSize = TextSizes.medium,
        fontWeight = FontWeight.SemiBold
    )

    // The was-price text comes from a format string that takes the raw wasPrice as its argument,
    // and a null wasPrice adds nothing.
    wasPrice?.let {
        Text(
            text = stringResource(R.string.was_price, it),
            modifier = Modifier.padding(start = 8.dp),
            color = ColorPalette.wasPrice,
            fontSize = TextSizes.small
        )
    }

    if (outOfStock) {
        // Modifier order matters here: the outer 8 dp sits outside the 1 dp rounded border, and
        // the 5 by 2 dp padding sits between the border and the text.
        Text(
            text = stringResource(R.string.oos),
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .border(BorderStroke(1.dp, ColorPalette.outOfStock), RoundedCornerShape(3.dp))
                .padding(horizontal = 5.dp, vertical = 2.dp),
            color = ColorPalette.outOfStock,
            fontSize = TextSizes.small,
            fontWeight = FontWeight.Bold
        )
    }

}
