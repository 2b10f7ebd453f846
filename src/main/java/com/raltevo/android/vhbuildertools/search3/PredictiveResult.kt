/*
 * A search suggestion read by Gson: a name plus an optional category, which clearCategory sets
 * back to null.
 */
package com.raltevo.android.vhbuildertools.search3

import com.google.gson.annotations.SerializedName

class PredictiveResult(
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("category")
    var category: String? = null,
) {
    fun clearCategory() {
        category = null
    }
}
