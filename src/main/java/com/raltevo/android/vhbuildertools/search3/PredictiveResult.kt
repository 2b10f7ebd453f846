package com.raltevo.android.vhbuildertools.search3

import com.raltevo.android.vhbuildertools.hp.c

/**
 * Fields are serialized under the names given in the c annotations, and category may be absent.
 */
internal class PredictiveResult(
    @field:c("name")
    val name: String,
    @field:c("category")
    var category: String? = null,
) {
    fun clearCategory() {
        category = null
    }
}
