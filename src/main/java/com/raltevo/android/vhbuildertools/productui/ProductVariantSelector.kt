/*
 * Renders a product's colour and size choices as up to two stacked sections. ProductOptions passes
 * each non-null list from ProductDetails to ColourSection or SizeSection. Each section shows a
 * static item when the list has exactly one entry and a clickable picker for any other count. The
 * pickers hold no state of their own: they show values taken from their parameters and pass taps
 * to the caller's callbacks.
 */
package com.raltevo.android.vhbuildertools.productui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.resources.R
import com.raltevo.android.vhbuildertools.theme.TextSizes
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.utils.Sku7

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ProductOptions(
    modifier: Modifier,
    sku: Sku7,
    selectedColour: ProductDetails.Colour,
    productDetails: ProductDetails,
    isSizeAndFitActive: Boolean,
    onSelectColourClick: () -> Unit,
    onSelectSizeClick: () -> Unit
) {
    // Both sections are given fillMaxWidth, so each one fills a whole row of the FlowRow, and the
    // rows are separated by an 8dp gap.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // When colours is null, the colour section is left out entirely and no placeholder is
        // drawn. The same holds for sizes below.
        productDetails.colours?.let {
            ColourSection(
                sku = sku,
                selectedColour = selectedColour,
                colours = it,
                onColourPickerClick = onSelectColourClick,
                modifier = Modifier.fillMaxWidth()
            )
        }
        productDetails.sizes?.let {
            SizeSection(
                sku = sku,
                sizes = it,
                isSizeAndFitSelected = isSizeAndFitActive,
                onSelectSizeClick = onSelectSizeClick,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Composable
fun ColourSection(
    sku: Sku7,
    selectedColour: ProductDetails.Colour,
    colours: List<ProductDetails.Colour>,
    onColourPickerClick: () -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A single colour is shown as plain text, several open the picker
        if (colours.size == 1) {
            ColourItem(colour = colours[0])
        } else {
            // An empty list also takes this branch, so the picker still shows selectedColour's
            // name even when there are no colours to choose from.
            ColourPicker(sku, selectedColour, colours, onColourPickerClick)
        }
    }
}

@Composable
fun SizeSection(
    sku: Sku7,
    sizes: ArrayList<ProductDetails.Size>,
    isSizeAndFitSelected: Boolean,
    onSelectSizeClick: () -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only a list of exactly one size shows the static item. Zero sizes and several sizes both
        // go to the picker, which works out its own text from the list and the flag.
        if (sizes.size == 1)
            SizeItem(sizes[0])
        else {
            SizePicker(sku, sizes, isSizeAndFitSelected, onSelectSizeClick)
        }
    }
}

/**
 * Draws the colour label above the given value, which is limited to one line and cut with an
 * ellipsis. The label line always uses the colour string, whatever value is passed. ColourPicker
 * is the only caller here.
 */
@Composable
fun SectionHeader(label: String) {
    Text(
        text = stringResource(R.string.colour),
        fontSize = TextSizes.label
    )
    Text(
        text = label,
        fontSize = TextSizes.value,
        fontWeight = FontWeight.SemiBold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * A static block with no click handler, used when there is only one colour. It uses 16dp
 * horizontal and 12dp vertical padding, the same as SizeItem.
 */
@Composable
fun ColourItem(
    colour: ProductDetails.Colour,
) {
    Column(
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.colour),
            fontSize = TextSizes.label
        )
        Text(
            text = colour.name,
            fontSize = TextSizes.value,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ColourPicker(
    sku: Sku7,
    selectedColour: ProductDetails.Colour,
    colours: List<ProductDetails.Colour>,
    onColourPickerClick: () -> Unit
) {

    // The whole rounded surface is the tap target and is at least 56dp high. It forwards taps to
    // onColourPickerClick and shows selectedColour, not any entry from colours.
    Surface(
        onClick = onColourPickerClick,
        modifier = Modifier.heightIn(min = 56.dp),
        shape = RoundedCornerShape(52.dp),
        elevation = 2.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            SectionHeader(label = selectedColour.name)
        }
    }
}

/**
 * A static block with no click handler, used when there is exactly one size.
 */
@Composable
fun SizeItem(
    size: ProductDetails.Size,
) {
    Column(
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.size),
            fontSize = TextSizes.label
        )
        Text(
            text = size.name,
            fontSize = TextSizes.value,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SizePicker(
    sku: Sku7,
    sizes: ArrayList<ProductDetails.Size>,
    isSizeAndFitSelected: Boolean,
    onSelectSizeClick: () -> Unit
) {

    // A size is shown only while size-and-fit is active, and it is the first enabled entry in list
    // order rather than a stored choice. For example, [S disabled, M enabled, L enabled] gives M.
    // When the flag is false the result is null, whatever the list holds.
    val selectedSize = if (isSizeAndFitSelected) sizes.firstOrNull { it.isEnabled } else null

    Surface(
        onClick = onSelectSizeClick,
        modifier = Modifier.heightIn(min = 56.dp),
        shape = RoundedCornerShape(52.dp),
        elevation = 2.dp
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.size),
                fontSize = TextSizes.label
            )
            Text(
                text = when {
                    selectedSize != null -> selectedSize.name
                    isSizeAndFitSelected -> stringResource(id = R.string.please_select)
                    else -> stringResource(id = R.string.size_and_fit_please_select)
                },
                fontSize = TextSizes.value,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
