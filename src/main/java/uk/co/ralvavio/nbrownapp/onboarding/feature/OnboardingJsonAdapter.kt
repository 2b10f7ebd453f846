/*
 * Converts Onboarding to and from a JSON object with Moshi, using four string fields under the
 * keys title, text, imagePath and pageType. fromJson reads the object once. The options table
 * turns each key into an index from 0 to 3, and the shared string adapter reads each value. The
 * result is built only after endObject. toJson writes the same four keys in a fixed order.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnboardingJsonAdapter(moshi: Moshi) : JsonAdapter<Onboarding>() {

  /**
   * The order of these names sets the indices 0 to 3 that fromJson matches on. If one side is
   * reordered without the other, values land in the wrong field.
   */
  val options: JsonReader.Options = JsonReader.Options.of("title", "text", "imagePath", "pageType")

  /**
   * One String adapter serves all four fields because each field is a plain String with no
   * qualifier annotations.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  override fun toString(): String = "GeneratedJsonAdapter(Onboarding)"

  override fun fromJson(reader: JsonReader): uk.co.ralvavio.nbrownapp.onboarding.feature.Onboarding {
    var title: String? = null
    var text: String? = null
    var imagePath: String? = null
    var pageType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once. A key that is absent is caught later, by the
        // missing-property checks.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        2 -> imagePath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imagePath",
            "imagePath", reader)
        3 -> pageType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageType",
            "pageType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local at null, and that throws here. For example,
    // {"title":"a","text":"b","imagePath":"c"} fails on pageType.
    return uk.co.ralvavio.nbrownapp.onboarding.feature.Onboarding(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        imagePath = imagePath ?: throw Util.missingProperty("imagePath", "imagePath", reader),
        pageType = pageType ?: throw Util.missingProperty("pageType", "pageType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: uk.co.ralvavio.nbrownapp.onboarding.feature.Onboarding?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("imagePath")
    stringAdapter.toJson(writer, value_.imagePath)
    writer.name("pageType")
    stringAdapter.toJson(writer, value_.pageType)
    writer.endObject()
  }
}
