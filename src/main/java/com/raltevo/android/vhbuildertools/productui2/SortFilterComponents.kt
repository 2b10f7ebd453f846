/*
 * Draws a rounded bar with a sort action and a filter action side by side. SortFilterBar places
 * two rows in one Surface. The first row holds two clickable cards built by SortFilterItem, which
 * split the width 1.0 to 1.5. The second row holds two spacers weighted in the same ratio on
 * either side of a vertical divider. Clicks go straight to the callbacks the caller passes in.
 */
package com.raltevo.android.vhbuildertools.productui2

import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.compose.Spacer
import com.raltevo.android.vhbuildertools.graphics.Color2
import com.raltevo.android.vhbuildertools.layout.Arrangement
import com.raltevo.android.vhbuildertools.layout.Row
import com.raltevo.android.vhbuildertools.layout.RowScope
import com.raltevo.android.vhbuildertools.plp.IconResIds
import com.raltevo.android.vhbuildertools.plp.StringResources
import com.raltevo.android.vhbuildertools.scaffold.CardComponents
import com.raltevo.android.vhbuildertools.scaffold.Dividers
import com.raltevo.android.vhbuildertools.shape.Shapes
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The card takes its share of the RowScope given as columnScope in proportion to weight, with fill
 * set to true. Its content is the icon and label for the two resource ids.
 */
@Composable
fun SortFilterItem(
    columnScope: RowScope,
    iconRes: Int,
    textRes: Int,
    onClick: () -> Unit,
    weight: Float
) {
    CardComponents.ClickableCard(
        onClick = onClick,
        modifier = columnScope.weight(
            androidx.compose.foundation.layout.d.c(Modifier.Companion, 1.0f),
            weight,
            true
        ),
        backgroundColor = Color2.cardBackground
    ) {
        IconLabel(iconRes = iconRes, textRes = textRes)
    }
}

@Composable
fun SortFilterBar(
    onSortClick: () -> Unit,
    onFilterClick: () -> Unit,
    modifier: Modifier
) {
    CardComponents.Surface(
        modifier = androidx.compose.foundation.layout.d.e(
            androidx.compose.foundation.layout.d.d(modifier, 1.0f),
            56
        ),
        shape = Shapes.rounded(50),
        backgroundColor = ColorPalette.barBackground,
        elevation = 2
    ) {
        // Clickable regions row
        val rowClickable = Modifier.Companion
        Row(rowClickable, Arrangement.Start, Alignment.CenterVertically) {
            // Weights 1.0 and 1.5 give sort 1.0 / 2.5 = 40% of the row and filter the other 60%.
            SortFilterItem(this, IconResIds.ic_sort, StringResources.sort, onSortClick, 1.0f)
            SortFilterItem(this, IconResIds.ic_filter, StringResources.filter, onFilterClick, 1.5f)
        }

        // Divider row
        val dividerModifier = Modifier.Companion
        Row(dividerModifier, Arrangement.Start, Alignment.CenterVertically) {
            // These spacer weights must match the card weights above. With 1.0 and 1.5, the
            // divider sits after about 40% of the row, where the sort card ends and the filter
            // card begins. Changing one pair without the other moves the divider off that
            // boundary.
            Spacer(modifier = this.weight(dividerModifier, 1.0f, true))
            Dividers.VerticalDivider(
                modifier = androidx.compose.foundation.layout.d.e(
                    androidx.compose.foundation.layout.d.o(
                        androidx.compose.foundation.layout.b.p(dividerModifier, 0.0f, 8, 1),
                        1
                    ),
                    40
                ),
                color = ColorPalette.divider
            )
            Spacer(modifier = this.weight(dividerModifier, 1.5f, true))
        }
    }
}
