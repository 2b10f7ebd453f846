/*
 * Supplies a composable lambda that shows the size guide card inside a box padded 16 dp on every
 * side and aligned to the top start.
 */
package com.raltevo.android.vhbuildertools.productui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideCard

/**
 * Content for the size guide card, padded on all sides.
 */
internal val GuideCardContent: @Composable () -> Unit
    get() = {
        Box(
            modifier = Modifier
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The click handler does nothing, so tapping this card has no effect.
            SizeGuideCard(onClick = {})
        }
    }
