/*
 * Parcelable navigation arguments for the product list screen; every field except pageTitle has a
 * default, so callers must always pass pageTitle, possibly as null.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import android.os.Parcelable
import androidx.annotation.Keep
import com.raltevo.android.vhbuildertools.productlist.ProductItem
import kotlinx.parcelize.Parcelize
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery

@Keep
@Parcelize
data class PlpNavArgs(
    var searchQuery: CatalogueSearchQuery? = null,
    var pageTitle: String?,
    var initFromSearchScreen: Boolean = false,
    var searchTextEntered: String? = null,
    var productsList: List<ProductItem> = listOf()
) : Parcelable
