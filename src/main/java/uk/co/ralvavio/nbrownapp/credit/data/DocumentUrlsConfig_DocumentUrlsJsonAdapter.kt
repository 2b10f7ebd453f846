/*
 * Parses and writes a DocumentUrls object with keys "snippet" and "html". While reading, a bit
 * mask records whether "html" was seen. If it was, the normal constructor is called. Otherwise a
 * synthetic constructor that takes the mask is found by reflection, cached, and used so that
 * Kotlin applies the declared default for html.
 */
package uk.co.ralvavio.nbrownapp.credit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DocumentUrlsConfig_DocumentUrlsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DocumentUrlsConfig.DocumentUrls>() {

  private val options: JsonReader.Options = JsonReader.Options.of("snippet", "html")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "snippet")

  @Volatile
  private var constructorCache: Constructor<DocumentUrlsConfig.DocumentUrls>? = null

  override fun fromJson(reader: JsonReader): DocumentUrlsConfig.DocumentUrls {
    reader.beginObject()

    var snippet: String? = null
    var html: String? = null
    // All bits start set; a set bit means that parameter takes its default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> snippet = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("snippet", "snippet", reader)
        1 -> {
          html = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("html", "html", reader)
          // Clearing bit 1 marks html as given. For example, -1 becomes 0xfffffffd.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Equal only when html was read, so every argument is known and html is non-null here.
    if (mask0 == 0xfffffffd.toInt()) {
      return DocumentUrlsConfig.DocumentUrls(
        snippet = snippet ?: throw Util.missingProperty("snippet", "snippet", reader),
        html = html as String
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorCache
      if (localConstructor == null) {
        localConstructor =
            DocumentUrlsConfig.DocumentUrls::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorCache = localConstructor
      }
      // The null html is ignored because mask bit 1 is still set. For example, {"snippet":"a"}
      // keeps mask -1 and takes this path.
      return localConstructor.newInstance(
          snippet ?: throw Util.missingProperty("snippet", "snippet", reader),
          html,
          mask0,
          null
      )
    }
  }

  /**
   * Both fields are always written, including html when it holds its default.
   */
  override fun toJson(writer: JsonWriter, value: DocumentUrlsConfig.DocumentUrls?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("snippet")
    stringAdapter.toJson(writer, value.snippet)
    writer.name("html")
    stringAdapter.toJson(writer, value.html)
    writer.endObject()
  }

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(DocumentUrlsConfig.DocumentUrls)") }
}
