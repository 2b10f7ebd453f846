/*
 * Reads and writes CreditDetails as a JSON object whose three keys, "creditLimit",
 * "annualInterestRate" and "variableApr", all hold strings and share one String adapter. fromJson
 * walks the object, ignores unknown keys and throws on an explicit null. After endObject it throws
 * for the first required key that never appeared, checking creditLimit, then annualInterestRate,
 * then variableApr. toJson writes the same keys in that order and refuses a null input.
 */
package uk.co.ralvavio.nbrownapp.credit.data.documents

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

class CreditDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<CreditDetails>() {
  /**
   * Positions 0 to 2 here match the when branches in fromJson, so the two must change together.
   */
  val options: JsonReader.Options = JsonReader.Options.of("creditLimit",
      "annualInterestRate", "variableApr")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "creditLimit")

  public override fun fromJson(reader: JsonReader): CreditDetails {
    reader.beginObject()
    var creditLimit: String? = null
    var annualInterestRate: String? = null
    var variableApr: String? = null
    while (reader.hasNext()) {
      // For {"creditLimit": "500", "apr": "1"}, the first key selects 0 and "apr" is -1 and
      // skipped; the later missing-property check then fails on annualInterestRate.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val _fromJson = stringAdapter.fromJson(reader) as String?
          if (_fromJson == null) {
            throw Util.unexpectedNull("creditLimit",
                "creditLimit", reader)
          }
          creditLimit = _fromJson
        }
        1 -> {
          val _fromJson_ = stringAdapter.fromJson(reader) as String?
          if (_fromJson_ == null) {
            throw Util.unexpectedNull("annualInterestRate",
                "annualInterestRate", reader)
          }
          annualInterestRate = _fromJson_
        }
        2 -> {
          val _fromJson__ = stringAdapter.fromJson(reader) as String?
          if (_fromJson__ == null) {
            throw Util.unexpectedNull("variableApr",
                "variableApr", reader)
          }
          variableApr = _fromJson__
        }
      }
    }
    reader.endObject()
    if (creditLimit == null) {
      throw Util.missingProperty("creditLimit",
          "creditLimit", reader)
    }
    if (annualInterestRate == null) {
      throw Util.missingProperty("annualInterestRate",
          "annualInterestRate", reader)
    }
    if (variableApr == null) {
      throw Util.missingProperty("variableApr",
          "variableApr", reader)
    }
    return CreditDetails(
        creditLimit, annualInterestRate, variableApr
    )
  }

  public override fun toJson(writer: JsonWriter, value: CreditDetails?) {
    // A null input throws NullPointerException here; wrapping the adapter with nullSafe() is the
    // way to emit JSON null.
    val details = value as CreditDetails?
    if (details == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("creditLimit")
    stringAdapter.toJson(writer, details.creditLimit)
    writer.name("annualInterestRate")
    stringAdapter.toJson(writer, details.annualInterestRate)
    writer.name("variableApr")
    stringAdapter.toJson(writer, details.variableApr)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"CreditDetails"})"
}
