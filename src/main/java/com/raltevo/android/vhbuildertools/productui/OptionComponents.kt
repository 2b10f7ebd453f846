/*
 * Draws a list of tappable options. OptionList gives a LazyColumn a fixed height of 72 dp per
 * option and hands each item to OptionItemLambda, which renders an OptionRow and a divider between
 * rows. OptionRow shows the title, an optional subtitle and an arrow when the option is marked
 * clickable.
 */
package com.raltevo.android.vhbuildertools.productui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.datefield.DrawableResources
import com.raltevo.android.vhbuildertools.theme.ThemeColors
import uk.co.ralvavio.nbrownapp.ui.components.shimmer.shimmer

@Composable
fun OptionRow(
    option: Option,
    onClick: () -> Unit
) {
    // The clickable modifier comes after padding, so the 16 dp side margins do not respond to
    // taps. Any row passed an onClick handles taps, whatever isClickable says; that flag only
    // controls the arrow.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
            .padding(horizontal = 16.dp)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width the arrow leaves, which pushes the arrow
        // to the end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = option.title, fontSize = ThemeColors.text, fontWeight = FontWeight.Medium)
            // A null or empty subtitle is skipped, so a title on its own stays vertically centred.
            if (!option.subTitle.isNullOrEmpty()) {
                Text(text = option.subTitle)
            }
        }

        if (option.isClickable) {
            Icon(
                painter = painterResource(id = DrawableResources.ic_arrow_right),
                contentDescription = null,
            )
        }
    }
}

@Composable
fun OptionList(
    options: List<Option>,
    onClick: (Option) -> Unit
) {
    // The height is the option count times OptionRow's 72 dp; for example, 3 options give 216 dp.
    // An empty list gets zero height.
    LazyColumn(
        modifier = Modifier
            .height((options.size * 72).dp)
            .background(Color.White, RectangleShape)
            .shimmer()
            ) {
                // options is passed as both items and options, so the row lookup and the
                // last-divider check read the same list.
                items(options.size) { index ->
                    OptionItemLambda(options, onClick, options)(this, index)
                }
    }
}
