package com.raltevo.android.vhbuildertools.loqate

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Loqate error response model, containing a list of [LoqateError].
 */
data class LoqateErrorResponse(
    @JsonName("Items")
    val items: List<LoqateError>
): Serializable {
    data class LoqateError(
        @JsonName("Error")
        val error: String,
        @JsonName("Description")
        val description: String,
        @JsonName("Cause")
        val cause: String,
        @JsonName("Resolution")
        val resolution: String
    ) : Serializable
}
