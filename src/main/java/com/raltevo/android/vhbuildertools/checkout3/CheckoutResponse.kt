package com.raltevo.android.vhbuildertools.checkout3

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

data class CheckoutResponse(@field:JsonName("code") val code: String?,
                       @field:JsonName("message") val message: String?) : Serializable {
    /**
     * True only when both fields are null; empty strings still count as content.
     */
    fun isEmpty():Boolean {
        return code == null && message == null
    }
}
