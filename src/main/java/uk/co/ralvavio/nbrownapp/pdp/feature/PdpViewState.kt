/*
 * Builds a ProductState from fixed arguments, including values from the sample and createSample
 * calls, adds the isOpen and showRatings flags, and defines equality over just those two flags.
 */
package uk.co.ralvavio.nbrownapp.pdp.feature

import com.raltevo.android.vhbuildertools.productdetail2.SizeGuideStyle
import com.raltevo.android.vhbuildertools.pdpevents.ProductState
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse

internal class PdpViewState(
    isOpenSelected: Boolean = false,
    val showRatings: Boolean = false
) : ProductState(
    product = ProductDetails.sample(ProductDetails),
    options = emptyList(),
    hasRealSizes = false,
    selectedVariant = null,
    defaultDisplayVariant = ProductDetails.Variant.sample(ProductDetails.Variant),
    reviews = DisplayReviewResponse.createSample(),
    isSaved = false,
    isLoading = false,
    errorMessage = null,
    isWishlistEnabled = false,
    showReviews = showRatings,
    sizeGuideStyle = SizeGuideStyle.CELL,
    isAddToWishlistEnabled = false,
    banner = null,
    analytics = null,
    isSizeGuideEnabled = false
) {
    /**
     * Copies the constructor parameter into a property so equals and hashCode can read it.
     */
    val isOpen = isOpenSelected

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PdpViewState) return false

        // No inherited ProductState field is compared; only the two flags decide equality.
        return isOpen == other.isOpen && showRatings == other.showRatings
    }

    override fun hashCode(): Int {
        var result = isOpen.hashCode()
        // Adds the two Boolean hashes, which keeps equal states hashing alike; with hashes 1231
        // for true and 1237 for false, (true, false) and (false, true) both give 2468.
        result = result + showRatings.hashCode()
        return result
    }
}
