/*
 * Renders the size and colour choices for a product in Compose. VariantSelector stacks a size
 * picker above the colour name in a centred column, and feeds SizeSelector a filtered, sorted
 * subset of the full variant list. A size choice goes upward as the pair of current and chosen
 * variant, so the caller decides the new selection.
 */
package com.raltevo.android.vhbuildertools.beinspired

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.dropdownmenu.SelectDropdown
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette
import com.raltevo.android.vhbuildertools.snackbar.ThemeColors

@Composable
fun SizeSelector(
    selectedVariant: ProductVariant,
    variants: List<ProductVariant>?,
    onSizeSelected: (ProductVariant) -> Unit
) {
    // A null list draws nothing at all.
    if(variants == null) return
    // With exactly one variant there is nothing to choose, so its size shows as plain text. An
    // empty list falls through to the dropdown.
    if (variants.size == 1) {
        Text(
            text = variants[0].size,
            fontSize = ThemeColors.defaultFontSize
        )
        return
    }

    // The trailing lambda gives each item's label, here its size.
    SelectDropdown(
        selectedVariant,
        variants,
        { onSizeSelected(it) },
        Modifier
            .border(
                1.dp, ColorPalette.borderColor, RectangleShape
            ),
    ) { item: ProductVariant -> item.size }
}

@Composable
fun VariantSelector(
    selectedVariant: ProductVariant,
    variants: List<ProductVariant>,
    onOptionSelected: (ProductVariant, ProductVariant) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // For a variant whose size is "NO SIZE" no size picker is drawn.
        if (selectedVariant.size != "NO SIZE") {
            // Variants of other colours are kept when they share a sku. For example, if red has
            // skus A and B and blue has A, then blue A is offered too.
            SizeSelector(
                selectedVariant = selectedVariant,
                // Offer every variant whose sku is shared by a variant of the selected colour
                variants = variants
                    .filter { it.colour == selectedVariant.colour }
                    .map { it.sku }
                    .let { skus -> variants.filter { it.sku in skus } }
                    .sortedWith(SkuComparator()),
                onSizeSelected = {
                    onOptionSelected(selectedVariant, it)
                }
            )
        }
        // The colour is shown only as text and cannot be changed here.
        if (selectedVariant.colour != "NO COLOUR") {
            Text(
                text = selectedVariant.colour,
                fontSize = ThemeColors.defaultFontSize
            )
        }
    }
}
