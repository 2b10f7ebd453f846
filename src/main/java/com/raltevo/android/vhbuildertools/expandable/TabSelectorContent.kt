/*
 * Lays out a column whose tab content gets a custom ripple. A RippleConfiguration is supplied
 * through LocalRippleConfiguration, and TabRowContent runs as the provider's content, so any
 * ripple-aware composable inside it uses these colors and alphas. The items, expanded flag and
 * onSelect callback pass to TabRowContent unchanged.
 */
package com.raltevo.android.vhbuildertools.expandable

import androidx.compose.foundation.layout.Column
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette

internal class TabSelectorContent(
    private val items: List<Pair<String, @Composable () -> Unit>>,
    private val expanded: Boolean,
    private val onSelect: (String, Boolean) -> Unit
) : @Composable () -> Unit {
    /**
     * The opt-in is required because LocalRippleConfiguration and RippleConfiguration are
     * experimental Material APIs.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke() {
        Column {
            CompositionLocalProvider(
                LocalRippleConfiguration provides RippleConfiguration(
                    color = RippleTheme.defaultRippleColor(ColorPalette.rippleColor, MaterialTheme.colors.isLight),
                    rippleAlpha = RippleAlpha(
                        draggedAlpha = 0.24f,
                        focusedAlpha = 0.32f,
                        hoveredAlpha = 0.12f,
                        pressedAlpha = 0.32f
                    )
                ),
                content = TabRowContent(items, expanded, onSelect)
            )
        }
    }
}
