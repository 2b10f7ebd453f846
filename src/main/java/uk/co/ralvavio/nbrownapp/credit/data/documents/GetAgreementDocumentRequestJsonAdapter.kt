/*
 * Converts GetAgreementDocumentRequest to and from JSON with three adapters taken from the Moshi
 * instance. A String adapter handles the title and the name, the Address adapter handles
 * "customerAddress", and the CreditDetails adapter handles "credit". Each nested object goes to
 * its adapter while the reader is on that value, so that adapter's rules apply inside it. fromJson
 * requires all four keys with non-null values, and toJson writes them in the options order and
 * refuses a null request.
 */
package uk.co.ralvavio.nbrownapp.credit.data.documents

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

class GetAgreementDocumentRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<GetAgreementDocumentRequest>() {
  /**
   * Index 3 is "credit", the JSON key for the creditDetails property; the when branches in
   * fromJson depend on this order.
   */
  val options: JsonReader.Options = JsonReader.Options.of("tradingTitle",
      "customerName", "customerAddress", "credit")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tradingTitle")

  val addressAdapter: JsonAdapter<GetAgreementDocumentRequest.Address> =
      moshi.adapter(GetAgreementDocumentRequest.Address::class.java, emptySet(), "customerAddress")

  val creditDetailsAdapter: JsonAdapter<CreditDetails> = moshi.adapter(CreditDetails::class.java, emptySet(), "creditDetails")

  public override fun fromJson(reader: JsonReader): GetAgreementDocumentRequest {
    reader.beginObject()
    var tradingTitle: String? = null
    var customerName: String? = null
    var customerAddress: GetAgreementDocumentRequest.Address? = null
    var creditDetails: CreditDetails? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val _fromJson = stringAdapter.fromJson(reader) as String?
          if (_fromJson == null) {
            throw Util.unexpectedNull("tradingTitle",
                "tradingTitle", reader)
          }
          tradingTitle = _fromJson
        }
        1 -> {
          val _fromJson_ = stringAdapter.fromJson(reader) as String?
          if (_fromJson_ == null) {
            throw Util.unexpectedNull("customerName",
                "customerName", reader)
          }
          customerName = _fromJson_
        }
        2 -> {
          // addressAdapter reads the whole nested object, which leaves the reader ready for the
          // next key of this one.
          val _fromJson__ = addressAdapter.fromJson(reader) as GetAgreementDocumentRequest.Address?
          if (_fromJson__ == null) {
            throw Util.unexpectedNull("customerAddress",
                "customerAddress", reader)
          }
          customerAddress = _fromJson__
        }
        3 -> {
          val _fromJson___ = creditDetailsAdapter.fromJson(reader) as CreditDetails?
          if (_fromJson___ == null) {
            // Reports the property as creditDetails and the JSON key as credit, because the two
            // names differ; {"credit": null} ends here.
            throw Util.unexpectedNull("creditDetails",
                "credit", reader)
          }
          creditDetails = _fromJson___
        }
      }
    }
    reader.endObject()
    if (tradingTitle == null) {
      throw Util.missingProperty("tradingTitle",
          "tradingTitle", reader)
    }
    if (customerName == null) {
      throw Util.missingProperty("customerName",
          "customerName", reader)
    }
    if (customerAddress == null) {
      throw Util.missingProperty("customerAddress",
          "customerAddress", reader)
    }
    // Checked in declaration order, so a body holding only "tradingTitle" fails first on
    // customerName.
    if (creditDetails == null) {
      throw Util.missingProperty("creditDetails",
          "credit", reader)
    }
    return GetAgreementDocumentRequest(
        tradingTitle, customerName, customerAddress, creditDetails
    )
  }

  public override fun toJson(writer: JsonWriter,
      value: GetAgreementDocumentRequest?) {
    // Throws for a null request; wrapping the adapter with nullSafe() is needed to allow JSON
    // null.
    val request = value as GetAgreementDocumentRequest?
    if (request == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tradingTitle")
    stringAdapter.toJson(writer, request.tradingTitle)
    writer.name("customerName")
    stringAdapter.toJson(writer, request.customerName)
    writer.name("customerAddress")
    addressAdapter.toJson(writer,
        request.customerAddress)
    writer.name("credit")
    creditDetailsAdapter.toJson(writer,
        request.creditDetails)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"GetAgreementDocumentRequest"})"
}
