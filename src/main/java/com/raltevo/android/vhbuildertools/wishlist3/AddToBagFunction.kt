/*
 * Wraps a receiver as a suspending callback that adds a SKU, name, price and image URL to the bag
 * and returns that call's result.
 */
package com.raltevo.android.vhbuildertools.wishlist3

import com.raltevo.android.vhbuildertools.actions.ActionsCompat
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.utils.Sku7

internal class AddToBagFunction(

    private val receiver: ActionsCompat
) : suspend (Sku7, String, Float, String) -> Any? {


    override suspend fun invoke(sku: Sku7, name: String, price: Float, imageUrl: String) : Any? {
        // The receiver must be a BaseActivity at runtime, or this cast throws.
        return (receiver as BaseActivity).addToBag(sku, name, price, imageUrl)
    }
}
