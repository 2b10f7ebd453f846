/*
 * Gson fills this error body from the error and error_description keys; both fields are private
 * and nullable.
 */
package com.raltevo.android.vhbuildertools.anonymoususer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AnonymousUserErrorResponse(
    @SerializedName("error")
    private val error: String?,
    @SerializedName("error_description")
    private val description: String?
) : Serializable
