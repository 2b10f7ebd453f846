/*
 * Lays out one product review as a card. ReviewCard puts the rating from ReviewRating above an
 * inner column holding the bold title, the review text and the relative date, all read from a
 * ProductReview.
 */
package com.raltevo.android.vhbuildertools.reviews2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.theme.ThemeColors
import com.raltevo.android.vhbuildertools.ux.FlowChunks
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview

@Composable
fun ReviewCard(review : ProductReview) {
    // The card is padded 32dp above and below, with 16dp between the rating block and the text
    // column.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(vertical = 32.dp)
    ) {
        // The rating has its own 16dp horizontal padding, matching the text column so both line
        // up.
        ReviewRating(review)
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            Text(
                text = review.title,
                fontSize = ThemeColors.bodyTextSize,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = review.reviewText,
                fontSize = ThemeColors.bodyTextSize
            )
            // With the column's 8dp spacing on each side of this spacer, the gap before the date
            // is 8+2+8 = 18dp instead of 8dp.
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = review.relativeDate,
                fontSize = ThemeColors.labelTextSize,
                lineHeight = 16.sp
            )
        }
    }
}

@Composable
fun ReviewRating(review: ProductReview) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        // The Column exists only to give the rating bar the shared padding; the rating value is
        // passed on unchanged.
        FlowChunks.RatingBar(review.rating)
    }
}
