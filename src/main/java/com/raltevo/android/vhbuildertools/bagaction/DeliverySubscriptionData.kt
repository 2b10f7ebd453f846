/*
 * Pairs a ProductDetailsObject with three optional freePandp strings that default to null, and is
 * Serializable so the whole object can be Java-serialized.
 */
package com.raltevo.android.vhbuildertools.bagaction

import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject
import java.io.Serializable

data class DeliverySubscriptionData(
    val productDetailsObject: ProductDetailsObject,
    val freePandp: String? = null,
    val freePandpEnd: String? = null,
    val freePandpDaysToExpiry: String? = null,
) : Serializable
