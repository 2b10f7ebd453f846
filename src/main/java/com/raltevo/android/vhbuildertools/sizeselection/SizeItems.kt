/*
 * Renders one size entry of a product size picker, with a layout chosen by the size's stock state.
 * showSize is the public entry: it branches on the runtime type of the size, passes the enabled
 * flag to both branches and passes the click callback only to the in-stock case. Prices are
 * formatted by BottomSheetHost.formatPrice from an amount and its currency. Visible text comes
 * from string resources, sized by ThemeColors.
 */
package com.raltevo.android.vhbuildertools.sizeselection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.scaffold.x
import com.raltevo.android.vhbuildertools.formatting.BottomSheetHost
import com.raltevo.android.vhbuildertools.pdpevents.StringRes
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette
import com.raltevo.android.vhbuildertools.snackbar.ThemeColors
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails

/**
 * The click callback goes to the x.j wrapper, while enabled goes only to SizeItemContent inside
 * it.
 */
@Suppress("MagicNumber")
@Composable
private fun showInStockSize(
    size: ProductDetails.InStockSize,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    x.j(
        onClick = onClick,
    ) {
        SizeItemContent(size = size, enabled = enabled)
    }
}

/**
 * Puts the current price, drawn in the sale colour, 8 dp beside a was_price string that has the
 * formatted wasPrice and wasPriceCurrency filled in.
 */
@Composable
private fun showOnSaleSize(size: ProductDetails.OnSaleSize) = Row(
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.l,
) {
    showSizeLabel(
        size = size,
        color = ColorPalette.salePrice,
    )
    Text(
        text = stringResource(
            StringRes.was_price,
            BottomSheetHost.formatPrice(size.wasPrice, size.wasPriceCurrency),
        ),
        color = ColorPalette.secondaryText,
        fontSize = ThemeColors.smallSize,
    )
}

/**
 * Out-of-stock rows take no click callback. Here enabled only decides whether the recommended-size
 * line appears.
 */
@Suppress("MagicNumber")
@Composable
private fun showOutOfStockSize(
    size: ProductDetails.OutOfStockSize,
    enabled: Boolean,
) = Row(
    modifier = androidx.compose.foundation.layout.d.d(
        Modifier.background(ColorPalette.outOfStockBackground, RectangleShape),
        1.0f,
    ).padding(16.dp),
    horizontalArrangement = Arrangement.h,
    verticalAlignment = Alignment.l,
) {
    Text(
        text = size.label,
        fontSize = ThemeColors.bodySize,
    )
    Column(
        horizontalAlignment = Alignment.p,
    ) {
        if (enabled) {
            Text(
                text = stringResource(StringRes.recommended_size),
                fontSize = ThemeColors.bodySize,
                fontWeight = FontWeight.V,
            )
        }
        // This text is shown whether or not enabled is set.
        Text(
            text = stringResource(StringRes.out_of_stock),
            color = ColorPalette.secondaryText,
            fontSize = ThemeColors.bodySize,
        )
    }
}

/**
 * Shows the size's formatted price and currency rather than its label. The colour stays Color.k
 * unless the caller passes one, as the sale row does.
 */
@Composable
private fun showSizeLabel(
    size: ProductDetails.InStockSize,
    color: Color = Color.k,
) {
    Text(
        text = BottomSheetHost.formatPrice(size.price, size.currency),
        color = color,
        fontSize = ThemeColors.bodySize,
        fontWeight = FontWeight.X,
    )
}

@Composable
fun showSize(
    size: ProductDetails.Size,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // Because an OnSaleSize is accepted where an InStockSize is expected, it matches the first
    // branch, so the order of the branches matters.
    when (size) {
        is ProductDetails.InStockSize -> { showInStockSize(size = size, enabled = enabled, onClick = onClick) }
        is ProductDetails.OutOfStockSize -> { showOutOfStockSize(size = size, enabled = enabled) }
    }
}
