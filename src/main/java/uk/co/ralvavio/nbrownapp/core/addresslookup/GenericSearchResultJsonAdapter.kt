/*
 * Reads and writes GenericSearchResult as a JSON object with the four keys Id, Text, Description
 * and Type. It follows the Address adapter's pattern: nullable locals are filled by option index
 * and unknown keys are skipped. Missing or null values are rejected with a JsonDataException.
 */
package uk.co.ralvavio.nbrownapp.core.addresslookup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GenericSearchResultJsonAdapter (
  moshi: Moshi
) : JsonAdapter<GenericSearchResult>() {
  /**
   * Indices 0 to 3 here match the numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Text", "Description",
      "Type")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun fromJson(reader: JsonReader): GenericSearchResult {
    var id: String? = null
    var text: String? = null
    var description: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for Id fails at once; the other branches behave the same for their own keys.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "Text",
            reader)
        2 -> description = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("description", "Description", reader)
        3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "Type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the unknown value, even a nested one, so the loop stays aligned on the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object fails here, after endObject; a match without "Description" is
    // one such case.
    return GenericSearchResult(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        text = text ?: throw Util.missingProperty("text", "Text", reader),
        description = description ?: throw Util.missingProperty("description", "Description",
            reader),
        type = type ?: throw Util.missingProperty("type", "Type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GenericSearchResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("Text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("Description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("Type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * Capacity 41 is the exact length of "GeneratedJsonAdapter(GenericSearchResult)".
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GenericSearchResult").append(')') }
}
