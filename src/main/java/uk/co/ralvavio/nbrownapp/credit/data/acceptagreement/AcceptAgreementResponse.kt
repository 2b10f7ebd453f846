/*
 * Moshi-parsed body holding one required message string, read from the JSON key message.
 */
package uk.co.ralvavio.nbrownapp.credit.data.acceptagreement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AcceptAgreementResponse(
        @param:Json(name = "message")
        val message: String
)
