/*
 * Gson reads an error body into this list of LoqateError entries, matching JSON keys by their
 * @SerializedName strings.
 */
package com.raltevo.android.vhbuildertools.loqate

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Loqate error response model, containing a list of [LoqateError].
 */
data class LoqateErrorResponse(
    @SerializedName("Items")
    val items: List<LoqateError>
): Serializable {
    /**
     * Serializable too, since Java-serializing the response also writes every entry in items.
     */
    data class LoqateError(
        @SerializedName("Error")
        val error: String,
        @SerializedName("Description")
        val description: String,
        @SerializedName("Cause")
        val cause: String,
        @SerializedName("Resolution")
        val resolution: String
    ) : Serializable
}
