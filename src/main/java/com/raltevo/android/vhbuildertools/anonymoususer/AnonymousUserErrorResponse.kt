package com.raltevo.android.vhbuildertools.anonymoususer

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Error body from the token endpoint; both fields are nullable and private.
 */
data class AnonymousUserErrorResponse(
    @JsonName("error")
    private val error: String?,
    @JsonName("error_description")
    private val description: String?
) : Serializable
