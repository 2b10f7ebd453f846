/*
 * Serializable response holding an optional list of possibly null title-and-description entries,
 * plus an optional error code and message.
 */
package com.raltevo.android.vhbuildertools.faq

import java.io.Serializable

data class FaqResponse(
    val  data : List<FaqObject?>? = null,
    val  errorCode : Int? = null,
    val  errorMsg : String? = null
) : Serializable
{
    data class FaqObject(
        val  title : String,
        val  description : String,
    ):Serializable
}
