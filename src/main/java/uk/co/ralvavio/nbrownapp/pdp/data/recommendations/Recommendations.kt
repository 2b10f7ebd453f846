/*
 * Wraps the recommended products found under the JSON key docs.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.recommendations

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Recommendations(
    @Json(name = "docs")
    val products: List<RecommendationProduct>
)
