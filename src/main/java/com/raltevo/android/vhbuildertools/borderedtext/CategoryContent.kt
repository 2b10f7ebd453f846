/*
 * Renders one size-guide category as a header row and a table of bordered cells. The header shows
 * the category name and, only when there is more than one unit, a unit picker. The selected unit
 * lives in remembered state. CategorySelectListener writes the picked unit into that state, and
 * every table row reads it to choose which size value to display.
 */
package com.raltevo.android.vhbuildertools.borderedtext

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.common.ActivityUtils
import com.raltevo.android.vhbuildertools.sizeguide4.SizeGuide
import com.raltevo.android.vhbuildertools.sizeguide4.SizeGuideRow
import com.raltevo.android.vhbuildertools.sizeguide4.UnitValue
import com.raltevo.android.vhbuildertools.snackbar.ThemeColors

@Composable
fun CategoryScreen(category: SizeGuide) {
    // Keyed on category, so switching categories resets the choice to that category's first unit;
    // first() throws if units is empty.
    val selectedSize: MutableState<UnitValue> =
        remember(category) { mutableStateOf(category.units.first()) }
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(CategoryHeaderHeight),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With no name, an empty Spacer still fills the first slot, so SpaceBetween keeps the
            // picker at the far end.
            category.name?.let { Text(text = it, fontSize = ThemeColors.LimitedSupply) }
                ?: Spacer(modifier = Modifier)
            val units = category.units
            if (units.size > 1) {
                ActivityUtils.UnitSelector(
                    list = units,
                    onSelect = remember(selectedSize) { CategorySelectListener(selectedSize) },
                )
            }
        }
        category.rows.forEach { sizeGuideRow ->
            CategoryUnitRows(
                items = sizeGuideRow,
                unit = selectedSize.value.value,
            )
        }
    }
}

@Composable
fun CategoryUnitRows(
    items: List<SizeGuideRow>,
    unit: String,
) {
    // IntrinsicSize.Max gives the row the height of its tallest cell.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
    ) {
        // For example, with unit "cm" a Sizes cell holding "34" shows "34cm", while under the
        // "text" unit or for "-" the value is shown without a suffix.
        items.forEachIndexed { index: Int, sizeGuideRow: SizeGuideRow ->
            when (sizeGuideRow) {
                is SizeGuideRow.Label -> {
                    borderedLabel(sizeGuideRow.name, index)
                }

                is SizeGuideRow.Value -> {
                    borderedValue(sizeGuideRow.value)
                }

                is SizeGuideRow.Sizes -> {
                    // The unit is not appended to text values or to "-" placeholders
                    borderedValue(
                        (sizeGuideRow.unitSizes[UnitValue(unit)]?.value ?: "null") +
                            if (unit != "text" && sizeGuideRow.unitSizes[UnitValue(unit)]?.value != "-") unit else ""
                    )
                }
            }
        }
    }
}
