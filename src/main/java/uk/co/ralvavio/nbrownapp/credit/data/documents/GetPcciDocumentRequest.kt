/*
 * Request body pairing a tradingTitle with credit details, whose JSON key is credit.
 */
package uk.co.ralvavio.nbrownapp.credit.data.documents

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetPcciDocumentRequest(
    @Json(name = "tradingTitle") val tradingTitle: String,
    @Json(name = "credit") val creditDetails: CreditDetails
)
