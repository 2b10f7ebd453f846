/*
 * An abstract PDP UI state for a loaded product. It holds the details, options, selected variant
 * and colour, reviews, the saved, loading and error status, feature flags, a banner, and the
 * analytics value that PdpUiState declares. defaultDisplayVariant is required even when
 * selectedVariant is null. The colour, SKU and add-to-bag flags default to false.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import com.raltevo.android.vhbuildertools.productui.Option
import com.raltevo.android.vhbuildertools.productdetail2.SizeGuideStyle
import uk.co.ralvavio.nbrownapp.core.act.PdpBanner
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse

abstract class ProductState(
    val product: ProductDetails,
    val options: List<Option>,
    val hasRealSizes: Boolean,
    val selectedVariant: ProductDetails.Variant?,
    val selectedColour: ProductDetails.Colour? = null,
    val defaultDisplayVariant: ProductDetails.Variant,
    val reviews: DisplayReviewResponse?,
    val isSaved: Boolean,
    val isLoading: Boolean,
    val errorMessage: String?,
    val isWishlistEnabled: Boolean,
    val showReviews: Boolean,
    val sizeGuideStyle: SizeGuideStyle,
    val isColourSelectable: Boolean = false,
    val isSkuSelectable: Boolean = false,
    val isAddToBagEnabled: Boolean = false,
    val isAddToWishlistEnabled: Boolean,
    val banner: PdpBanner?,
    override val analytics: BeInspiredSection?,
    val isSizeGuideEnabled: Boolean,
) : PdpUiState()
