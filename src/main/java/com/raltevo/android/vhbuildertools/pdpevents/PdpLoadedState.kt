/*
 * Holds the screen state once product details have loaded, wrapping a product together with its
 * display options, selection, review data and feature switches. Every constructor argument except
 * the final two is handed straight to ProductState, and only isFitEnabled and isProcessingWishlist
 * are kept as properties of this subclass.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import com.raltevo.android.vhbuildertools.productdetail2.SizeGuideStyle
import com.raltevo.android.vhbuildertools.productui.Option
import uk.co.ralvavio.nbrownapp.core.act.PdpBanner
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails.Colour
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails.Variant
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse

/**
 * The ProductState call is positional, so its argument order must follow ProductState's
 * parameters, not this constructor's. For example, isRecommendEnabled is declared earlier here but
 * passed after isTaggstarEnabled.
 */
internal class PdpLoadedState(
	product: ProductDetails,
	productOptionsList: List<Option>,
	isSaved: Boolean,
	selectedVariant: Variant?,
	selectedColour: Colour? = null,
	defaultDisplayVariant: Variant,
	displayReviewResponse: DisplayReviewResponse?,
	isFloatingAddToBagEnabled: Boolean,
	isZaldeNexEnabled: Boolean,
	variantFilter: String?,
	isRecommendEnabled: Boolean,
	hasDescriptionSections: Boolean,
	isNewReadReviews: Boolean,
	sizeGuideStyle: SizeGuideStyle = SizeGuideStyle.CELL,
	isAddingToBag: Boolean = false,
	isAtcRecsEnabled: Boolean = false,
	isTaggstarEnabled: Boolean = false,
	banner: PdpBanner?,
	beInspired: BeInspiredSection?,
	isSizeGuideEnabled: Boolean = false,
	val isFitEnabled: Boolean = false,
	val isProcessingWishlist: Boolean = false
) : ProductState(
	product,
	productOptionsList,
	isSaved,
	selectedVariant,
	selectedColour,
	defaultDisplayVariant,
	displayReviewResponse,
	isFloatingAddToBagEnabled,
	isZaldeNexEnabled,
	variantFilter,
	hasDescriptionSections,
	isNewReadReviews,
	sizeGuideStyle,
	isAddingToBag,
	isAtcRecsEnabled,
	isTaggstarEnabled,
	isRecommendEnabled,
	banner,
	beInspired,
	isSizeGuideEnabled
)
