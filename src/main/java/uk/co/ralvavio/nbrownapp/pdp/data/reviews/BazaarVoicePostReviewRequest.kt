/*
 * Request body for submitting a review to BazaarVoice, serialized by the generated Moshi adapter.
 * ApiVersion, Action and the verified-purchaser flag have defaults, while every other field,
 * including the rating as text, must be supplied.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.reviews

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BazaarVoicePostReviewRequest(
    @Json(name = "ApiVersion") val apiVersion: String = "5.4",
    @Json(name = "PassKey") val passKey: String,
    @Json(name = "ProductId") val productId: String,
    @Json(name = "Action") val action: String = "submit",
    @Json(name = "Rating") val rating: String,
    @Json(name = "ReviewText") val reviewText: String,
    @Json(name = "Title") val title: String,
    @Json(name = "UserNickname") val userNickname: String,
    @Json(name = "contextdatavalue_VerifiedPurchaser") val verifiedPurchaser: Boolean = true,
    @Json(name = "User") val user: String,
)
