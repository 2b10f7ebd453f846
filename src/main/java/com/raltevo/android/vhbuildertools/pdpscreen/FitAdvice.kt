package com.raltevo.android.vhbuildertools.pdpscreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.screens.zaldenex.ZaldenexViewActivity
import uk.co.ralvavio.nbrownapp.utils.Sku7

/**
 * The fit advice screen (ZaldenexViewActivity) for the product in the chosen colour: the fit page
 * at [fitUrl] for the product's style, the product with its variants, and the colour's sizes in stock.
 */
internal fun fitAdviceIntent(context: Context, fitUrl: String, product: ProductDetails, colour: String): Intent {
    val details = ProductDetailsObject(
        productNumber = product.sku5.value,
        productName = product.name,
        brands = product.brands,
        variants = product.variants.map {
            ProductDetailsObject.ProductVariant(
                productVariantCode = it.sku7.value,
                sku9 = it.sku9,
                optionId = it.optionId,
                price = it.price.toFloat(),
                size = it.size,
                colour = it.colour,
                outOfStockNotReturning = it.isOos,
            )
        },
    )
    val sizes = product.variants.filter { it.colour == colour && !it.isOos }.map { it.size }.distinct()
    val separator = if (fitUrl.contains("?")) "&" else "?"
    return Intent(context, ZaldenexViewActivity::class.java)
        .putExtra(ZaldenexViewActivity.extraUrlKey, "$fitUrl${separator}styleId=${product.sku5.value}")
        .putExtra(ZaldenexViewActivity.extraProductDetailsKey, details)
        .putExtra(ZaldenexViewActivity.extraSizeOptionsKey, sizes.toTypedArray())
        .putExtra(ZaldenexViewActivity.extraColourKey, colour)
}

/** The variant the fit advice screen's add to bag chose; null when it was closed or nothing matched. */
internal fun fitAdviceSku7(result: ActivityResult): Sku7? {
    val data = result.data ?: return null
    if (result.resultCode != Activity.RESULT_OK || !data.getBooleanExtra("was_success", false)) return null
    val variant = data.getSerializableExtra("PRODUCT_VARIANT") as? ProductDetailsObject.ProductVariant
    return variant?.sku?.let { Sku7(it) }
}
