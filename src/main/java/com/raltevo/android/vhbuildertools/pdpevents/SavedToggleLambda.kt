/*
 * Branches on currentIsSaved: true calls addSku with the SKU5, and false calls selectSku with the
 * product's offer number.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import uk.co.ralvavio.nbrownapp.core.compat.Product
import uk.co.ralvavio.nbrownapp.utils.Sku5

suspend fun PdpViewModel.SavedToggleLambda(sku5: Sku5, currentIsSaved: Boolean, product: Product) {
    if (currentIsSaved) {
        addSku(sku5)
    } else {
        selectSku(sku5, product.offerNumber, true)
    }
}
