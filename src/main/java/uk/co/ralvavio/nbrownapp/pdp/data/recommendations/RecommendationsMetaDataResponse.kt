/*
 * Three optional strings read from the personalized_results, fallback and recall keys of the
 * metadata response.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.recommendations

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RecommendationsMetaDataResponse(
    @Json(name = "personalized_results")
    val personalizedResults: String?,
    @Json(name = "fallback")
    val fallback: String?,
    @Json(name = "recall")
    val recall: String?
)
