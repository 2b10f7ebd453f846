/*
 * Holds the optional express delivery text from the checkout cut-off response.
 */
package uk.co.ralvavio.nbrownapp.network.objects.checkout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ExpressCutOffResponse(
    @Json(name = "expressDeliveryText") val expressDeliveryText: String?
)
