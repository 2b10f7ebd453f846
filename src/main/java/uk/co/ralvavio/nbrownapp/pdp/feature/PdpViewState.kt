package uk.co.ralvavio.nbrownapp.pdp.feature

import com.raltevo.android.vhbuildertools.productdetail2.SizeGuideStyle
import com.raltevo.android.vhbuildertools.pdpevents.ProductState
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse

/**
 * Every inherited field is fixed at a placeholder; only isOpen and showRatings vary between
 * instances.
 */
internal class PdpViewState(
    isOpenSelected: Boolean = false,
    showRatings: Boolean = false
) : ProductState(
    product = ProductDetails.create(ProductDetails.DEFAULT),
    images = emptyList(),
    isLoading = false,
    debugLog = null,
    variant = ProductDetails.Variant.create(ProductDetails.Variant.DEFAULT),
    productReview = DisplayReviewResponse.createSample(),
    isAddingToBag = false,
    isAddedToBag = false,
    promotions = null,
    isWishlisted = false,
    showSizeGuide = false,
    sizeGuideStyle = SizeGuideStyle.CELL,
    showRatings = showRatings,
    isError = false,
    selectedSize = null,
    errorMessage = null,
    isOpen = isOpenSelected
) {

    /**
     * Equality compares only isOpen and showRatings, so states differing in other inherited fields
     * still count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PdpViewState) return false

        return isOpen == other.isOpen && showRatings == other.showRatings
    }

    /**
     * Summing two Boolean hashes means (true, false) and (false, true) collide, which is allowed
     * but weakens hashing.
     */
    override fun hashCode(): Int {
        var result = isOpen.hashCode()
        result = result + showRatings.hashCode()
        return result
    }
}
