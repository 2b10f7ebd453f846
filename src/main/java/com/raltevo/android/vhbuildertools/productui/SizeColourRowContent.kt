package com.raltevo.android.vhbuildertools.productui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.ui.components.shimmer.shimmer
import uk.co.ralvavio.nbrownapp.utils.Sku7

/**
 * Displays colour and size options side by side.
 * Hides options that have no meaningful selections (NO COLOUR, NO SIZE, ONE SIZE).
 */
@Composable
internal fun RowScope.SizeColourRowContent(
    details: ProductDetails,
    colour: ProductDetails.Colour?,
    initialOffset: Float,
    sku: Sku7?,
    onColourClick: () -> Unit,
    enableSize: Boolean,
    onSizeClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colours = details.availableColours
    // Sizes depend on the chosen colour, so a null or changed colour can give a different list and
    // flip whether the size selector shows.
    val sizes = details.getAvailableSizes(colour)
    // An empty list hides the selector, and one "NO COLOUR" entry anywhere hides it even when real
    // colours sit beside it.
    val showColourSelector = colours.isNotEmpty() && colours.none { it.name == "NO COLOUR" }
    // Matching is by exact name, so differently cased or spaced placeholder names still show the
    // selector.
    val showSizeSelector = sizes.isNotEmpty() && sizes.none { it.name == "NO SIZE" || it.name == "ONE SIZE" }

    // With a size selector beside it, the colour selector uses a custom layout; otherwise it fills the row
    val layoutModifier = if (showSizeSelector) {
        // The colour width comes from initialOffset, so the size section's weight takes whatever
        // space is left.
        Modifier.layout(CenteredLayoutMeasure(width = initialOffset))
    } else Modifier.weight(1f)

    if (showColourSelector) {
        ColourSection(
            sku = sku,
            colour = colour,
            availableColours = colours,
            onColourClick = onColourClick,
            modifier = layoutModifier
                .align(Alignment.CenterVertically)
                .shimmer()
        )
    }
    if (showSizeSelector) {
        // Only the size section gets the caller's modifier; the colour section starts from a fresh
        // Modifier.
        SizeSection(
            sku = sku,
            availableSizes = sizes,
            enabled = enableSize,
            onSizeClick = onSizeClick,
            modifier = modifier.weight(1f)
                .align(Alignment.CenterVertically)
                .shimmer()
        )
    }
}
