package com.raltevo.android.vhbuildertools.productui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideCard

/**
 * Alternative content for the size guide card. The only difference with
 * [GuideCardContent] is the width.
 */
internal val GuideCardAltContent: @Composable () -> Unit
    get() = {
        Box(
            modifier = Modifier
                .padding(16.dp)
                .width(300.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The card gets an empty click handler, as in GuideCardContent; only the 300 dp width
            // differs.
            SizeGuideCard(onClick = {})
        }
    }
