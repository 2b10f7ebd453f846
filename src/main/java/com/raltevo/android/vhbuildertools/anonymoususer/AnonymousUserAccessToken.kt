/*
 * Gson fills this token record from snake_case JSON keys; outside code can read only the access
 * token and expiry, plus the mutable created value.
 */
package com.raltevo.android.vhbuildertools.anonymoususer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AnonymousUserAccessToken(
    @SerializedName("refresh_token")
    private val refresh_token: String?,
    @SerializedName("token_type")
    private val token_type: String?,
    @SerializedName("access_token")
    private val access_token: String?,
    @SerializedName("expires_in")
    private val expires_in: Int?,
    @SerializedName("created")
    var created: Long = 0
) : Serializable {
    /**
     * Either getter returns null when the JSON lacked that key.
     */
    fun getAccessToken() = access_token
    fun getExpiresIn() = expires_in
}
