/*
 * Holds one tag record read from JSON: category, code, data, message and an optional title. It is
 * Serializable, and its toString prints the record under the label TaggstarTag.
 */
package com.raltevo.android.vhbuildertools.model3

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class TaggstarTag2(
    @SerializedName("category") val category: String,
    @SerializedName("code") val code: String,
    @SerializedName("data") val data: String,
    @SerializedName("title") val title: String?,
    @SerializedName("message") val message: String
) : Serializable {
    override fun toString(): String =
        "TaggstarTag(category=$category, code=$code, data=$data, title=$title, message=$message)"
}
