package uk.co.ralvavio.nbrownapp.credit.data.documents

import com.raltevo.android.vhbuildertools.bv.e0
import com.raltevo.android.vhbuildertools.bv.j0
import com.raltevo.android.vhbuildertools.bv.w
import com.raltevo.android.vhbuildertools.bv.z
import com.raltevo.android.vhbuildertools.cv.b
import com.raltevo.android.vhbuildertools.r1.o

/**
 * Reads and writes CreditDetails as a JSON object. The three string fields are required, and a
 * JSON null for any of them is rejected.
 */
class CreditDetailsJsonAdapter(moshi: j0) : w() {
  val options: z.a = z.a.a("creditLimit",
      "annualInterestRate", "variableApr")

  val stringAdapter: w = o.d(moshi,
      String::class.java, "creditLimit", "adapter(...)")

  public override fun a(reader: z): CreditDetails {
    reader.b()
    var creditLimit: String? = null
    var annualInterestRate: String? = null
    var variableApr: String? = null
    while (reader.hasNext()) {
      // The case numbers match the order of names in options: creditLimit, annualInterestRate,
      // variableApr.
      when (reader.N(options)) {
        -1 -> {
          // Keys that are not in options are skipped together with their values.
          reader.W()
          reader.G()
        }
        0 -> {
          val _fromJson = stringAdapter.a(reader) as String?
          if (_fromJson == null) {
            throw b.l("creditLimit",
                "creditLimit", reader)
          }
          creditLimit = _fromJson
        }
        1 -> {
          val _fromJson_ = stringAdapter.a(reader) as String?
          if (_fromJson_ == null) {
            throw b.l("annualInterestRate",
                "annualInterestRate", reader)
          }
          annualInterestRate = _fromJson_
        }
        2 -> {
          val _fromJson__ = stringAdapter.a(reader) as String?
          if (_fromJson__ == null) {
            throw b.l("variableApr",
                "variableApr", reader)
          }
          variableApr = _fromJson__
        }
      }
    }
    // Missing fields are only known after the object closes, so the null checks come after this
    // step.
    reader.f()
    if (creditLimit == null) {
      throw b.f("creditLimit",
          "creditLimit", reader)
    }
    if (annualInterestRate == null) {
      throw b.f("annualInterestRate",
          "annualInterestRate", reader)
    }
    if (variableApr == null) {
      throw b.f("variableApr",
          "variableApr", reader)
    }
    return CreditDetails(
        creditLimit, annualInterestRate, variableApr
    )
  }

  public override fun f(writer: e0, value: Any?) {
    val details = value as CreditDetails?
    if (details == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output object always contains all three keys, in the same order as options.
    writer.b()
    writer.h("creditLimit")
    stringAdapter.f(writer, details.creditLimit)
    writer.h("annualInterestRate")
    stringAdapter.f(writer, details.annualInterestRate)
    writer.h("variableApr")
    stringAdapter.f(writer, details.variableApr)
    writer.g()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"CreditDetails"})"
}
