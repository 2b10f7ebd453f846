/*
 * Gson fills this list of address suggestions from a find call, matching JSON keys by their
 * @SerializedName strings.
 */
package com.raltevo.android.vhbuildertools.loqate

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Loqate "find" response model: [LoqateFind] list.
 * @property items list of address suggestions
 */
data class LoqateFindResponse(
    @SerializedName("Items")
    val items: List<LoqateFind>,
) : Serializable {
    /**
     * Empty; it only gives a receiver on which companion extension functions can be declared.
     */
    companion object

    /**
     * Serializable like its parent, so a whole response, suggestions included, can be
     * Java-serialized.
     */
    data class LoqateFind(
        @SerializedName("Id")
        val id: String,
        @SerializedName("Type")
        val type: String,
        @SerializedName("Text")
        val text: String,
        @SerializedName("Highlight")
        val highlight: String,
        @SerializedName("Description")
        val description: String,
    ) : Serializable
}
