/*
 * Adapts a two-argument callback into a one-argument event callback. Kind 0 builds
 * ImageGalleryOpened, and kind 2 builds ReviewImagesOpened with the Int first. Every other kind
 * builds ProductClicked.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import uk.co.ralvavio.nbrownapp.core.compat.Product

class ProductCallbackAdapter(
    val callback: (Any?) -> Unit,
    val kind: Int,
) : (Any?, Any?) -> Unit {
    /**
     * The casts are unchecked, so the arguments must match the kind; a mismatch throws at the
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 ->
                callback(ImageGalleryOpened(p1 as List<String>, p2 as Int))
            1 ->
                callback(ProductClicked(p1 as Product, p2 as Int))
            2 ->
                callback(ReviewImagesOpened(p1 as Int, p2 as List<String>))
            3 ->
                callback(ProductClicked(p1 as Product, p2 as Int))
            else ->
                callback(ProductClicked(p1 as Product, p2 as Int))
        }
    }
}
