/*
 * Wraps the Material Button in several preset button composables. textButton and outlinedButton
 * choose theme colors and hand off to buttonImpl, which draws a rectangular Button with no content
 * padding. badgeButton builds its own Button instead, inside a custom ripple configuration. Every
 * variant places its label through ButtonContent.
 */
package com.raltevo.android.vhbuildertools.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.colors.ButtonContainerColor

/**
 * Sets primary-colored content on the theme's surface color. isPrimary keeps its default of false,
 * so every tap reaches onClick.
 */
@Composable
fun textButton(
    title: String,
    modifier: Modifier,
    icon: Painter?,
    onClick: () -> Unit
) {
    buttonImpl(
        title = title,
        modifier = modifier,
        contentColor = MaterialTheme.colors.primary,
        containerColor = MaterialTheme.colors.surface,
        icon = null,
        onClick = onClick
    )
}

@Composable
fun outlinedButton(
    title: String,
    modifier: Modifier,
    icon: Painter?,
    isPrimary: Boolean,
    onClick: () -> Unit
) {
    // Uses ButtonContainerColor as the background and forwards isPrimary, which decides whether
    // onClick runs.
    buttonImpl(
        title = title,
        modifier = modifier,
        contentColor = MaterialTheme.colors.primary,
        containerColor = ButtonContainerColor,
        icon = null,
        isPrimary = isPrimary,
        onClick = onClick
    )
}

/**
 * With the defaults, the border is 0dp and transparent, elevation follows ButtonDefaults, and
 * textStyle is null.
 */
@Composable
fun buttonImpl(
    title: String,
    modifier: Modifier,
    textStyle: TextStyle? = null,
    contentColor: Color,
    containerColor: Color,
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    icon: Painter?,
    isPrimary: Boolean = false,
    border: BorderStroke? = BorderStroke(0.dp, Color.Transparent),
    onClick: () -> Unit
) {
    // When isPrimary is true, the tap is consumed without calling onClick. For example,
    // outlinedButton(isPrimary = true) never runs its callback. RectangleShape and zero padding
    // let ButtonContent alone set the corners and spacing.
    Button(
        onClick = { if (!isPrimary) onClick() },
        modifier = modifier,
        elevation = elevation,
        shape = RectangleShape,
        border = border,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = containerColor,
            contentColor = contentColor
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // isPrimary is passed again here as ButtonContent's first argument, so one flag shapes
        // both the content and the click behavior.
        ButtonContent(isPrimary, title, contentColor, textStyle, icon)
    }
}

/**
 * Unlike buttonImpl, this variant always passes true to ButtonContent and still calls onClick on
 * every tap.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun badgeButton(
    title: String,
    modifier: Modifier,
    textStyle: TextStyle? = null,
    containerColor: Color = MaterialTheme.colors.secondary,
    contentColor: Color = Color.Black,
    icon: Painter? = null,
    onClick: () -> Unit
) {
    // Ripple tinted from the content color at a fixed 75% alpha
    CompositionLocalProvider(
        LocalRippleConfiguration provides RippleConfiguration(
            contentColor,
            RippleAlpha(0.75f, 0.75f, 0.75f, 0.75f)
        )
    ) {
        // The Button background comes from containerColor.
        Button(
            onClick = { onClick() },
            modifier = modifier,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = containerColor,
                contentColor = contentColor
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            // contentColor is handed to ButtonContent as its color argument and also tints the ripple.
            ButtonContent(true, title, contentColor, textStyle, icon)
        }
    }
}
