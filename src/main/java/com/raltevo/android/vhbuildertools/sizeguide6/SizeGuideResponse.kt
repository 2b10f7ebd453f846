package com.raltevo.android.vhbuildertools.sizeguide6

/**
 * What a product's size guide lookup found: a guide shown from the server (remote) or the
 * in-app size guide groups (local).
 */
sealed interface SizeGuideResponse

/**
 * The product has the in-app size guide groups, loaded again by SKU when shown.
 */
object LocalSizeGuide : SizeGuideResponse

/**
 * The product has one size guide: its id, name and description.
 */
class RemoteSizeGuide(val product: Product) : SizeGuideResponse {
    class Product(val id: String, val name: String, val description: String?)
}
