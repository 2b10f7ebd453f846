package com.raltevo.android.vhbuildertools.offers

import android.app.Activity

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.window.layout.WindowMetricsCalculator

/**
 * Returns one more than the index of the last breakpoint (in dp) that the current
 * window width reaches, or 0 when it reaches none.
 */
@Composable
internal fun Activity.breakpointIndex(breakpoints: List<Int>): Int {
    // Subscribes to configuration changes.
    LocalConfiguration.current
    val density = LocalDensity.current
    val windowSize = with(density) {
        WindowMetricsCalculator.getOrCreate()
            .computeCurrentWindowMetrics(this@breakpointIndex)
            .bounds
            .toComposeRect()
            .size
            .toDpSize()
    }
    // Starts below every index so that a width under the first breakpoint yields 0; with
    // breakpoints [600, 840] and a 700dp window the result is 1.
    var index = -1
    breakpoints.forEachIndexed { i, breakpoint ->
        if (windowSize.width.value.toInt() >= breakpoint) {
            index = i
        }
    }
    return index + 1
}

/**
 * Reads the whole window bounds in dp, and recomposes when the configuration changes.
 */
@Composable
internal fun Activity.windowSize(): DpSize {
    // Subscribes to configuration changes.
    LocalConfiguration.current
    val density = LocalDensity.current
    return with(density) {
        WindowMetricsCalculator.getOrCreate()
            .computeCurrentWindowMetrics(this@windowSize)
            .bounds
            .toComposeRect()
            .size
            .toDpSize()
    }
}
