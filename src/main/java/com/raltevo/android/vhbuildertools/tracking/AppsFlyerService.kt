package com.raltevo.android.vhbuildertools.tracking

import android.content.Context
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject

/** AppsFlyer's add-to-cart events of the legacy product page. */
object AppsFlyerService {
    private var pending = false

    /** Marks that an item went into the bag; sendAddedToCart then reports it. */
    fun sendAddToCartEvent() {
        pending = true
    }

    fun sendAddedToCart(context: Context, variant: ProductDetailsObject.ProductVariant, product: ProductDetailsObject) {
        if (!pending || !FeatureFlags.isAppsFlyerEnabled()) return
        pending = false
        AppsFlyerLib.getInstance().logEvent(
            context,
            AFInAppEventType.ADD_TO_CART,
            mapOf(
                AFInAppEventParameterName.CONTENT_ID to product.productNumber,
                AFInAppEventParameterName.PRICE to variant.price,
                AFInAppEventParameterName.QUANTITY to 1
            )
        )
    }
}
