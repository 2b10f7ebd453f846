package com.raltevo.android.vhbuildertools.reviewsort

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.raltevo.android.vhbuildertools.legacysizeguide.ImageGalleryDestination
import com.raltevo.android.vhbuildertools.reviews2.showReviewItem
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview

/**
 * Sheet body showing one review in full (the composable form of ReviewDetailsSheet): a tapped
 * photo opens the image gallery on the review's photos, as ImageSelectionHandler does.
 */
@Composable
fun FullSingleReviewBottomSheet(navigator: DestinationsNavigator, productReview: ProductReview) {
    showReviewItem(productReview) { url, photos ->
        val urls = photos.mapNotNull { it.url }
        navigator.navigate(ImageGalleryDestination(ArrayList(urls.map { it.toString() }), urls.indexOf(url), true))
    }
}
