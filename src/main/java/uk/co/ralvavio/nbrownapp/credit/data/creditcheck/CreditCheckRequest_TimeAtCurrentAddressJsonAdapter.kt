/*
 * Turns the JSON object {"years": n, "months": n} into a TimeAtCurrentAddress and back, using one
 * Int adapter from the Moshi instance for both numbers. fromJson walks the object once and keeps
 * each recognised value in a nullable local. It builds the result only after the object is closed
 * and both values are known to be present. toJson writes the two keys in a fixed order and refuses
 * a null value instead of writing JSON null.
 */
package uk.co.ralvavio.nbrownapp.credit.data.creditcheck

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckRequest.TimeAtCurrentAddress

class CreditCheckRequest_TimeAtCurrentAddressJsonAdapter(moshi: Moshi) :
  JsonAdapter<TimeAtCurrentAddress>() {
  /**
   * selectName returns a key's position in this list, so "years" is 0 and "months" is 1; the when
   * branches in fromJson rely on that order.
   */
  val options: JsonReader.Options = JsonReader.Options.of("years", "months")

  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "years")

  public override fun fromJson(reader: JsonReader): TimeAtCurrentAddress {
    reader.beginObject()
    var years: Int? = null
    var months: Int? = null
    while (reader.hasNext()) {
      // For example, {"years": 3, "extra": "x", "months": 4} reads years, skips "extra" and its
      // value, reads months, and returns TimeAtCurrentAddress(3, 4); a repeated key keeps its last
      // value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val _fromJson = intAdapter.fromJson(reader) as Int?
          if (_fromJson == null) {
            throw Util.unexpectedNull("years", "years", reader)
          }
          years = _fromJson
        }
        1 -> {
          val _fromJson_ = intAdapter.fromJson(reader) as Int?
          if (_fromJson_ == null) {
            throw Util.unexpectedNull("months", "months", reader)
          }
          months = _fromJson_
        }
      }
    }
    reader.endObject()
    // These checks run only after endObject, so a key absent anywhere in the object is caught;
    // {"years": 3} gets this far and then fails on "months".
    if (years == null) {
      throw Util.missingProperty("years", "years", reader)
    }
    if (months == null) {
      throw Util.missingProperty("months", "months", reader)
    }
    return TimeAtCurrentAddress(years, months
    )
  }

  public override fun toJson(writer: JsonWriter, value: TimeAtCurrentAddress?) {
    val address = value as TimeAtCurrentAddress?
    if (address == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("years")
    intAdapter.toJson(writer, address.years)
    writer.name("months")
    intAdapter.toJson(writer, address.months)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"CreditCheckRequest.TimeAtCurrentAddress"})"
}
