/*
 * Error body of a parcel-shop response, decoded by ParcelShopErrorJsonAdapter, which requires all
 * four fields to be present and non-null.
 */
package uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ParcelShopError(
    @Json(name = "errorId")
    val errorId: String,
    @Json(name = "errorType")
    val errorType: String,
    @Json(name = "status")
    val status: Int,
    @Json(name = "errorDetail")
    val errorDetail: String
) {
    companion object
}
