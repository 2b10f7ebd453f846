/*
 * Renders one product review as a vertical stack. showReviewItem lays out the header from
 * showReviewHeader, then the bold title and body text, then an optional photo carousel, then an
 * optional secondary-ratings panel from showRatings. Photo taps reach the caller with both the
 * tapped URL and the review's full converted photo list. The ratings panel looks up fit, quality
 * and value entries by ReviewCriteria key and draws each one only when it is present. The only
 * state kept is the remembered click lambda.
 */
package com.raltevo.android.vhbuildertools.reviews2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.components.ComposeUtils
import com.raltevo.android.vhbuildertools.reviews3.ReviewCriteria
import com.raltevo.android.vhbuildertools.pdpevents.StringRes
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.theme.ThemeColors
import com.raltevo.android.vhbuildertools.ux.FlowChunks
import java.net.URL
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview

/**
 * The outer column puts 16dp between the header, text, carousel and ratings sections. The header
 * and text blocks apply their own 16dp horizontal padding, and the carousel gets its side inset
 * through contentPadding instead.
 */
@Composable
fun showReviewItem(
    reviewItem: ProductReview,
    onImageClick: (URL, List<ReviewPhoto>) -> Unit,
) {
    Column(
        modifier = Modifier.padding(vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        showReviewHeader(review = reviewItem)
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = reviewItem.title,
                fontSize = ThemeColors.regularTextSize,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = reviewItem.reviewText,
                fontSize = ThemeColors.regularTextSize,
            )
        }
        // A null or empty photo list skips the carousel entirely, so ImageCarousel is never called
        // with no images.
        val photos = reviewItem.photos
        if (!photos.isNullOrEmpty()) {
            // The conversion runs on every recomposition of this item, and the result is also a
            // key of the remember call below.
            val reviewPhotos = photos.map { it.toReviewPhoto() }
            // Passes the whole photo list along with the tapped photo
            val onPhotoClick = remember(onImageClick, reviewPhotos) {
                { url: URL -> onImageClick(url, reviewPhotos) }
            }
            ComposeUtils.ImageCarousel(
                images = reviewPhotos,
                onPhotoClick = onPhotoClick,
                contentPadding = PaddingValues(horizontal = 16.dp),
                240,
                300,
            )
        }
        // showRatings is called only when the map has at least one entry. A map holding only keys
        // other than fit, quality and value still draws the shaded panel, with nothing inside it.
        val ratings = reviewItem.secondaryRatings
        if (!ratings.isNullOrEmpty()) {
            showRatings(reviewItem = reviewItem)
        }
    }
}

@Composable
fun showReviewHeader(
    review: ProductReview,
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The overall review rating uses the same star component as the quality and value
            // ratings in showRatings.
            FlowChunks.RatingStars(
                rating = review.rating,
            )
            // The verified-buyer label appears only when the flag is true; otherwise the row holds
            // just the stars.
            if (review.isVerifiedPurchaser) {
                Text(
                    text = stringResource(StringRes.verified_buyer),
                    fontSize = ThemeColors.smallTextSize,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
        // A null or empty nickname falls back to the date-only template. Any other nickname uses
        // the author-and-date template, with the nickname passed as the first format argument and
        // the relative date as the second.
        val authorName = review.userNickname
        Text(
            text = if (authorName.isNullOrEmpty()) {
                stringResource(StringRes.posted_date, review.relativeDate)
            } else {
                stringResource(StringRes.posted_author_and_date, authorName, review.relativeDate)
            },
            fontSize = ThemeColors.smallTextSize,
            lineHeight = 16.sp,
        )
        // An empty source string hides the originally-posted line. Any non-empty value is inserted
        // into the template in the secondary text colour.
        val source = review.sourceClient
        if (source.isNotEmpty()) {
            Text(
                text = stringResource(StringRes.originally_posted_on, source),
                color = ColorPalette.secondaryText,
                fontSize = ThemeColors.smallTextSize,
                lineHeight = 16.sp,
            )
        }
    }
}

@Composable
fun showRatings(
    reviewItem: ProductReview,
) {
    Column(
        modifier = Modifier.fillMaxWidth().background(ColorPalette.panelBackground).padding(
            horizontal = 16.dp,
            vertical = 20.dp
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The fit bar's progress is value divided by valueRange, computed in floating point so an
        // integer division cannot truncate it. For example, value 3 with range 5 gives 0.6. The
        // too-small and too-big labels mark the two ends of the bar.
        reviewItem.secondaryRatings?.get(ReviewCriteria.FIT.key)?.let { rating ->
            val max = rating.valueRange
            // A zero range would make the fit position undefined
            if (max != 0) {
                TitledProgressBar(
                    progress = rating.value.toFloat() / max,
                    title = stringResource(StringRes.sizing),
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = ThemeColors.regularTextSize,
                    trackColour = ColorPalette.track,
                    tint = ColorPalette.outline,
                    8,
                    false,
                    smallLabel = stringResource(StringRes.too_small),
                    highLabel = stringResource(StringRes.too_big),
                )
            }
        }
        // Quality and value sit side by side, 24dp apart. A missing key leaves that column empty
        // but still present in the row, so the other column keeps its place.
        Row(
            horizontalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The raw criterion value goes straight to the star component, with no scaling
                // against a range as is done for fit.
                reviewItem.secondaryRatings?.get(ReviewCriteria.QUALITY.key)
                    ?.let { rating ->
                        Text(
                            text = stringResource(StringRes.quality),
                            fontSize = ThemeColors.regularTextSize,
                            fontWeight = FontWeight.Bold,
                        )
                        FlowChunks.RatingStars(
                            rating = rating.value,
                        )
                    }
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                reviewItem.secondaryRatings?.get(ReviewCriteria.VALUE.key)
                    ?.let { rating ->
                        Text(
                            text = stringResource(StringRes.value),
                            fontSize = ThemeColors.regularTextSize,
                            fontWeight = FontWeight.Bold,
                        )
                        FlowChunks.RatingStars(
                            rating = rating.value,
                        )
                    }
            }
        }
    }
}
