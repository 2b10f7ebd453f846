/*
 * Draws one radio row: a 30dp-wide leading slot, then caller-supplied content for the option. The
 * slot holds either an error icon or a RadioButton. Both controls call onSelected when tapped, so
 * an option can still be chosen while the row shows its error state.
 */
package com.raltevo.android.vhbuildertools.radio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.datefield.DrawableResources
import com.raltevo.android.vhbuildertools.datefield.StringIds
import androidx.compose.ui.graphics.Color
import com.raltevo.android.vhbuildertools.theme.ColorPalette

@Composable
fun RadioOptionItem(
    option: RadioOption,
    onSelected: () -> Unit,
    selected: Boolean,
    isError: Boolean,
    content: @Composable (RadioOption) -> Unit
) {
    Row(
        // Merges the radio control and its content into a single accessibility node
        modifier = Modifier.semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.width(30.dp)
        ) {
            // In the error state the icon fully replaces the radio button, so the selected flag is
            // not shown at all.
            if (isError) {
                // Color.Unspecified keeps the drawable's own colors. The 2.8 scale comes after the
                // padding and only enlarges the drawing, not the measured size. Clickable lets a
                // tap on the icon select the option.
                Icon(
                    painterResource(id = DrawableResources.ic_radio_group_error),
                    contentDescription = stringResource(id = StringIds.no_option_selected_radio_button_error),
                    tint = Color.Unspecified,
                    modifier = Modifier
                        .padding(start = 9.dp, top = 19.dp)
                        .scale(2.8f)
                        .clickable(onClick = onSelected)
                )
            } else {
                // The 1.6 scale enlarges only the drawn button, so the 30dp slot width and the
                // row's layout stay the same.
                RadioButton(
                    selected = selected,
                    onClick = onSelected,
                    modifier = Modifier
                        .padding(top = 18.dp)
                        .scale(1.6f),
                    colors = RadioButtonDefaults.colors(
                        selectedColor = ColorPalette.colorSelected,
                        unselectedColor = ColorPalette.colorUnselected
                    )
                )
            }
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(start = 16.dp, top = 4.dp)

        ) {
            // The option is handed to the content lambda, which decides what text appears; this
            // item renders no title or description itself.
            content(option)

        }
    }
}
