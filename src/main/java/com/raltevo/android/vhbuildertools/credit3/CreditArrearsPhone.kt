/*
 * Carries one string that Gson reads from the JSON key account_recovery.
 */
package com.raltevo.android.vhbuildertools.credit3

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CreditArrearsPhone(
    @SerializedName("account_recovery") val account_recovery: String,
) : Serializable
