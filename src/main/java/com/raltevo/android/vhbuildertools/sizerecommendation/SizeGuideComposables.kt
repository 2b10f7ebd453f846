/*
 * Holds ready-made composable lambdas for size guide content: a reference-only note, an info icon,
 * a Zaldenex logo, and the recommendation info with size "M" and with no size. Because each is a
 * value rather than a function, callers can pass it as content or invoke it directly. The private
 * ones wrap their content in a Box with 16dp padding.
 */
package com.raltevo.android.vhbuildertools.sizerecommendation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.datefield.DrawableResources
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideStrings

object SizeGuideComposables {
    /**
     * A lineHeight of 24sp sets the spacing between the note's wrapped lines.
     */
    val referenceOnlyLambda =
        @Composable {
            Text(
                text = stringResource(SizeGuideStrings.size_guides_for_reference_only),
                lineHeight = 24.sp
            )
        }

    private val sizeGuideContentLambda =
        @Composable {
            Box(modifier = Modifier.padding(16.dp)) {
                SizeRecommendationComposables.InfoIcon()
            }
        }

    /**
     * contentDescription is null, so accessibility services treat the logo as decorative.
     */
    val zaldenexIconLambda =
        @Composable { it: String ->
            Image(
                painter = painterResource(id = DrawableResources.ic_zaldenex),
                contentDescription = null
            )
        }

    /**
     * Passes the fixed size "M" and empty callbacks, so the info shows that size and taps do
     * nothing.
     */
    private val mButtonLambda =
        @Composable {
            Box(modifier = Modifier.padding(16.dp)) {
                SizeRecommendationComposables.SizeRecommendationInfo(
                    "M",
                    buyBoxCallback = {},
                    onSizeRecommendationClick = {}
                )
            }
        }

    /**
     * Same as the "M" variant, but with a null size.
     */
    private val nullButtonLambda =
        @Composable {
            Box(modifier = Modifier.padding(16.dp)) {
                SizeRecommendationComposables.SizeRecommendationInfo(
                    null,
                    buyBoxCallback = {},
                    onSizeRecommendationClick = {}
                )
            }
        }
}
