/*
 * Describes the body for requesting an agreement document: the trading title, the customer name, a
 * nested address and the credit figures under the JSON key "credit". In Address, addressLine1,
 * town and postcode are non-null, while the other seven fields are nullable.
 */
package uk.co.ralvavio.nbrownapp.credit.data.documents

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetAgreementDocumentRequest (
  @Json(name="tradingTitle")val tradingTitle: String,
  @Json(name="customerName")val customerName: String,
  @Json(name="customerAddress")val customerAddress: Address,
  @Json(name = "credit")val creditDetails: CreditDetails
) {
  @JsonClass(generateAdapter = true)
  class Address(
    @Json(name="flatId")val flatId: String?,
    @Json(name="houseNo")val houseNo: String?,
    @Json(name="houseName")val houseName: String?,
    @Json(name="addressLine1")val addressLine1: String,
    @Json(name="addressLine2")val addressLine2: String?,
    @Json(name="addressLine3")val addressLine3: String?,
    @Json(name="town")val town: String,
    @Json(name="county")val county: String?,
    @Json(name="postcode")val postcode: String,
    @Json(name="country")val country: String?,
  ) {
    companion object
  }
}
