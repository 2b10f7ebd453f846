package com.raltevo.android.vhbuildertools.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Primary call-to-action button.
 *
 * @param title The title of the button
 * @param modifier The modifier to use with the button
 * @param icon The icon to display
 * @param onClick The click listener for the button
 */
@Composable
fun PrimaryButton(
    title: String,
    modifier: Modifier,
    icon: Painter? = null,
    onClick: () -> Unit
) {
    // The primary button has content in the theme's onPrimary colour on white, with no border or
    // explicit size, and a corner radius of zero. ButtonCore picks its own size and padding.
    ButtonCore(
        label = title,
        contentColor = MaterialTheme.colors.onPrimary,
        containerColor = Color.White,
        modifier = modifier,
        icon = icon,
        cornerRadius = 0.dp,
        onClick = onClick
    )
}

/**
 * Shaped / Layered button
 *
 * @param title The title of the button
 * @param modifier The modifier to use with the button
 * @param icon Not used
 * @param cornerRadius The corner radius in dp, default is 50
 * @param isUnselected The flag indicating whether the button is unselected
 * @param onClick The click listener for the button
 */
@Composable
fun ShapedButton(
    title: String,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    cornerRadius: Dp = 50.dp,
    isUnselected: Boolean = false,
    onClick: () -> Unit
) {
    // The border is the same 1 wide in both states; only its color tells unselected from
    // selected.
    val border = if (isUnselected) {
        BorderStroke(1.dp, Color.White)
    } else {
        BorderStroke(1.dp, Color.Transparent)
    }
    // The icon is passed as null even when one is given.
    ButtonCore(
        label = title,
        contentColor = MaterialTheme.colors.onPrimary,
        containerColor = MaterialTheme.colors.primary,
        modifier = modifier,
        icon = null,
        border = border,
        cornerRadius = cornerRadius,
        onClick = onClick
    )
}


/**
 * A reusable button content composable.
 *
 * @param label The text to display on the button.
 * @param contentColor The color of the text and icon on the button.
 * @param containerColor The background color of the button.
 * @param modifier The modifier to use with the button.
 * @param size The button dimension, can be null.
 * @param contentPadding The content padding of the button, can be null.
 * @param icon The icon to display, can be null.
 * @param border The border stroke to apply to the button, can be null.
 * @param cornerRadius The corner radius in dp, default is 50.
 * @param onClick The callback to be invoked when the button is clicked.
 */
@Composable
fun ButtonCore(
    label: String,
    contentColor: Color,
    containerColor: Color,
    modifier: Modifier,
    size: DpSize? = null,
    contentPadding: PaddingValues? = null,
    icon: Painter?,
    border: BorderStroke? = null,
    cornerRadius: Dp = 50.dp,
    onClick: () -> Unit
) {
    // With no border given, a zero-width stroke is used instead of none, so the border
    // argument passed down is never null.
    val currentBorder = border ?: BorderStroke(0.dp, Color.Transparent)
    val shape = RoundedCornerShape(cornerRadius)
    val colors = ButtonDefaults.buttonColors(backgroundColor = containerColor, contentColor = contentColor)
    Button(
        onClick = onClick,
        modifier = if (size != null) modifier.size(size) else modifier,
        shape = shape,
        border = currentBorder,
        colors = colors,
        contentPadding = PaddingValues(0.dp)
    ) {
        // The label, then the optional icon, centred in a row with the given padding (24 by 16
        // when none is given).
        Row(
            modifier = Modifier.padding(contentPadding ?: PaddingValues(horizontal = 24.dp, vertical = 16.dp)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = label, color = contentColor, letterSpacing = (-0.25).sp)
            if (icon != null) {
                Icon(painter = icon, contentDescription = "", modifier = Modifier.padding(start = 16.dp), tint = contentColor)
            }
        }
    }
}

/**
 * Tinted button
 *
 * @param title The title of the button
 * @param modifier The modifier to use with the button
 * @param contentPadding The content padding of the button
 * @param icon The icon to display
 * @param isUnselected The flag indicating whether the button is unselected
 * @param onClick The click listener for the button
 */
@Composable
fun TintedButton(
    title: String,
    modifier: Modifier,
    contentPadding: PaddingValues? = null,
    icon: Painter? = null,
    // A left-out isUnselected defaults to true here, while ShapedButton defaults it to false.
    isUnselected: Boolean = true,
    onClick: () -> Unit
) {
    val border = if (isUnselected) {
        BorderStroke(1.dp, Color.Black)
    } else {
        BorderStroke(1.dp, Color.Transparent)
    }
    ButtonCore(
        label = title,
        contentColor = MaterialTheme.colors.onSecondary,
        containerColor = MaterialTheme.colors.secondary,
        modifier = modifier,
        contentPadding = contentPadding,
        icon = icon,
        border = border,
        cornerRadius = 0.dp,
        onClick = onClick
    )
}

/**
 * Leading icon button
 *
 * @param title The title of the button
 * @param modifier Not used, the button is always shifted up by 7 dp
 * @param size The button dimension
 * @param contentPadding The content padding of the button
 * @param icon Not used
 * @param onClick The click listener for the button
 */
@Composable
fun LeadingIconButton(
    title: String,
    modifier: Modifier?,
    size: DpSize?,
    contentPadding: PaddingValues?,
    icon: Painter?,
    onClick: () -> Unit
) {
    // Built from the companion alone, this offsets the button up by 7, whatever modifier was
    // passed.
    val shiftedModifier = Modifier.offset(y = (-7).dp)
    ButtonCore(
        label = title,
        contentColor = MaterialTheme.colors.onSecondary,
        containerColor = MaterialTheme.colors.secondary,
        modifier = shiftedModifier,
        size = size,
        contentPadding = contentPadding,
        icon = null,
        border = BorderStroke(1.dp, Color.Black),
        cornerRadius = 0.dp,
        onClick = onClick
    )
}
