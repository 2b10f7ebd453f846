/*
 * Shows a summary of product reviews, but only when the response has an average rating. In that
 * case it draws a centred row with the score block on the left and a column of attribute progress
 * bars on the right. showReviewSummary passes the non-null rating to showRatingScore, which prints
 * the rating rounded to one decimal above a star bar.
 */
package com.raltevo.android.vhbuildertools.reviews2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.pdpevents.StringRes
import com.raltevo.android.vhbuildertools.q3.o0
import com.raltevo.android.vhbuildertools.rating.RatingBar
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse
import java.math.BigDecimal
import java.math.RoundingMode

@Composable
public fun showReviewSummary(response: DisplayReviewResponse, modifier: Modifier) {
    // When averageRating is null, nothing is emitted, so the caller's modifier is not applied
    // either.
    response.averageRating?.let {
        Row(modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            showRatingScore(it)
            Spacer(modifier = Modifier.width(16.dp))
            Column {
                AttributeProgressBar(progress = 0.5f, title = stringResource(StringRes.quality))
                AttributeProgressBar(progress = 0.5f, title = stringResource(StringRes.value))
                TitledProgressBar(
                    progress = 0.5f,
                    title = stringResource(StringRes.fit),
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }
        }
    }
}

@Composable
public fun showRatingScore(rating: Float) {
    // Building the BigDecimal from rating.toString() uses the float's shortest decimal text, not
    // its exact binary value, so 4.25f rounds HALF_UP to "4.3". Scale 1 also pads whole numbers,
    // so 4f shows "4.0". A NaN or infinite rating makes the BigDecimal constructor throw.
    val score = BigDecimal(rating.toString())
        .setScale(1, RoundingMode.HALF_UP)
        .toString()
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = score, fontSize = 32.sp, fontWeight = o0.X)
        Spacer(modifier = Modifier.height(4.dp))
        // The star bar gets the unrounded rating, so it can differ slightly from the printed
        // score.
        RatingBar(rating = rating, size = 24.dp)
    }
}
