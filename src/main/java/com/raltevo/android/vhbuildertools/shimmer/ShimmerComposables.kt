/*
 * Runs one shared shimmer animation and publishes it through two composition locals, so every
 * ShimmerNode below reads the same phase and on/off flag. When enabled, the progress sweeps from
 * -0.1 to 1.6 over 1600 ms and restarts. When disabled, both ends are 0 and the value stays at 0.
 */
package com.raltevo.android.vhbuildertools.shimmer

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Animates an infinitely repeating shimmer progress and provides it, together with [enabled],
 * to [content]. This can be wrapped around multiple items.
 */
@Composable
fun ShimmerProgress(enabled: Boolean, content: @Composable () -> Unit) {
    val transition = rememberInfiniteTransition(label = "Shimmer Progress")
    val progress by transition.animateFloat(
        initialValue = if (enabled) -0.1f else 0f,
        targetValue = if (enabled) 1.6f else 0f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1600)),
        label = "Shimmer Progress",
    )
    CompositionLocalProvider(ShimmerEnabledLocal provides enabled, ShimmerAlphaLocal provides progress) {
        content()
    }
}

/**
 * Outside any ShimmerProgress this default of 0 applies, and ShimmerNode then leaves its band
 * unshifted.
 */
val ShimmerAlphaLocal = staticCompositionLocalOf { 0f }
val ShimmerEnabledLocal = staticCompositionLocalOf { false }
