/*
 * Holds five private String fields for a token request. None of them has a public getter, so they
 * are read only through Gson's reflection and the equals, hashCode and toString methods here. Two
 * requests are equal only when every field is equal.
 */
package com.raltevo.android.vhbuildertools.search

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Request body whose fields map to JSON keys by SerializedName; grant_type defaults to "password" and
 * every field is a non-null String.
 */
class TokenRequest(
    @SerializedName("client_id") private val client_id: String,
    @SerializedName("client_secret") private val client_secret: String,
    @SerializedName("provision_key") private val provision_key: String,
    @SerializedName("authenticated_userid") private val authenticated_userid: String,
    @SerializedName("grant_type") private val grant_type: String = "password"
) : Serializable {
    /**
     * Two requests that rely on the default grant_type and share the other four values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenRequest) return false

        if (client_id != other.client_id) return false
        if (client_secret != other.client_secret) return false
        if (provision_key != other.provision_key) return false
        if (authenticated_userid != other.authenticated_userid) return false
        if (grant_type != other.grant_type) return false

        return true
    }

    /**
     * No null checks are needed because every field is non-null. Fields are folded in declaration
     * order with multiplier 31, so the same values placed in different fields usually hash
     * differently.
     */
    override fun hashCode(): Int {
        var result = client_id.hashCode()
        result = 31 * result + client_secret.hashCode()
        result = 31 * result + provision_key.hashCode()
        result = 31 * result + authenticated_userid.hashCode()
        result = 31 * result + grant_type.hashCode()
        return result
    }

    /**
     * Prints every field, client_secret included, under the label SearchServiceAuthRequest instead
     * of the class name.
     */
    override fun toString(): String {
        return "SearchServiceAuthRequest(" +
            "client_id=$client_id, " +
            "client_secret=$client_secret, " +
            "provision_key=$provision_key, " +
            "authenticated_userid=$authenticated_userid, " +
            "grant_type=$grant_type)"
    }
}
