/*
 * Lays out a vertical list of radio options on a light gray, padded, full-width background,
 * drawing each row with RadioOptionItem. Selection is not stored here. The caller passes the
 * current selectedValue, gets the tapped option's value through onOptionSelected, and must
 * recompose with the new value.
 */
package com.raltevo.android.vhbuildertools.radio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color

@Composable
fun RadioGroup(
    options: List<RadioOption>,
    selectedValue: Any?,
    onOptionSelected: (Any?) -> Unit,
    isError: Boolean,
    content: @Composable (RadioOption) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.LightGray, RectangleShape)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // A row is selected when its value equals selectedValue by ==. Duplicate values therefore
        // select several rows, and a null selectedValue selects options whose value is null. The
        // single isError flag applies to every row.
        options.forEach { option ->
            RadioOptionItem(
                option = option,
                onSelected = { onOptionSelected(option.value) },
                selected = option.value == selectedValue,
                isError = isError,
                content = content
            )
        }
    }
}
