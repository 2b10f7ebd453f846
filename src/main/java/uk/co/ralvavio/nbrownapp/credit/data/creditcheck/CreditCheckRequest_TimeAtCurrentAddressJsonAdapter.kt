package uk.co.ralvavio.nbrownapp.credit.data.creditcheck

import com.raltevo.android.vhbuildertools.bv.e0
import com.raltevo.android.vhbuildertools.bv.j0
import com.raltevo.android.vhbuildertools.bv.w
import com.raltevo.android.vhbuildertools.bv.z
import com.raltevo.android.vhbuildertools.cv.b
import com.raltevo.android.vhbuildertools.r1.o
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckRequest.TimeAtCurrentAddress

/**
 * Reads and writes TimeAtCurrentAddress as a JSON object with two integer fields, "years" and
 * "months", both required and non-null.
 */
class CreditCheckRequest_TimeAtCurrentAddressJsonAdapter(moshi: j0) :
  w() {
  val options: z.a = z.a.a("years", "months")

  val intAdapter: w = o.d(moshi,
      Int::class.java, "years", "adapter(...)")

  public override fun a(reader: z): TimeAtCurrentAddress {
    reader.b()
    var years: Int? = null
    var months: Int? = null
    while (reader.hasNext()) {
      // The index follows the order of names in options: 0 is "years", 1 is "months", and -1 is
      // any other name.
      when (reader.N(options)) {
        -1 -> {
          // An unknown name is skipped together with its value, so extra server fields do not stop
          // parsing.
          reader.W()
          reader.G()
        }
        0 -> {
          val _fromJson = intAdapter.a(reader) as Int?
          if (_fromJson == null) {
            throw b.l("years", "years", reader)
          }
          years = _fromJson
        }
        1 -> {
          val _fromJson_ = intAdapter.a(reader) as Int?
          if (_fromJson_ == null) {
            throw b.l("months", "months", reader)
          }
          months = _fromJson_
        }
      }
    }
    reader.f()
    // A field that never appeared stays null, so each one is checked after the closing brace.
    if (years == null) {
      throw b.f("years", "years", reader)
    }
    if (months == null) {
      throw b.f("months", "months", reader)
    }
    return TimeAtCurrentAddress(years, months
    )
  }

  public override fun f(writer: e0, value: Any?) {
    val address = value as TimeAtCurrentAddress?
    if (address == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.h("years")
    intAdapter.f(writer, address.years)
    writer.h("months")
    intAdapter.f(writer, address.months)
    writer.g()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"CreditCheckRequest.TimeAtCurrentAddress"})"
}
