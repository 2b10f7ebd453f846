package uk.co.ralvavio.nbrownapp.credit.data.documents

import com.raltevo.android.vhbuildertools.bv.r
import com.raltevo.android.vhbuildertools.bv.x

/**
 * The JSON key "credit" maps to the property creditDetails. The address is sent as a nested object
 * with its own generated adapter.
 */
@x(generateAdapter = true)
class GetAgreementDocumentRequest (
  @r(name="tradingTitle")val tradingTitle: String,
  @r(name="customerName")val customerName: String,
  @r(name="customerAddress")val customerAddress: Address,
  @r(name = "credit")val creditDetails: CreditDetails
) {
  @x(generateAdapter = true)
  class Address(
    @r(name="flatId")val flatId: String?,
    @r(name="houseNo")val houseNo: String?,
    @r(name="houseName")val houseName: String?,
    @r(name="addressLine1")val addressLine1: String,
    @r(name="addressLine2")val addressLine2: String?,
    @r(name="addressLine3")val addressLine3: String?,
    @r(name="town")val town: String,
    @r(name="county")val county: String?,
    @r(name="postcode")val postcode: String,
    @r(name="country")val country: String?,
  ) {
    companion object
  }
}
