/*
 * Top-level recommendations reply that holds the product list and its metadata, each optional and
 * null when absent.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.recommendations

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetRecommendationsResponse(
    @Json(name = "response")
    val response: Recommendations?,
    @Json(name = "metadata")
    val metadata: RecommendationsMetadata?
) {
    companion object
}
