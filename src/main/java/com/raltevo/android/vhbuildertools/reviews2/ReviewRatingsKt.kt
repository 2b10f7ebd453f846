/*
 * Draws a product-review summary with an optional average-rating header, a "would recommend"
 * percentage and one clickable row per rating value. Data flows down from reviewSummary through
 * ratingFilters and ratingRow to drawRatingBar. None of these functions keeps state: the caller
 * owns the selected ratings in ratingsSelected and receives each tapped RatingValue through
 * onFilterClick, so a row's highlight changes only when the caller recomposes with a new list.
 */
package com.raltevo.android.vhbuildertools.reviews2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.pdpevents.DrawableRes
import com.raltevo.android.vhbuildertools.pdpevents.StringRes
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.theme.ThemeColors
import kotlin.math.roundToInt
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.RatingValue

/**
 * Expects rating as a fraction of the full bar, so 0.25 fills 70dp of the 280dp width.
 */
@Composable
fun drawRatingBar(rating: Float) {
    Box(
        modifier = Modifier.width(280.dp)
    ) {
        // The rounded clip on this 8dp track also trims the 16dp-tall fill child to the track
        // height and corners.
        Box(modifier = Modifier
            .height(8.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(50))
            .background(ColorPalette.trackBackground)) {
            // Filled part of the bar, as a fraction of the full width
            Box(
                modifier = Modifier.Companion
                    .height(16.dp)
                    .fillMaxWidth(rating)
                    .background(ColorPalette.accent)
            )
        }
    }
}

@Composable
fun ratingRow(
    rating: Int,
    count: Int,
    total: Int,
    selected: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .height(40.dp)
            .clickable(onClick = { onClick() }),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Unselected badges still get a transparent 1dp border, so the badge looks the same size
        // whether or not it is selected.
        Row(
            modifier = Modifier
                .size(36.dp)
                .border(
                    if (selected) BorderStroke(1.dp, ColorPalette.accent) else BorderStroke(1.dp, Color.Transparent),
                    CircleShape
                )
                .padding(4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = "$rating"
            )
            Icon(
                painter = painterResource(DrawableRes.star_rating_full),
                contentDescription = null,
            )
        }
        // The bar shows this rating's share of all reviews. For example, 3 of 12 gives 0.25. When
        // total is zero the bar gets 0f, because float division would otherwise give NaN.
        drawRatingBar(
            rating = if (total > 0) {
                count.toFloat() / total.toFloat()
            } else 0f
        )
        Text(
            text = "($count)"
        )
    }
}

@Composable
fun ratingFilters(
    response: DisplayReviewResponse,
    ratingsSelected: List<Int>,
    onFilterClick: (RatingValue) -> Unit
) {
    Column {
        // Null ratingValues gives an empty list and therefore no rows. The row order is whatever
        // RatingValueComparator defines.
        val ratings = response.ratingValues?.sortedWith(RatingValueComparator()) ?: emptyList()
        // Every row divides by the response's totalReviews rather than by the sum of the listed
        // counts, so the bars need not add up to a full bar.
        ratings.forEach { ratingValue ->
            ratingRow(
                rating = ratingValue.rating,
                count = ratingValue.count,
                total = response.totalReviews,
                selected = ratingsSelected.contains(ratingValue.rating),
                onClick = {
                    onFilterClick(ratingValue)
                }
            )
        }
    }
}

@Composable
fun reviewSummary(
    displayReviewResponse: DisplayReviewResponse,
    ratingsSelected: List<Int>,
    onFilterClick: (RatingValue) -> Unit,
    modifier: Modifier
) {
    // The background comes before the caller's modifier in the chain, so it also fills any padding
    // the caller adds.
    Column(
        modifier = Modifier.background(ColorPalette.surface).then(modifier)
    ) {
        // The header is shown only when the response has an average rating.
        displayReviewResponse.averageRating?.let {
            averageRatingHeader(rating = it.toFloat())
        }
        // The value is rounded to a whole percent, so 7 recommendations out of 9 reviews gives
        // 77.78 and shows "78". With no reviews it shows "0" and skips the division.
        val percent = if (displayReviewResponse.totalReviews > 0) {
            ((displayReviewResponse.recommendedCount.toFloat() / displayReviewResponse.totalReviews.toFloat() * 100).roundToInt().toString())
        } else {
            "0"
        }
        Spacer(Modifier.height(4.dp))
        Text(
            text = stringResource(StringRes.people_would_recommend, percent),
            fontSize = ThemeColors.bodyTextSize,
            lineHeight = 28.sp
        )
        Spacer(Modifier.height(16.dp))
        ratingFilters(
            response = displayReviewResponse,
            ratingsSelected = ratingsSelected,
            onFilterClick = onFilterClick
        )
    }
}
