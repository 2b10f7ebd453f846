/*
 * Converts the recommendations metadata object, handing "widget" to the Widget adapter and
 * "response" to the RecommendationsMetaDataResponse adapter. Both are optional, so a reply that
 * lacks either key still decodes, and extra keys are skipped.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.recommendations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecommendationsMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendationsMetadata>() {

    private val options: JsonReader.Options = JsonReader.Options.of("widget", "response")

    private val widgetAdapter = moshi.adapter<Widget>(Widget::class.java, emptySet(), "widget")

    private val responseAdapter = moshi.adapter<RecommendationsMetaDataResponse>(RecommendationsMetaDataResponse::class.java, emptySet(), "response")

    override fun fromJson(reader: JsonReader): RecommendationsMetadata {
        var widget: Widget? = null
        var response: RecommendationsMetaDataResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers are positions in options, so adding a key means appending it there
            // and adding a matching branch.
            when (reader.selectName(options)) {
                0 -> widget = widgetAdapter.fromJson(reader)
                1 -> response = responseAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RecommendationsMetadata(widget, response)
    }

    override fun toJson(writer: JsonWriter, value_: RecommendationsMetadata?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // The output always carries both keys, widget then response, whatever order the input had.
        writer.beginObject()
        writer.name("widget")
        widgetAdapter.toJson(writer, value_.widget)
        writer.name("response")
        responseAdapter.toJson(writer, value_.response)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(RecommendationsMetadata)"
}
