/*
 * Serializable product record with a price and an id, both zero unless set.
 */
package com.raltevo.android.vhbuildertools.datalayer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LegacyProductObject(
    @field:SerializedName("salesPrice")
    var salesPrice: Float = 0.0F,
    var id: Long = 0L
) : Serializable
