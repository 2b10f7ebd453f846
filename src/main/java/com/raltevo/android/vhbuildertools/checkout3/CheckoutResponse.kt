/*
 * Carries an optional code and message mapped by Gson from matching JSON keys; isEmpty means both
 * are null.
 */
package com.raltevo.android.vhbuildertools.checkout3

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckoutResponse(@field:SerializedName("code") val code: String?,
                       @field:SerializedName("message") val message: String?) : Serializable {
    fun isEmpty():Boolean {
        return code == null && message == null
    }
}
