/*
 * Pairs the optional widget description with the optional metadata response object.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.recommendations

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RecommendationsMetadata(
    @Json(name = "widget")
    val widget: Widget?,
    @Json(name = "response")
    val response: RecommendationsMetaDataResponse?
)
