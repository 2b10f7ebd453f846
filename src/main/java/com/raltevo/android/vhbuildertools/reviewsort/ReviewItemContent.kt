package com.raltevo.android.vhbuildertools.reviewsort

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.datefield.DrawableResources
import com.raltevo.android.vhbuildertools.reviews2.showReviewItem
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview

/**
 * Lambda function to render review items.
 *
 * @param items List of product reviews.
 * @param onImageClick Lambda function invoked when an image is clicked.
 * @param onReviewClick Lambda function invoked when a review is clicked.
 * @param lastIndex Index of the last item.
 */
internal class ReviewItemContent(
    private val items: List<ProductReview>,
    private val onImageClick: (ProductReview, Int) -> Unit,
    private val onReviewClick: (ProductReview) -> Unit,
    private val lastIndex: Int,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // Throws if index is outside items.
        val reviewState = items[index]
        // A tapped photo reports the review and the photo's position among its photos.
        showReviewItem(reviewState) { url, photos -> onImageClick(reviewState, photos.indexOfFirst { it.url == url }) }

        // The review click handler captures the review read for this index, so each row reports
        // its own review.
        // The "read full review" row with its chevron, as in the list's XML row.
        Box(Modifier.clickable { onReviewClick(reviewState) }) {
            ReadFullReviewSection(painterResource(DrawableResources.ic_arrow_right)).Content()
        }

        // No divider follows the row whose index equals lastIndex, so the list ends without a
        // trailing line.
        if (index != lastIndex) {
            Divider(color = ColorPalette.divider, thickness = 1.dp, startIndent = 16.dp)
        }
    }
}
