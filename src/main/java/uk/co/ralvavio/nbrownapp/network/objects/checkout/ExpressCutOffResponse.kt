package uk.co.ralvavio.nbrownapp.network.objects.checkout

import com.raltevo.android.vhbuildertools.moshi.Json
import com.raltevo.android.vhbuildertools.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ExpressCutOffResponse(
    @Json(name = "expressDeliveryText") val expressDeliveryText: String?
)
