/*
 * Reads and writes OnboardingPageObject as a flat JSON object with Moshi, using the same four
 * string keys in the same order. Parsing fills four nullable locals while it walks the object. Any
 * key not in options is dropped along with its value. Each local is checked only after the object
 * is closed, so a missing key and a null value raise different errors. Serialising rejects a null
 * page and writes every field, with no optional keys. A list adapter built for this class, such as
 * the one in OnboardingActivity, applies this logic to each array element.
 */
package uk.co.ralvavio.nbrownapp.screens.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnboardingPageObjectJsonAdapter(moshi: Moshi) : JsonAdapter<OnboardingPageObject>() {

  /**
   * The position of each name here is the index handled in the when below. The two must stay in
   * step.
   */
  val options: JsonReader.Options = JsonReader.Options.of("title", "text", "imagePath", "pageType")

  /**
   * All four fields share this single String adapter.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  override fun toString(): String = "GeneratedJsonAdapter(OnboardingPageObject)"

  override fun fromJson(reader: JsonReader): uk.co.ralvavio.nbrownapp.screens.onboarding.OnboardingPageObject {
    var title: String? = null
    var text: String? = null
    var imagePath: String? = null
    var pageType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for any key outside options. Duplicate known keys overwrite earlier
      // values, so the last one wins.
      when (reader.selectName(options)) {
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
          // Both the name and its value are consumed so that the reader stays aligned on the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With {"title":"a","text":"b","imagePath":"c","pageType":"d","extra":1}, "extra" is skipped
    // and the object is built. If pageType is dropped, this throws instead.
    return uk.co.ralvavio.nbrownapp.screens.onboarding.OnboardingPageObject(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        imagePath = imagePath ?: throw Util.missingProperty("imagePath", "imagePath", reader),
        pageType = pageType ?: throw Util.missingProperty("pageType", "pageType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: uk.co.ralvavio.nbrownapp.screens.onboarding.OnboardingPageObject?) {
    // A null value cannot be written as an object. Nullable values have to be wrapped with
    // nullSafe.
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
