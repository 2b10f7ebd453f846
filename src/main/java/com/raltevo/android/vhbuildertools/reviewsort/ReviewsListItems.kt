package com.raltevo.android.vhbuildertools.reviewsort

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.res.stringResource
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.raltevo.android.vhbuildertools.legacysizeguide.ImageGalleryDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.ReadAllReviewsBottomSheetDestination
import com.raltevo.android.vhbuildertools.pdpevents.StringRes
import com.raltevo.android.vhbuildertools.reviews2.ReviewPhoto
import java.net.URL

/**
 * The reviews sheet's rows: the summary header, the selected rating filters, then the reviews.
 * The favourable/critical pair is titled per row and always ends with the read-all button; the
 * most recent list is titled once and shows the button only when more reviews exist than it holds.
 */
fun LazyListScope.reviewsListItems(
    uiState: ReviewsUiState,
    onFilterClick: (Int) -> Unit,
    onImageClick: (List<String>, Int) -> Unit,
    onButtonClick: () -> Unit,
    reviewCount: Int,
) {
    item(content = ReviewsHeaderItem(uiState, onFilterClick, onImageClick))
    val filterItem = RatingFilterItem(uiState, onFilterClick)
    item { with(filterItem) { Content() } }
    val reviews = uiState.productReviews
    val lastIndex = reviews.lastIndex
    // A tapped review photo opens the gallery on that review's photos.
    val onPhotoClick: (URL, List<ReviewPhoto>) -> Unit = { url, photos ->
        val images = photos.mapNotNull { it.url?.toString() }
        onImageClick(images, images.indexOf(url.toString()))
    }
    itemsIndexed(reviews) { index, review ->
        if (uiState.type == ReviewFilter.FAVOURABLE_AND_CRITICAL) {
            // The view model puts the favourable review first and the critical one second.
            val title = stringResource(
                if (index == 0) StringRes.most_helpful_favourable_review else StringRes.most_helpful_critical_review
            )
            reviewItemContent(review, title, index, lastIndex, onPhotoClick, onButtonClick)
        } else {
            reviewListHeader(review, index, lastIndex, reviewCount > reviews.size, onPhotoClick, onButtonClick)
        }
    }
}

/**
 * Opens the image gallery on [images] at [index]; closing it reopens the sheet.
 */
fun DestinationsNavigator.openImageViewer(images: List<String>, index: Int) {
    navigate(ImageGalleryDestination(ArrayList(images), index, true), null, null)
}

/**
 * Opens the read-all reviews sheet with the current data, selected ratings and sort option.
 */
fun DestinationsNavigator.openAllReviews(uiState: ReviewsUiState) {
    navigate(
        ReadAllReviewsBottomSheetDestination.buildRoute(
            uiState.reviewData,
            uiState.ratingsSelected.toIntArray(),
            uiState.ratingsSelectedSortOption,
        ),
        null,
        null,
    )
}
