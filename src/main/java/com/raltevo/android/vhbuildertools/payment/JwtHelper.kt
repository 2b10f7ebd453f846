package com.raltevo.android.vhbuildertools.payment

import android.util.Base64
import org.json.JSONObject

/**
 * Reads claims of the JWTs exchanged with the 3-D Secure (Cardinal) flow.
 */
object JwtHelper {
    /**
     * The named claim of the token's payload (its Base64URL middle part) as text; null when the
     * token is malformed or has no such claim.
     */
    fun decryptJwtField(jwt: String, field: String): String? = try {
        val payload = jwt.split(".")[1]
        val json = String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING), Charsets.UTF_8)
        val claims = JSONObject(json)
        if (claims.has(field)) claims.get(field).toString() else null
    } catch (e: Exception) {
        null
    }
}
