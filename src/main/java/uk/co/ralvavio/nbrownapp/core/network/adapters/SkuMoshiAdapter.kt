/*
 * Lets Moshi read and write Sku, Sku5 and Sku7 as bare JSON strings: each type gets one
 * from-string method and one to-string method returning its value property.
 */
package uk.co.ralvavio.nbrownapp.core.network.adapters

import com.squareup.moshi.ToJson
import com.squareup.moshi.FromJson
import uk.co.ralvavio.nbrownapp.utils.Sku
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7

class SkuMoshiAdapter {

    @FromJson
    fun fromStringToSku(skuText: String) : Sku? {
        return Sku.parse(skuText)
    }

    @ToJson
    fun toStringFromSku(sku: Sku) : String {
        return sku.value
    }

    @FromJson
    fun fromStringToSku5(skuText: String) : Sku5 {
        return Sku5(skuText)
    }

    @ToJson
    fun toStringFromSku5(sku5: Sku5) : String {
        return sku5.value
    }

    @FromJson
    fun fromStringToSku7(skuText: String) : Sku7 {
        return Sku7(skuText)
    }

    @ToJson
    fun toStringFromSku7(sku7: Sku7) : String {
        return sku7.value
    }

}
