/*
 * Fetches the product for a SKU through the view model's repository and routes the result. A
 * non-null product is emitted as (true, product) on productDetailsFlow, after which
 * buildLookTriple runs for the same SKU; a null product leads to reload. Every failure ends in
 * reload, and an AttestationException first emits AttestationError on eventFlow.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import com.raltevo.android.vhbuildertools.network.Result2
import uk.co.ralvavio.nbrownapp.core.network.bff.AttestationException
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.utils.Sku5

internal suspend fun PdpViewModel.AttestationCheckLambda(sku: Sku5, isTaggstarEnabled: Boolean) {
        when (val result = this@AttestationCheckLambda.productRepository.fetchProduct(sku, isTaggstarEnabled)) {
            is Result2.Success -> {
                (result.value as ProductDetails?)?.let { pdpProduct: ProductDetails? ->
                    productDetailsFlow.emit(
                        Pair(true, pdpProduct)
                    )
                    buildLookTriple(sku)
                } ?: reload()
            }
            is Result2.Failure -> {
                when (result.exception) {
                    is AttestationException -> eventFlow.emit(AttestationError)
                    else -> Unit
                }
                reload()
            }
        }
    }
