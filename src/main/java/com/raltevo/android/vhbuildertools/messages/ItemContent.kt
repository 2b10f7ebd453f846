/*
 * Draws a card-like row with an optional leading icon, an optional heading and caption stacked in
 * a weighted column, and an optional close button, with a thin colored strip over its leading
 * edge. LabeledItem builds the layout and hands each optional slot to ResourceIcon, Heading,
 * Caption and ClickableIcon, and each of these draws nothing when given null. Heading and Caption
 * set the text style through composition locals, so the slot lambdas only need to emit text.
 */
package com.raltevo.android.vhbuildertools.messages

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material.LocalTextStyle as MaterialTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.resources3.ColorIds
import com.raltevo.android.vhbuildertools.theme.ThemeColors

/**
 * Every slot is optional. With only type set, the result is an empty padded card that still shows
 * the strip, and type is used only for the strip's color.
 */
@Composable
fun LabeledItem(
    type: AlertType,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    onClick: (() -> Unit)? = null,
    heading: (@Composable () -> Unit)? = null,
    caption: (@Composable () -> Unit)? = null,
) {
    // IntrinsicSize.Min makes the box as tall as the row's minimum intrinsic height, which gives
    // the strip's fillMaxHeight a bounded height equal to the row's. The caller's modifier is
    // chained after the clip.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clip(RoundedCornerShape(4.dp))
            .then(modifier),
        contentAlignment = Alignment.TopStart,
    ) {
        // The row is composed before the strip, so the strip is drawn on top of the row's left
        // border.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, colorResource(ColorIds.nb_grey_200), RoundedCornerShape(4.dp))
                .background(colorResource(ColorIds.nb_white))
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Absent slots take no space, and spacedBy puts 16dp only between the slots that are
            // present.
            ResourceIcon(iconRes)
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Heading(heading)
                // The 8dp gap appears only when both texts exist, so a lone heading or caption
                // sits at the top of the column with no extra space.
                if (heading != null && caption != null) {
                    Spacer(Modifier.height(8.dp))
                }
                Caption(caption)
            }
            // LabeledItem adds no click handling to the card itself, so this button is the only
            // click target it creates.
            ClickableIcon(onClick)
        }
        // Colored strip along the leading edge, tinted by the item's type
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp))
                .background(type.color)
                .width(4.dp)
                .fillMaxHeight(),
        )
    }
}

@Composable
fun ResourceIcon (
    @DrawableRes iconRes: Int?,
) {
    // The icon has a null content description, so accessibility services skip it.
    iconRes?.let {
        Icon(
            painter = painterResource(id = it),
            contentDescription = null,
        )
    }
}

@Composable
fun Heading (
    content: @Composable (() -> Unit)?,
) {
    content?.let {
        // Heading text is styled through LocalTextStyle, so only composables that read it, such as
        // Text, pick up this size and weight. Both the material3 and the material style are
        // provided, since headings use either Text.
        val style = TextStyle(
            fontSize = ThemeColors.headingFontSize,
            fontWeight = FontWeight.Bold
        )
        CompositionLocalProvider(LocalTextStyle provides style, MaterialTextStyle provides style) {
            it.invoke()
        }
    }
}


@Composable
fun Caption (
    content: @Composable (() -> Unit)?,
) {
    // A new TextStyle with only fontSize replaces the provided style instead of merging with it,
    // so other attributes fall back to TextStyle defaults.
    content?.let {
        val style = TextStyle(
            fontSize = ThemeColors.CaptionFontSize
        )
        CompositionLocalProvider(LocalTextStyle provides style, MaterialTextStyle provides style) {
            it.invoke()
        }
    }
}
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ClickableIcon (
    onClick: (() -> Unit)?
) {
    onClick?.let {
        // The 32dp surface is shifted 4dp right and 4dp up, into the row's 16dp padding toward the
        // top-end corner. Its 24dp corner radius is more than half of 32dp, so it renders as a
        // circle.
        Surface(
            onClick = it,
            modifier = Modifier
                .size(32.dp)
                .offset(x = 4.dp, y = (-4).dp),
            shape = RoundedCornerShape(24.dp),
        ) {
            Icon(
                Icons.Filled.Close,
                null,
            )
        }
    }
}
