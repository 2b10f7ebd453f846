package com.raltevo.android.vhbuildertools.model3

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonName

data class TaggstarTag2(
    @JsonName("category") val category: String,
    @JsonName("code") val code: String,
    @JsonName("data") val data: String,
    @JsonName("title") val title: String?,
    @JsonName("message") val message: String
) : Serializable {
    /**
     * Reports the name TaggstarTag instead of the class name; log readers may search for that
     * text.
     */
    override fun toString(): String =
        "TaggstarTag(category=$category, code=$code, data=$data, title=$title, message=$message)"
}
