package uk.co.ralvavio.nbrownapp.screens.loginScreen

import com.raltevo.android.vhbuildertools.moshi.Json
import com.raltevo.android.vhbuildertools.moshi.JsonClass

/**
 * JSON key customerReferenceAccountId maps to customerAccountId and is required.
 */
@JsonClass(generateAdapter = true)
class RalvaVioClaim(
    @Json(name = "customerReferenceAccountId")
    val customerAccountId: String
)
