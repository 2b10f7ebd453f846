/*
 * Parcelable navigation arguments for the product details page: a SKU, empty by default, plus a
 * list of other products.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import android.os.Parcelable
import androidx.annotation.Keep
import com.raltevo.android.vhbuildertools.productlist.ProductItem
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PdpNavArgs(
    val sku: String = "",
    val listOfOtherProducts: List<ProductItem> = listOf()
) : Parcelable
