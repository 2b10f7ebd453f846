/*
 * Holds the attestation settings from one JSON object; all four fields are non-null, so each key
 * must be present for parsing to succeed.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BffAttestationConfig(
    @Json(name = "attestationKeepLimit") val attestationKeepLimit: Long,
    @Json(name = "attestationFailDelay") val attestationFailDelay: Long,
    @Json(name = "attestationMaxUsedCount") val attestationMaxUsedCount: Long,
    @Json(name = "skipSafetyNetApi") val skipSafetyNetApi: Boolean
)
