/*
 * Holds the display fields of one wishlist product together with its variants and full product
 * details, plus a companion factory that builds a fixed sample instance for previews. The sample
 * is assembled from literal values and ProductDetails.sample.
 */
package com.raltevo.android.vhbuildertools.wishlist3

import com.raltevo.android.vhbuildertools.beinspired.ProductVariant
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7

/**
 * Only selected and wishlisted are mutable, and both start false, so screen code can toggle them
 * in place; taggstarTag defaults to null when no tag applies.
 */
class PreviewProduct(
    val sku: Sku5,
    val name: String,
    val imageUrl: String,
    val price: String,
    val promoText: String?,
    val isSale: Boolean,
    var selected: Boolean = false,
    var wishlisted: Boolean = false,
    val selectedVariant: ProductVariant,
    val variants: List<ProductVariant>,
    val product: ProductDetails,
    val taggstarTag: ProductDetails.TaggstarTag? = null
) {
    companion object {
        fun createSampleProduct(): PreviewProduct {
            val sku = Sku5("AB123")
            val images = ProductDetails.Images(
                main = "https://example.com/image.jpg",
                others = (1..3).map { "https://example.com/image.jpg" }
            )
            // The selected variant repeats the colour, size and SKU of the first list entry below.
            val selectedVariant = ProductVariant("Red", "S", Sku7("AB12301"))
            // Three colours by three sizes give nine variants, all built with the same Sku7 value.
            val variants = listOf(
                ProductVariant("Red", "S", Sku7("AB12301")),
                ProductVariant("Red", "M", Sku7("AB12301")),
                ProductVariant("Red", "L", Sku7("AB12301")),
                ProductVariant("Blue", "S", Sku7("AB12301")),
                ProductVariant("Blue", "M", Sku7("AB12301")),
                ProductVariant("Blue", "L", Sku7("AB12301")),
                ProductVariant("Black", "S", Sku7("AB12301")),
                ProductVariant("Black", "M", Sku7("AB12301")),
                ProductVariant("Black", "L", Sku7("AB12301"))
            )
            // imageUrl takes only images.main; promoText is null and isSale false, so the sample
            // carries no promotion text and is not marked as on sale.
            return PreviewProduct(
                sku = sku,
                name = "NYX Professional Make Up Jet Set Travel Kit - Pro prep Prime and Finish",
                imageUrl = images.main,
                price = "£10.99",
                selectedVariant = selectedVariant,
                variants = variants,
                product = ProductDetails.sample(ProductDetails),
                taggstarTag =  ProductDetails.TaggstarTag(category = "QUANTITY_ORDERS",
                    code = "QP",
                    data = "2",
                    title = "Trending!",
                    message = "Bought X times in X days, X hours, X minutes, X seconds",
                ),
                promoText = null,
                isSale = false
            )
        }
    }
}
