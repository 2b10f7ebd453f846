/*
 * Reads and writes a DocumentUrlsConfig as a JSON object with six keys, each value parsed by one
 * shared DocumentUrls adapter. Reading walks the keys in any order, fills one nullable local per
 * key, and only builds the object after the closing brace, so all six must appear. Writing emits
 * the keys in a fixed order.
 */
package uk.co.ralvavio.nbrownapp.credit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DocumentUrlsConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DocumentUrlsConfig>() {

  /**
   * Key order here fixes the indices that selectName returns, so cases 0 to 5 below must follow
   * this order.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("explanation", "creditChecksAndYourInformation",
        "howWeMakeCreditDecisions", "paperless", "agreement", "pcci")

  /**
   * One adapter serves all six fields, since they share the DocumentUrls type; "explanation" only
   * names it in errors.
   */
  private val documentUrlsAdapter: JsonAdapter<DocumentUrlsConfig.DocumentUrls> =
      moshi.adapter(DocumentUrlsConfig.DocumentUrls::class.java, setOf(),
      "explanation")

  override fun fromJson(reader: JsonReader): DocumentUrlsConfig {
    reader.beginObject()

    var explanation: DocumentUrlsConfig.DocumentUrls? = null
    var creditChecksAndYourInformation: DocumentUrlsConfig.DocumentUrls? = null
    var howWeMakeCreditDecisions: DocumentUrlsConfig.DocumentUrls? = null
    var paperless: DocumentUrlsConfig.DocumentUrls? = null
    var agreement: DocumentUrlsConfig.DocumentUrls? = null
    var pcci: DocumentUrlsConfig.DocumentUrls? = null

    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options, and that key and its whole value are
      // skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for any of these keys throws straight away rather than leaving the field
        // unset. If a key repeats, the last value wins.
        0 -> explanation =
            documentUrlsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("explanation", "explanation", reader)
        1 -> creditChecksAndYourInformation =
            documentUrlsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creditChecksAndYourInformation", "creditChecksAndYourInformation", reader)
        2 -> howWeMakeCreditDecisions =
            documentUrlsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("howWeMakeCreditDecisions", "howWeMakeCreditDecisions", reader)
        3 -> paperless =
            documentUrlsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paperless", "paperless", reader)
        4 -> agreement =
            documentUrlsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreement", "agreement", reader)
        5 -> pcci =
            documentUrlsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pcci", "pcci", reader)
      }
    }
    reader.endObject()
    // Any key never seen throws a missing-property error here. For example, an object with only
    // five keys fails on the absent one.
    return DocumentUrlsConfig(
        explanation = explanation ?: throw Util.missingProperty("explanation",
            "explanation", reader),
        creditChecksAndYourInformation = creditChecksAndYourInformation ?: throw Util.missingProperty("creditChecksAndYourInformation", "creditChecksAndYourInformation", reader),
        howWeMakeCreditDecisions = howWeMakeCreditDecisions ?: throw Util.missingProperty("howWeMakeCreditDecisions", "howWeMakeCreditDecisions", reader),
        paperless = paperless ?: throw Util.missingProperty("paperless", "paperless",
            reader),
        agreement = agreement ?: throw Util.missingProperty("agreement", "agreement", reader),
        pcci = pcci ?: throw Util.missingProperty("pcci", "pcci", reader)
    )
  }

  /**
   * Nulls are refused rather than written; a nullSafe wrapper is needed to write a null value.
   */
  override fun toJson(writer: JsonWriter, value: DocumentUrlsConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("explanation")
    documentUrlsAdapter.toJson(writer, value.explanation)
    writer.name("creditChecksAndYourInformation")
    documentUrlsAdapter.toJson(writer, value.creditChecksAndYourInformation)
    writer.name("howWeMakeCreditDecisions")
    documentUrlsAdapter.toJson(writer, value.howWeMakeCreditDecisions)
    writer.name("paperless")
    documentUrlsAdapter.toJson(writer, value.paperless)
    writer.name("agreement")
    documentUrlsAdapter.toJson(writer, value.agreement)
    writer.name("pcci")
    documentUrlsAdapter.toJson(writer, value.pcci)
    writer.endObject()
  }

  /**
   * 40 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(DocumentUrlsConfig)") }
}
