/*
 * Shows the message that no size guides exist, followed by either the recommendation button or the
 * recommended size text. Since the class defines an operator invoke, callers write instance()
 * inside composable code. text and onClick are fixed when the instance is built.
 */
package com.raltevo.android.vhbuildertools.sizerecommendation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideStrings

class ZaldenexNoGuidesLambda(
    private val text: String?,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // 12dp of spacing separates the message from the button or size below it.
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(text = stringResource(SizeGuideStrings.no_size_guides_try_zaldenex))
            // Without a size text, offer the button that starts the recommendation
            if (text == null) {
                SizeRecommendationComposables.SizeRecommendationButton(
                    onClick = onClick
                )
            } else {
                SizeRecommendationComposables.ZaldeNexSizeText(
                    size = text
                )
            }
        }
    }
}
