/*
 * Reads and writes the three string fields of the metadata "response" object, all of them
 * optional. fromJson leaves any absent key null and skips unknown keys. toJson writes the three
 * keys in the same order as options.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.recommendations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecommendationsMetaDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendationsMetaDataResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("personalized_results", "fallback", "recall")

    /**
     * One String adapter is shared by all three fields because they have the same type; the name
     * passed is that of the first property, though the adapter serves fallback and recall too.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "personalizedResults")

    override fun fromJson(reader: JsonReader): RecommendationsMetaDataResponse {
        var personalizedResults: String? = null
        var fallback: String? = null
        var recall: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 to 2 follow options, so personalized_results, fallback and recall must
            // keep that order in both places.
            when (reader.selectName(options)) {
                0 -> personalizedResults = stringAdapter.fromJson(reader)
                1 -> fallback = stringAdapter.fromJson(reader)
                2 -> recall = stringAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RecommendationsMetaDataResponse(personalizedResults, fallback, recall)
    }

    override fun toJson(writer: JsonWriter, value_: RecommendationsMetaDataResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("personalized_results")
        stringAdapter.toJson(writer, value_.personalizedResults)
        writer.name("fallback")
        stringAdapter.toJson(writer, value_.fallback)
        writer.name("recall")
        stringAdapter.toJson(writer, value_.recall)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(RecommendationsMetaDataResponse)"
}
