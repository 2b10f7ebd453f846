package com.raltevo.android.vhbuildertools.productlist2

import com.raltevo.android.vhbuildertools.appconfig.ContentDataModel.PromoBanner2
import com.raltevo.android.vhbuildertools.productlist.ProductItem
import java.io.Serializable

/**
 * ViewModel for PLP product items.
 *
 * Represents a single item in a PLP product list.
 * productTitleModel or promoBanner may be present depending on viewType.
 *
 * @param viewType view type of the item
 * @param productTitleModel for product items
 * @param promoBanner for promotional banner items
 *
 */
data class PlpProductViewModel (
    val viewType: Int,
    val productTitleModel: ProductItem? = null,
    val promoBanner: PromoBanner2? = null
) : Serializable {

    /**
     * Builds the string by hand with the label "PLPProductViewModel", which differs from the class
     * name.
     */
    override fun toString(): String {
        return "PLPProductViewModel(viewType=$viewType, productTitleModel=$productTitleModel, " +
                "promoBanner=$promoBanner)"
    }

}
