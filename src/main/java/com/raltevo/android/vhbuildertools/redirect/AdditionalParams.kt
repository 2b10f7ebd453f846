package com.raltevo.android.vhbuildertools.redirect

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON keys differ from the field names (bauReg, not bau_reg), so each field is mapped with
 * SerializedName.
 */
internal data class AdditionalParams constructor(
    @SerializedName("trading_title")
    private val trading_title: String? = "",
    @SerializedName("trading_title_name")
    private val trading_title_name: String? = "",
    @SerializedName("bauReg")
    private val bau_reg: String = "",
    @SerializedName("sidedoor")
    private val sidedoor: String? = "",
) : Serializable {
    fun getTradingTitle(): String? {
        return trading_title
    }

    fun getTradingTitleName(): String? {
        return trading_title_name
    }

    /**
     * Unlike the other fields this one is non-nullable and defaults to an empty string.
     */
    fun getBauReg(): String {
        return bau_reg
    }

    fun getSidedoor(): String? {
        return sidedoor
    }
}
