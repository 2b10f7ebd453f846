/*
 * Draws a Material badge in the palette's badge colour; its body is whatever `content()` emits on
 * a `BadgeLabel` built from `badgeValue`.
 */
package com.raltevo.android.vhbuildertools.bag2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Badge
import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette

@Composable
fun BoxScope.BadgeLabelContent(badgeValue: String) {
    Badge(backgroundColor = ColorPalette.badgeBackground) {
        with(BadgeLabel(label = badgeValue)) { content() }
    }
}
