/*
 * Acts as a four-argument callback whose invoke reads only the third argument and casts it
 * according to variant: variant 2 expects a Sku5, and every other variant expects a String. A null
 * or differently typed value makes the cast throw at runtime.
 */
package com.raltevo.android.vhbuildertools.productlist

import com.raltevo.android.vhbuildertools.productlist2.PlpAdapter
import uk.co.ralvavio.nbrownapp.utils.Sku5

class PlaceholderHandler(val variant:Int):(String,String, Any?, Int)->Unit {

    override fun invoke(str1: String, str2: String, anyNullable:Any?, int: Int) {

        when(variant){
            0 -> {
                val actionUrl=anyNullable as String
                BrandNameStyle.ATTRIBUTE_NAME
            }

            1 -> {
                val imageUrlCollection=anyNullable as String
                PlpAdapter.LOADING_ITEM
            }
            2 -> {
                val sku=anyNullable as Sku5
            }
            else -> {
                val ean=anyNullable as String
            }
        }
    }

}
