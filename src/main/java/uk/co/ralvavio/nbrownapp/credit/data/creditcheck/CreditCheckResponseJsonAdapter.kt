/*
 * Maps a CreditCheckResponse to and from its seven-key JSON object with Moshi, using one String
 * adapter for six values and an enum adapter for "creditCheckStatus". fromJson walks the object,
 * puts each known key's value into a nullable local, skips unknown keys and throws if any known
 * value is JSON null. It checks that all seven keys were seen only after endObject, so a missing
 * key and a null value raise different errors. Each error names both the property and the JSON
 * key. toJson writes the keys in the same order as the options list and refuses a null response.
 */
package uk.co.ralvavio.nbrownapp.credit.data.creditcheck

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse.CreditCheckStatus

class CreditCheckResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<CreditCheckResponse>() {
  /**
   * Position here drives the when branches: customerAccountId is 0 and variableApr is 6, so
   * inserting a key in the middle means renumbering every branch after it.
   */
  val options: JsonReader.Options = JsonReader.Options.of("customerAccountId",
      "creditLimit", "creditCheckStatus", "costOfCredit", "periodInterestRate",
      "annualInterestRate", "variableApr")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accountRef")

  /**
   * Resolved from Moshi by the enum type; a "creditCheckStatus" string other than PASS,
   * ASSUMED_PASS or FAIL makes its fromJson throw.
   */
  val statusAdapter: JsonAdapter<CreditCheckStatus> = moshi.adapter(CreditCheckStatus::class.java, emptySet(), "status")

  public override fun fromJson(reader: JsonReader): CreditCheckResponse {
    reader.beginObject()
    var accountRef: String? = null
    var creditLimit: String? = null
    var status: CreditCheckStatus? = null
    var costOfCredit: String? = null
    var periodInterestRate: String? = null
    var annualInterestRate: String? = null
    var variableApr: String? = null
    while (reader.hasNext()) {
      // -1 means the key is not in options, so the name and its whole value, even a nested object
      // or array, are skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val _fromJson = stringAdapter.fromJson(reader) as String?
          if (_fromJson == null) {
            // The first argument is the Kotlin property and the second the JSON key, so the error
            // for {"customerAccountId": null} mentions both accountRef and customerAccountId.
            throw Util.unexpectedNull("accountRef",
                "customerAccountId", reader)
          }
          accountRef = _fromJson
        }
        1 -> {
          val _fromJson_ = stringAdapter.fromJson(reader) as String?
          if (_fromJson_ == null) {
            throw Util.unexpectedNull("creditLimit",
                "creditLimit", reader)
          }
          creditLimit = _fromJson_
        }
        2 -> {
          val _fromJson__ = statusAdapter.fromJson(reader) as CreditCheckStatus?
          if (_fromJson__ == null) {
            throw Util.unexpectedNull("status", "creditCheckStatus", reader)
          }
          status = _fromJson__
        }
        3 -> {
          val _fromJson___ = stringAdapter.fromJson(reader) as String?
          if (_fromJson___ == null) {
            throw Util.unexpectedNull("costOfCredit",
                "costOfCredit", reader)
          }
          costOfCredit = _fromJson___
        }
        4 -> {
          val _fromJson____ = stringAdapter.fromJson(reader) as String?
          if (_fromJson____ == null) {
            throw Util.unexpectedNull("periodInterestRate",
                "periodInterestRate", reader)
          }
          periodInterestRate = _fromJson____
        }
        5 -> {
          val _fromJson_____ = stringAdapter.fromJson(reader) as String?
          if (_fromJson_____ == null) {
            throw Util.unexpectedNull("annualInterestRate",
                "annualInterestRate", reader)
          }
          annualInterestRate = _fromJson_____
        }
        6 -> {
          val _fromJson______ = stringAdapter.fromJson(reader) as String?
          if (_fromJson______ == null) {
            throw Util.unexpectedNull("variableApr",
                "variableApr", reader)
          }
          variableApr = _fromJson______
        }
      }
    }
    reader.endObject()
    // A repeated key just overwrites its local, so only keys never seen reach these checks; a body
    // that lacks only "variableApr" passes the first six and fails at the last.
    if (accountRef == null) {
      throw Util.missingProperty("accountRef",
          "customerAccountId", reader)
    }
    if (creditLimit == null) {
      throw Util.missingProperty("creditLimit",
          "creditLimit", reader)
    }
    if (status == null) {
      throw Util.missingProperty("status", "creditCheckStatus", reader)
    }
    if (costOfCredit == null) {
      throw Util.missingProperty("costOfCredit",
          "costOfCredit", reader)
    }
    if (periodInterestRate == null) {
      throw Util.missingProperty("periodInterestRate",
          "periodInterestRate", reader)
    }
    if (annualInterestRate == null) {
      throw Util.missingProperty("annualInterestRate",
          "annualInterestRate", reader)
    }
    if (variableApr == null) {
      throw Util.missingProperty("variableApr",
          "variableApr", reader)
    }
    return CreditCheckResponse(
        accountRef, creditLimit, status, costOfCredit,
        periodInterestRate, annualInterestRate, variableApr
    )
  }

  public override fun toJson(writer: JsonWriter, value: CreditCheckResponse?) {
    // Throws instead of writing null; a caller that may hold null has to use nullSafe() on this
    // adapter.
    val response = value as CreditCheckResponse?
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customerAccountId")
    stringAdapter.toJson(writer, response.accountRef)
    writer.name("creditLimit")
    stringAdapter.toJson(writer, response.creditLimit)
    writer.name("creditCheckStatus")
    statusAdapter.toJson(writer, response.status)
    writer.name("costOfCredit")
    stringAdapter.toJson(writer, response.costOfCredit)
    writer.name("periodInterestRate")
    stringAdapter.toJson(writer, response.periodInterestRate)
    writer.name("annualInterestRate")
    stringAdapter.toJson(writer, response.annualInterestRate)
    writer.name("variableApr")
    stringAdapter.toJson(writer, response.variableApr)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"CreditCheckResponse"})"
}
