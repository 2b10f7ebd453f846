/*
 * Converts a product's colour and size data into SizeColourSelectorOptionObject lists for a
 * selector. buildColourOptions drops placeholder colours and skips colours with no variant. It
 * marks a colour disabled when none of its variants is available and builds a hero image URL at
 * 80% of the screen width. The companion's buildSizeOptions filters the variants to the chosen
 * colour, drops placeholder sizes and sorts them. calculatePageCount derives a page figure from a
 * configurable page size.
 */
package com.raltevo.android.vhbuildertools.deeplink

import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject
import com.raltevo.android.vhbuildertools.productdetail.SizeColourSelectorOptionObject
import com.raltevo.android.vhbuildertools.image.ImageUrlBuilder
import com.raltevo.android.vhbuildertools.image.ImageUrlBuilderFactory
import com.raltevo.android.vhbuildertools.logging.AppLogger

/**
 * Maps the colour options and size options of a product
 * into selector options.
 */
internal class ProductOptionsMapper {
    /**
     * Created once per mapper; its screenWidth sets the width of every colour image.
     */
    private val imageUrlBuilder: ImageUrlBuilder = ImageUrlBuilderFactory.create()

    fun buildColourOptions(product: ProductDetailsObject): ArrayList<SizeColourSelectorOptionObject> {
        // Case-insensitive removal of the placeholder colour; null colourOptions produce an empty
        // result.
        val adjustedColourOptions = product.colourOptions
            ?.filter { !it.equals("NO COLOUR", ignoreCase = true) }
            ?.let { ArrayList(it) }

        val colourOptions = ArrayList<SizeColourSelectorOptionObject>()
        if (adjustedColourOptions != null) {
            for (colour in adjustedColourOptions) {
                //determine if colour option is disabled
                val variantFound = product.variants.firstOrNull { it.colour == colour && it.outOfStockNotReturning != true }
                // A variant whose outOfStockNotReturning is null counts as available.
                val disabled = variantFound == null

                /* determine image url
                 * a colour option may have no matching variant
                 */
                val firstMatchingVariant = product.variants.firstOrNull { it.colour == colour }
                // Colours with no variant at all are left out, so the output can be shorter than
                // colourOptions.
                if (firstMatchingVariant == null) {
                    AppLogger.Logger.error("colour option does not have a matching variant for this product")
                    continue
                }
                val firstMatchingVariantImage = firstMatchingVariant.variantImage?.heroImage
                // For example, a screenWidth of 1080 gives 864.
                val colourSelectorImageWidth = (imageUrlBuilder.screenWidth * 0.8).toInt()
                // A variant without a hero image gives a null image URL, but the option is still
                // added.
                val imageUrl = firstMatchingVariantImage?.let {
                    imageUrlBuilder.buildUrlForWidth(colourSelectorImageWidth,
                                                     it)
                }

                colourOptions.add(SizeColourSelectorOptionObject(disabled,
                                                           colour,
                                                           imageUrl, ))
            }
        }
        return colourOptions
    }

    companion object {
        fun calculatePageCount(sku5s: List<String>): Int {
            if (sku5s.isEmpty()) return 0

            val totalProducts = sku5s.size
            // A configured value below 1 falls back to 30.
            val limit = RemoteConfigManager.getInstance().getDouble("productApiPageLimit").toInt()
            val maxProductsPerPage = if (limit >= 1) limit else 30

            val remainder = totalProducts % maxProductsPerPage

            val divByWholeNumber = (totalProducts - remainder) / maxProductsPerPage
            val hasRemainder = if (remainder == 0) 1 else 0

            // The result equals ceil(size / pageSize) - 1: 60 items at 30 give 2 - 1 = 1, and 65
            // items give 2 - 0 = 2.
            return divByWholeNumber - hasRemainder
        }

        /*
         * builds the size options for the colour of the given variant
         */
        fun buildSizeOptions(variant: ProductDetailsObject.ProductVariant,
                             product: ProductDetailsObject,
                             productApiUrl: String?): List<SizeColourSelectorOptionObject> {
            val variantSize = variant.size
            // A variant with no size yields no options.
            if (variantSize.isNullOrEmpty()) return emptyList()
            val selectedColour = variant.colour

            //get variants for selected colour
            val colourVariants = if (selectedColour.isNullOrEmpty()) {
                // Without a selected colour, the variants of every colour are used.
                product.variants
            } else {
                product.variants.filter { it.colour == variant.colour }
            }

            //pick out variants with real sizes and sort
            val dedupedVariants = colourVariants.filterNot {
                // Placeholder sizes are removed case-insensitively before sorting.
                it.size.equals("NO SIZE", true) || it.size.equals("ONE SIZE", true)
            }.sortedWith(SortKeyComparator(product))

            // Each option has an empty thumbnail; a null outOfStockNotReturning maps to in stock.
            return dedupedVariants.map { currentVariant ->
                val isSelected = !currentVariant.size.isNullOrEmpty() && currentVariant.size == productApiUrl

                SizeColourSelectorOptionObject(
                    isOutOfStock = currentVariant.outOfStockNotReturning ?: false,
                    displayName = currentVariant.size.orEmpty(),
                    thumbnailUrl = "",
                    isRecommendedSize = isSelected,
                    price = currentVariant.price,
                    wasPrice = currentVariant.wasPrice
                )
            }
        }
    }
}
