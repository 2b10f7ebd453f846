/*
 * Request body holding one required tradingTitle, serialized by a generated Moshi adapter.
 */
package uk.co.ralvavio.nbrownapp.credit.data.documents

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetExplanationDocumentRequest(
    @Json(name = "tradingTitle") val tradingTitle: String
)
