/*
 * Bundles a title, content text and nested button settings into one Serializable value.
 */
package com.raltevo.android.vhbuildertools.paymentcards

import java.io.Serializable

data class ServiceFailBsData(
    val title: String,
    val content: String,
    val btnData: BtnData
) : Serializable {
    /**
     * Both icon ids default to null, but cardBtnText and isGPayAvailable have no defaults.
     */
    data class BtnData(
        val cardBtnText: String,
        val cardBtnIconId: Int? = null,
        val isGPayAvailable: Boolean,
        val gpayBtnIconId: Int? = null,
    ) : Serializable
}
