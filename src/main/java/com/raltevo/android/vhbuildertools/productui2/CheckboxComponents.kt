/*
 * Draws a labelled checkbox whose row reports taps to the caller, while the caller keeps the
 * checked state. CheckboxRow lays out the icon and label and forwards taps, and CheckboxIcon turns
 * the boolean into stacked drawables. A tap changes nothing on screen until the caller passes a
 * new checked value.
 */
package com.raltevo.android.vhbuildertools.productui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.R
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

@Composable
fun CheckboxRow(name: String, checked: Boolean, onClick: () -> Unit) {
    Column(
        modifier = Modifier.padding(12.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CheckboxIcon(checked = checked)
            Text(
                text = name,
                modifier = Modifier.padding(start = 16.dp),
                color = Color.Unspecified,
                fontWeight = FontWeight.Normal,
            )
        }
    }
}

@Composable
fun CheckboxIcon(checked: Boolean) {
    // The background drawable is picked from the checked flag; the tick is a separate layer drawn
    // on top only when checked.
    val icon: androidx.compose.ui.graphics.painter.Painter =
        if (checked) {
            painterResource(R.drawable.checkbox_bg_checked)
        } else {
            painterResource(R.drawable.checkbox_bg_unchecked)
        }
    // Center alignment keeps the tick centred on the background, and both layers carry the same
    // content description.
    Box(contentAlignment = Alignment.Center) {
        Image(
            painter = icon,
            contentDescription = "Checkbox"
        )
        if (checked) Image(
            painter = painterResource(R.drawable.checkbox_tick),
            contentDescription = "Checkbox"
        )
    }

}
