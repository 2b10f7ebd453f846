package uk.co.ralvavio.nbrownapp.credit.data.documents

import com.raltevo.android.vhbuildertools.bv.e0
import com.raltevo.android.vhbuildertools.bv.j0
import com.raltevo.android.vhbuildertools.bv.w
import com.raltevo.android.vhbuildertools.bv.z
import com.raltevo.android.vhbuildertools.cv.b
import com.raltevo.android.vhbuildertools.r1.o

/**
 * Reads and writes GetAgreementDocumentRequest. All four top-level fields are required and must
 * not be null.
 */
class GetAgreementDocumentRequestJsonAdapter(moshi: j0) :
  w() {
  val options: z.a = z.a.a("tradingTitle",
      "customerName", "customerAddress", "credit")

  val stringAdapter: w = o.d(moshi,
      String::class.java, "tradingTitle", "adapter(...)")

  /**
   * The nested address and credit objects are handled by their own adapters, so their
   * required-field rules apply inside those objects.
   */
  val addressAdapter: w =
      o.d(moshi, GetAgreementDocumentRequest.Address::class.java,
      "customerAddress", "adapter(...)")

  val creditDetailsAdapter: w = o.d(moshi,
      CreditDetails::class.java, "creditDetails", "adapter(...)")

  public override fun a(reader: z): GetAgreementDocumentRequest {
    reader.b()
    var tradingTitle: String? = null
    var customerName: String? = null
    var customerAddress: GetAgreementDocumentRequest.Address? = null
    var creditDetails: CreditDetails? = null
    while (reader.hasNext()) {
      // Each case index follows the position of its name in options: 0 tradingTitle, 1
      // customerName, 2 customerAddress, 3 credit.
      when (reader.N(options)) {
        -1 -> {
          reader.W()
          reader.G()
        }
        0 -> {
          val _fromJson = stringAdapter.a(reader) as String?
          if (_fromJson == null) {
            throw b.l("tradingTitle",
                "tradingTitle", reader)
          }
          tradingTitle = _fromJson
        }
        1 -> {
          val _fromJson_ = stringAdapter.a(reader) as String?
          if (_fromJson_ == null) {
            throw b.l("customerName",
                "customerName", reader)
          }
          customerName = _fromJson_
        }
        2 -> {
          val _fromJson__ = addressAdapter.a(reader) as GetAgreementDocumentRequest.Address?
          if (_fromJson__ == null) {
            throw b.l("customerAddress",
                "customerAddress", reader)
          }
          customerAddress = _fromJson__
        }
        3 -> {
          val _fromJson___ = creditDetailsAdapter.a(reader) as CreditDetails?
          if (_fromJson___ == null) {
            // The error names both the property, creditDetails, and the JSON key, "credit",
            // because they differ.
            throw b.l("creditDetails",
                "credit", reader)
          }
          creditDetails = _fromJson___
        }
      }
    }
    // Required-field checks run only after the closing brace, since a key may appear anywhere in
    // the object.
    reader.f()
    if (tradingTitle == null) {
      throw b.f("tradingTitle",
          "tradingTitle", reader)
    }
    if (customerName == null) {
      throw b.f("customerName",
          "customerName", reader)
    }
    if (customerAddress == null) {
      throw b.f("customerAddress",
          "customerAddress", reader)
    }
    if (creditDetails == null) {
      throw b.f("creditDetails",
          "credit", reader)
    }
    return GetAgreementDocumentRequest(
        tradingTitle, customerName, customerAddress, creditDetails
    )
  }

  public override fun f(writer: e0,
      value: Any?) {
    val request = value as GetAgreementDocumentRequest?
    if (request == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.h("tradingTitle")
    stringAdapter.f(writer, request.tradingTitle)
    writer.h("customerName")
    stringAdapter.f(writer, request.customerName)
    writer.h("customerAddress")
    addressAdapter.f(writer,
        request.customerAddress)
    // The key written here must stay "credit" to match what reading expects.
    writer.h("credit")
    creditDetailsAdapter.f(writer,
        request.creditDetails)
    writer.g()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"GetAgreementDocumentRequest"})"
}
