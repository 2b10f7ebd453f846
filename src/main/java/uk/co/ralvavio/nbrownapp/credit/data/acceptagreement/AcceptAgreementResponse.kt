package uk.co.ralvavio.nbrownapp.credit.data.acceptagreement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class AcceptAgreementResponse(
        @param:r(name = "message")
        val message: String
)
