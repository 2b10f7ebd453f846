/*
 * Draws one search filter as a clickable rounded card whose whole surface forwards taps to
 * onClick. The fill and text colours follow the filter's own isApplied flag, while the leading
 * colour indicator follows the separate selected argument. The chip holds no state, so a tap
 * changes nothing on screen until the caller recomposes it with new values.
 */
package com.raltevo.android.vhbuildertools.filter2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.k2.e0
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette
import com.raltevo.android.vhbuildertools.theme.FontSizes
import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun renderFilterChip(
    filter: SearchProductsResponse.Filter,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Applied filters swap to a primary fill with surface-coloured text, and unapplied ones use a
    // surface fill with onSurface text, so the label keeps contrast in both cases.
    val bgColor = if (filter.isApplied) ColorPalette.primary else ColorPalette.surface

    val textColor = if (filter.isApplied) ColorPalette.surface else ColorPalette.onSurface

    // The minimum width of 80dp stops very short names from producing narrow cards, and the fixed
    // 56dp height keeps every chip in a row the same size.
    Card(
        onClick = onClick,
        modifier = Modifier.widthIn(min = 80.dp).height(56.dp),
        shape = RoundedCornerShape(32.dp),
        backgroundColor = bgColor,
        elevation = 2.dp
    ) {
        Box {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp).align(Alignment.Center),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This depends on selected rather than isApplied, so a caller can pass a different
                // value here than the one that sets the colours.
                if (selected) {
                    renderColourIndicator(listOf(e0.h_3, e0.i))
                }

                Text(filter.name, color = textColor, fontSize = FontSizes.body)
            }
        }
    }
}
