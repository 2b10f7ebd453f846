/*
 * Holds token fields read by Gson plus a created value. It keeps value equality over all five
 * fields, so two tokens match only when every field, created included, is equal. created is the
 * only mutable field, so setting it changes what equals and hashCode return.
 */
package com.raltevo.android.vhbuildertools.search

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fields map to JSON keys by SerializedName. created defaults to 0 when not supplied.
 */
class AccessToken(
    @SerializedName("refresh_token") private val refresh_token: String?,
    @SerializedName("token_type") private val token_type: String?,
    @SerializedName("access_token") val access_token: String?,
    @SerializedName("expires_in") val expires_in: Int?,
    @SerializedName("created") var created: Long = 0
) : Serializable {
    /**
     * The private refresh_token and token_type also take part in the comparison. Two null fields
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessToken) return false

        if (refresh_token != other.refresh_token) return false
        if (token_type != other.token_type) return false
        if (access_token != other.access_token) return false
        if (expires_in != other.expires_in) return false
        if (created != other.created) return false

        return true
    }

    /**
     * Combines the same five fields as equals with a multiplier of 31, counting null as 0. A token
     * with all fields null and created 0 gets a hash of 0.
     */
    override fun hashCode(): Int {
        var result = refresh_token?.hashCode() ?: 0
        result = 31 * result + (token_type?.hashCode() ?: 0)
        result = 31 * result + (access_token?.hashCode() ?: 0)
        result = 31 * result + (expires_in?.hashCode() ?: 0)
        result = 31 * result + created.hashCode()
        return result
    }

    /**
     * Prints every field, both tokens included, under the label NBServiceAuthToken instead of the
     * class name.
     */
    override fun toString(): String {
        return "NBServiceAuthToken(refresh_token=$refresh_token, " +
            "token_type=$token_type, " +
            "access_token=$access_token, " +
            "expires_in=$expires_in, " +
            "created=$created)"
    }
}
