/*
 * Draws a horizontally scrolling row of star-rating filter chips, ordered from 5 stars down to 1.
 * showStarRatingHistogram looks up each star's share and selection state, then hands
 * showStarRatingRow a click callback bound to that star. showStarRatingRow styles the chip from
 * those two inputs. Selection sets only the border colour. A share above zero sets the fill, the
 * full or empty star icon, the percentage label and whether the chip reacts to taps. The caller
 * owns the selection list; a click only reports the star number back.
 */
package com.raltevo.android.vhbuildertools.reviews2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.datefield.DrawableResources
import androidx.compose.ui.text.font.FontWeight
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import kotlin.math.roundToInt

@Composable
public fun showStarRatingRow(
    star: Int,
    percentage: Float,
    selected: Boolean,
    onClick: () -> Unit,
) {

    val borderColor =
        if(selected) ColorPalette.colorSelected else ColorPalette.colorUnselected

    // Chips with a share of zero or less get colorEmpty; all others are filled with
    // colorUnselected.
    val boxColor =
        if (percentage > 0f) ColorPalette.colorUnselected else ColorPalette.colorEmpty

    // Remembered so the same source survives recomposition; with indication = null, taps show no
    // ripple.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    // Modifier order matters here. The outer 4dp padding spaces the chips apart, and the
    // background and border are both drawn on the circle. Because clickable comes after the inner
    // 12dp padding, only the inset content area responds to taps, and only when the share is above
    // zero.
    Box(
        modifier = Modifier
            .padding(4.dp)
            .background(boxColor, CircleShape)
            .border(1.dp, borderColor, CircleShape)
            .padding(12.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = percentage > 0f,
                onClick = onClick
            )
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = star.toString(),
                modifier = Modifier.padding(2.dp),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.padding(4.dp))


            Icon(
                painter = painterResource(
                    id = if (percentage > 0f) DrawableResources.star_rating_full
                    else DrawableResources.star_rating_empty

                ),
                contentDescription = null,
                modifier = Modifier.size(12.dp)
            )
            Spacer(modifier = Modifier.padding(4.dp))
            // The share is read as a fraction, so 0.456 becomes 45.6, rounds to 46 and shows
            // "46%". Zero-share chips show no label and are also disabled.
            if (percentage > 0f) {
                Text(
                    text = "${(percentage * 100).roundToInt()}%",
                    color = ColorPalette.colorText,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

@Composable
public fun showStarRatingHistogram(
    percentage: Map<Int, Float>,
    selectedStarRating: List<Int>,
    onStarRatingClick: (Int) -> Unit,
) {
    // The order is fixed, highest star first, and any map keys outside 1 to 5 are never shown.
    val starRatings = listOf(5, 4, 3, 2, 1)
    Row(modifier = Modifier.horizontalScroll(rememberScrollState()).padding(16.dp)) {
        // The bound lambda is keyed on both the handler and the star, so it is rebuilt only when
        // the parent passes a new handler and the chip gets a stable onClick across
        // recompositions.
        starRatings.forEach { star ->
            val onStarRatingClickFunc =
                remember(onStarRatingClick, star) {
                    { onStarRatingClick(star) }
                }
            // A star missing from the map defaults to 0f, so its chip appears empty and cannot be
            // clicked. Selection is a membership test, so duplicate entries in the list change
            // nothing.
            showStarRatingRow(
                star = star,
                percentage = percentage[star] ?: 0f,
                selected = star in selectedStarRating,
                onClick = onStarRatingClickFunc
            )
        }
    }
}
