package uk.co.ralvavio.nbrownapp.credit.data.creditcheck

import com.raltevo.android.vhbuildertools.bv.e0
import com.raltevo.android.vhbuildertools.bv.j0
import com.raltevo.android.vhbuildertools.bv.w
import com.raltevo.android.vhbuildertools.bv.z
import com.raltevo.android.vhbuildertools.cv.b
import com.raltevo.android.vhbuildertools.r1.o
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse.CreditCheckStatus

/**
 * Every one of the seven fields is required, and a JSON null for any of them is an error that
 * reports both the property name and the JSON name.
 */
class CreditCheckResponseJsonAdapter(moshi: j0) :
  w() {
  /**
   * The position of each name here fixes the case index in the switch below. Reordering this list
   * without changing the cases would put values in the wrong fields.
   */
  val options: z.a = z.a.a("customerAccountId",
      "creditLimit", "creditCheckStatus", "costOfCredit", "periodInterestRate",
      "annualInterestRate", "variableApr")

  val stringAdapter: w = o.d(moshi,
      String::class.java, "accountRef", "adapter(...)")

  /**
   * Status values go through a separate enum adapter, so a value that matches no constant fails
   * there, not in this class.
   */
  val statusAdapter: w = o.d(moshi,
      CreditCheckStatus::class.java, "status", "adapter(...)")

  public override fun a(reader: z): CreditCheckResponse {
    reader.b()
    var accountRef: String? = null
    var creditLimit: String? = null
    var status: CreditCheckStatus? = null
    var costOfCredit: String? = null
    var periodInterestRate: String? = null
    var annualInterestRate: String? = null
    var variableApr: String? = null
    while (reader.hasNext()) {
      when (reader.N(options)) {
        -1 -> {
          // Unknown keys are skipped along with their values.
          reader.W()
          reader.G()
        }
        0 -> {
          val _fromJson = stringAdapter.a(reader) as String?
          if (_fromJson == null) {
            // The first argument is the Kotlin property name and the second is the JSON key, which
            // differ here: accountRef and "customerAccountId".
            throw b.l("accountRef",
                "customerAccountId", reader)
          }
          accountRef = _fromJson
        }
        1 -> {
          val _fromJson_ = stringAdapter.a(reader) as String?
          if (_fromJson_ == null) {
            throw b.l("creditLimit",
                "creditLimit", reader)
          }
          creditLimit = _fromJson_
        }
        2 -> {
          val _fromJson__ = statusAdapter.a(reader) as CreditCheckStatus?
          if (_fromJson__ == null) {
            throw b.l("status", "creditCheckStatus", reader)
          }
          status = _fromJson__
        }
        3 -> {
          val _fromJson___ = stringAdapter.a(reader) as String?
          if (_fromJson___ == null) {
            throw b.l("costOfCredit",
                "costOfCredit", reader)
          }
          costOfCredit = _fromJson___
        }
        4 -> {
          val _fromJson____ = stringAdapter.a(reader) as String?
          if (_fromJson____ == null) {
            throw b.l("periodInterestRate",
                "periodInterestRate", reader)
          }
          periodInterestRate = _fromJson____
        }
        5 -> {
          val _fromJson_____ = stringAdapter.a(reader) as String?
          if (_fromJson_____ == null) {
            throw b.l("annualInterestRate",
                "annualInterestRate", reader)
          }
          annualInterestRate = _fromJson_____
        }
        6 -> {
          val _fromJson______ = stringAdapter.a(reader) as String?
          if (_fromJson______ == null) {
            throw b.l("variableApr",
                "variableApr", reader)
          }
          variableApr = _fromJson______
        }
      }
    }
    // The closing brace must be consumed before the required-field checks, so that any error
    // reports a position after the whole object.
    reader.f()
    // The checks run in declaration order, so when several fields are missing only the first one,
    // accountRef, is reported.
    if (accountRef == null) {
      throw b.f("accountRef",
          "customerAccountId", reader)
    }
    if (creditLimit == null) {
      throw b.f("creditLimit",
          "creditLimit", reader)
    }
    if (status == null) {
      throw b.f("status", "creditCheckStatus", reader)
    }
    if (costOfCredit == null) {
      throw b.f("costOfCredit",
          "costOfCredit", reader)
    }
    if (periodInterestRate == null) {
      throw b.f("periodInterestRate",
          "periodInterestRate", reader)
    }
    if (annualInterestRate == null) {
      throw b.f("annualInterestRate",
          "annualInterestRate", reader)
    }
    if (variableApr == null) {
      throw b.f("variableApr",
          "variableApr", reader)
    }
    return CreditCheckResponse(
        accountRef, creditLimit, status, costOfCredit,
        periodInterestRate, annualInterestRate, variableApr
    )
  }

  public override fun f(writer: e0, value: Any?) {
    val response = value as CreditCheckResponse?
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output uses the JSON key names, not the property names, so the result reads back through
    // this adapter.
    writer.b()
    writer.h("customerAccountId")
    stringAdapter.f(writer, response.accountRef)
    writer.h("creditLimit")
    stringAdapter.f(writer, response.creditLimit)
    writer.h("creditCheckStatus")
    statusAdapter.f(writer, response.status)
    writer.h("costOfCredit")
    stringAdapter.f(writer, response.costOfCredit)
    writer.h("periodInterestRate")
    stringAdapter.f(writer, response.periodInterestRate)
    writer.h("annualInterestRate")
    stringAdapter.f(writer, response.annualInterestRate)
    writer.h("variableApr")
    stringAdapter.f(writer, response.variableApr)
    writer.g()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"CreditCheckResponse"})"
}
