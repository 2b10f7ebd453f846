/*
 * Builds a product-list item from product details and an optional variant code, returning null
 * when no variant or hero image can be found. It picks the variant and resolves its image URL for
 * a fixed profile. It then formats the price, was-price and savings through the PriceFormatter and
 * checks wish-list membership by product number.
 */
package com.raltevo.android.vhbuildertools.deeplink

import com.raltevo.android.vhbuildertools.image.ImageUrlResolver
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject
import com.raltevo.android.vhbuildertools.productlist.ProductItem
import com.raltevo.android.vhbuildertools.wishlist.WishListManager

class ProductItemMapper(
    private val priceFormatter: PriceFormatter,
    private val imageService: ImageUrlResolver = ImageUrlResolver.create(),
    private val wishListItemHelper: WishListManager = WishListManager.getInstance()
) {
    fun buildProductItem(
        productObject: ProductDetailsObject,
        variantCode: String?
    ): ProductItem? {
        // With a code, the variant must match it exactly; without one, the first variant is used.
        // In either case, no match returns null.
        val variant = if (variantCode != null) {
            productObject.variants.find { it.productVariantCode == variantCode }
        } else {
            productObject.variants.firstOrNull()
        } ?: return null

        // With no code, only the base product's hero image is used, even though a first variant
        // was picked. With a code, the variant's image wins and the base image is the fallback.
        val variantImage = if (variantCode == null) {
            productObject.baseProductImage?.heroImage
        } else {
            variant.variantImage?.heroImage ?: productObject.baseProductImage?.heroImage
        } ?: return null

        val imageUrl = imageService.resolveUrlForProfile(variantImage, "plp_full_width_1")
        val name = productObject.productName ?: ""
        val price = priceFormatter.formatPrice(variant.price)
        val productId = productObject.productNumber

        val offerPrice = productObject.offerNumber
        val wasPrice = priceFormatter.formatWasPrice(variant.wasPrice, variant.price)
        // For example, a was-price of 20 and a price of 15 give savings of 5. A was-price of 0
        // gives -15, so there is no savings text.
        val saveAmount = priceFormatter.formatSavings(variant.wasPrice - variant.price)
        val isFavourite = wishListItemHelper.isInWishList(productObject.productNumber)
        // Set only when there are more than one colour option; null options count as false.
        val isSvn = productObject.colourOptions?.let {
            it.isNotEmpty() && it.size > 1
        } ?: false

        // The product details carry no rating, so the item starts with none.
        return ProductItem(
            imageUrl = imageUrl,
            name = name,
            displayPrice = price,
            price = variant.price,
            sku = productId,
            offerNumber = offerPrice,
            wasPrice = wasPrice,
            savingPrice = saveAmount,
            isInWishlist = isFavourite,
            ratings = 0f,
            reviewCount = 0,
            isMultipleColours = isSvn,
            productVariantCode = variantCode
        )
    }
}
