/*
 * Draws one radio-style choice: an enlarged radio button beside a label that turns bold when
 * selected. The composable is stateless, because the caller supplies `selected` and reacts in
 * `onClick`. A group of these therefore stays consistent only if the caller updates which option
 * is selected.
 */
package com.raltevo.android.vhbuildertools.productui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.snackbar.DarkBlue
import com.raltevo.android.vhbuildertools.snackbar.FontSizes
import com.raltevo.android.vhbuildertools.snackbar.MainBlue

@Composable
fun ToggleOption(name: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(12.dp)
            .fillMaxWidth()
    ) {
        // `scale(1.6f)` enlarges only the drawing, not the measured size. The fixed 32dp box
        // reserves room so the row's layout stays predictable.
        Box(modifier = Modifier.size(32.dp)) {
            // Only the radio button receives the click; tapping the label text does not trigger
            // `onClick`.
            RadioButton(
                selected = selected,
                onClick = onClick,
                modifier = Modifier.scale(1.6f),
                colors = RadioButtonDefaults.colors(
                    selectedColor = MainBlue, unselectedColor = DarkBlue
                )
            )
        }
        // The 16dp start padding separates the label from the radio button, and the 4dp top
        // padding nudges the text down toward the radio button's center.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 4.dp),
        ) {
            Text(
                name,
                fontSize = FontSizes.Regular,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
            )
        }
    }
}
