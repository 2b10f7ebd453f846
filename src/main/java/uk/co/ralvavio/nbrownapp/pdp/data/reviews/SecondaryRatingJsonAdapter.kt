/*
 * Reads and writes SecondaryRating as a JSON object with capitalised keys. fromJson matches each
 * key against the options table and decodes it with one of three shared delegate adapters into a
 * nullable local. It then builds the object, throwing when a required field is null or absent.
 * toJson writes all eight keys in the same fixed order.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.reviews

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SecondaryRatingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SecondaryRating>() {
  /**
   * selectName returns a key's index in this list, so the order must match the when branches 0 to
   * 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ValueLabel", "MaxLabel",
      "MinLabel", "Label", "Id", "DisplayType", "Value", "ValueRange")

  /**
   * Shared by all four optional label fields.
   */
  private val valueLabelAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "valueLabel")	

  /**
   * Shared by id and displayType; non-null is enforced by the check at each call.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")	

  /**
   * Shared by value and valueRange.
   */
  private val valueAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "value")

  public override fun fromJson(reader: JsonReader): SecondaryRating? {
    reader.beginObject()
    var valueLabel: String? = null	
    var maxLabel: String? = null	
    var minLabel: String? = null	
    var label: String? = null	
    var id: String? = null	
    var displayType: String? = null	
    var value_: Int? = null
    var valueRange: Int? = null
    // If a key repeats, its last value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> valueLabel = valueLabelAdapter.fromJson(reader)	
        1 -> maxLabel = valueLabelAdapter.fromJson(reader)	
        2 -> minLabel = valueLabelAdapter.fromJson(reader)	
        3 -> label = valueLabelAdapter.fromJson(reader)	
        // An explicit JSON null for a required field fails here at once, whereas an absent key is
        // caught after the loop.
        4 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)	
        5 -> displayType = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayType",
            "DisplayType", reader)	
        6 -> value_ = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "Value",
            reader)	
        7 -> valueRange = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valueRange",
            "ValueRange", reader)	
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value too leaves the reader at the next name or at the object's end.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent labels stay null; an absent required field throws missingProperty.
    return SecondaryRating(
        valueLabel = valueLabel,	
        maxLabel = maxLabel,	
        minLabel = minLabel,	
        label = label,	
        id = id ?: throw Util.missingProperty("id", "Id", reader),	
        displayType = displayType ?: throw Util.missingProperty("displayType", "DisplayType",
            reader),	
        value = value_ ?: throw Util.missingProperty("value__", "Value", reader),	
        valueRange = valueRange ?: throw Util.missingProperty("valueRange", "ValueRange", reader)	
        )
  }

  /**
   * A null instance is rejected rather than written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: SecondaryRating?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")	
    }
    writer.beginObject()
    writer.name("ValueLabel")	
    valueLabelAdapter.toJson(writer, value_.valueLabel)
    writer.name("MaxLabel")	
    valueLabelAdapter.toJson(writer, value_.maxLabel)
    writer.name("MinLabel")	
    valueLabelAdapter.toJson(writer, value_.minLabel)
    writer.name("Label")	
    valueLabelAdapter.toJson(writer, value_.label)
    writer.name("Id")	
    idAdapter.toJson(writer, value_.id)
    writer.name("DisplayType")	
    idAdapter.toJson(writer, value_.displayType)
    writer.name("Value")	
    valueAdapter.toJson(writer, value_.value)
    writer.name("ValueRange")	
    valueAdapter.toJson(writer, value_.valueRange)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SecondaryRating").append(')')	
    }
}
