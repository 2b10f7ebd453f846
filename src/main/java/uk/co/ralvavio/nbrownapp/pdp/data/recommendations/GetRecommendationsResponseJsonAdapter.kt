/*
 * Reads and writes the top-level recommendations reply. The "response" value goes to the
 * Recommendations adapter and the "metadata" value goes to the RecommendationsMetadata adapter.
 * Both properties are optional: a missing key leaves that property null, and unknown keys are
 * skipped rather than rejected.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.recommendations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetRecommendationsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetRecommendationsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("response", "metadata")

    private val responseAdapter = moshi.adapter<Recommendations>(Recommendations::class.java, emptySet(), "response")

    private val metadataAdapter = moshi.adapter<RecommendationsMetadata>(RecommendationsMetadata::class.java, emptySet(), "metadata")

    /**
     * Keys may come in any order; the loop fills whichever it finds, and the constructor runs only
     * after the closing brace has been consumed.
     */
    override fun fromJson(reader: JsonReader): GetRecommendationsResponse {
        var response: Recommendations? = null
        var metadata: RecommendationsMetadata? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> response = responseAdapter.fromJson(reader)
                1 -> metadata = metadataAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetRecommendationsResponse(response, metadata)
    }

    override fun toJson(writer: JsonWriter, value_: GetRecommendationsResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Both keys are written every time, and null properties are passed to the child adapters
        // as they are.
        writer.beginObject()
        writer.name("response")
        responseAdapter.toJson(writer, value_.response)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(GetRecommendationsResponse)"
}
