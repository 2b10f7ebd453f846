package uk.co.ralvavio.nbrownapp.credit.data.documents

import com.raltevo.android.vhbuildertools.moshi.Json
import com.raltevo.android.vhbuildertools.moshi.JsonClass

/**
 * The property creditDetails travels under the JSON key "credit", so its Kotlin name can change
 * without changing the payload.
 */
@JsonClass(generateAdapter = true)
class GetPcciDocumentRequest(
    @Json(name = "tradingTitle") val tradingTitle: String,
    @Json(name = "credit") val creditDetails: CreditDetails
)
