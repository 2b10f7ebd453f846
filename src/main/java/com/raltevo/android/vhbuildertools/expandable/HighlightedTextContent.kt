/*
 * Draws one row: a title text that takes the leftover width and, after a 16dp gap, an animated
 * vector icon. A shared Boolean State, owned by the caller, controls which way the icon plays.
 * Because invoke reads visibleState.value, the row recomposes whenever that state changes.
 */
package com.raltevo.android.vhbuildertools.expandable

import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.theme.ThemeColors

/**
 * The caller keeps and updates visibleState, and this class only reads it; textConfig is the
 * animated vector that the icon plays.
 */
internal class HighlightedTextContent(
    private val text: String,
    private val textConfig: AnimatedImageVector,
    private val visibleState: State<Boolean>
) : @Composable () -> Unit  {
    @OptIn(ExperimentalAnimationGraphicsApi::class)
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                fontSize = ThemeColors.titleFontSize,
                fontWeight = FontWeight.Medium,
                lineHeight = 24.sp
            )
            Spacer(Modifier.width(16.dp))
            // The animated icon plays towards its end state while visible
            Image(
                painter = rememberAnimatedVectorPainter(textConfig, visibleState.value),
                contentDescription = null
            )
        }
    }
}
