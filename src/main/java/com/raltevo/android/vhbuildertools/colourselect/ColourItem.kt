/*
 * Renders one row of a product colour picker, with the layout chosen by whether the colour is in
 * stock. showColour sends in-stock colours to a clickable Card showing a swatch image and the
 * name. Out-of-stock colours show the same swatch and name on a shaded background, with an
 * out-of-stock label at the right edge, and take no clicks. Both rows use the same height, padding
 * and spacing so they line up in a list.
 */
package com.raltevo.android.vhbuildertools.colourselect

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.components2.AsyncImage
import com.raltevo.android.vhbuildertools.resources.R
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.theme.ThemeColors
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails

@Composable
fun showColour(
    colour: ProductDetails.Colour,
    onClick: () -> Unit
) {
    // This when is a statement with no else branch, so a Colour that is neither subtype renders
    // nothing.
    when (colour) {
        is ProductDetails.InStockColour -> {
            showInStockColour(colour, onClick)
        }

        is ProductDetails.OutOfStockColour -> {
            showOutOfStockColour(colour)
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun showInStockColour(
    colour: ProductDetails.InStockColour,
    onClick: () -> Unit,
) {
    // Only this branch wires onClick, so an in-stock colour is the only kind a user can pick.
    Card(onClick = onClick) {
        // Height is applied before padding, so the 16dp on each side comes out of the 56dp,
        // leaving 24dp of height for the swatch and text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Colour swatch
            AsyncImage(
                colour.thumbnailUrl,
                colour.name,
                Modifier.width(42.dp).aspectRatio(1f),
                contentScale = ContentScale.Crop,
            )
            Text(
                text = colour.name,
                fontSize = ThemeColors.textSize,
            )
        }
    }
}

@Composable
fun showOutOfStockColour(
    colour: ProductDetails.OutOfStockColour,
) {
    // There is no Card and no click handler here, so tapping an out-of-stock colour does nothing.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorPalette.unavailableBackground)
            .height(56.dp)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Colour swatch
        AsyncImage(
            colour.thumbnailUrl,
            colour.name,
            Modifier.width(42.dp).aspectRatio(1f),
            contentScale = ContentScale.Crop,
        )
        // The background modifier comes before height and padding, so the shading fills the whole
        // 56dp row, padding included.
        Text(
            text = colour.name,
            fontSize = ThemeColors.textSize,
        )
        // Inside a Row, weight(1f) takes all leftover width, which pushes the out-of-stock label
        // to the far end.
        Spacer(Modifier.weight(1f))
        Text(
            text = stringResource(R.string.out_of_stock),
            color = ColorPalette.unavailableText,
            fontSize = ThemeColors.textSize,
        )
    }
}
