/*
 * Reads and writes one entry of the Errors list, a JSON object with the required string keys
 * Message and Code. Unknown keys are skipped. A null value or a missing key throws, so Error is
 * only built when both strings are present.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.reviews

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiReviewResponse_ErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiReviewResponse.Error>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Message", "Code")
    /**
     * A single string adapter handles both keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")


    override fun fromJson(reader: JsonReader): ApiReviewResponse.Error {

        var message: String? = null
        var code: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    message = this.stringAdapter.fromJson(reader)
                    // A JSON null for Message throws right away rather than reaching the
                    // missing-property check after the loop.
                    message ?: throw Util.unexpectedNull(
                        "message",
                        "Message",
                        reader
                    )
                }

                1 -> {
                    code = this.stringAdapter.fromJson(reader)
                    code ?: throw Util.unexpectedNull("code", "Code", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run after endObject, so {"Message": "x"} throws here for Code. If both keys
        // are absent, Message is reported first.
        message ?: throw Util.missingProperty("message", "Message", reader)
        code ?: throw Util.missingProperty("code", "Code", reader)

        // The arguments are passed by position, so message must stay before code to match the
        // constructor.
        return ApiReviewResponse.Error(message, code)
    }

    override fun toJson(writer: JsonWriter, value: ApiReviewResponse.Error?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("Message")
        this.stringAdapter.toJson(writer, value.message)
        writer.name("Code")
        this.stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String {
        // 45 is the length of "GeneratedJsonAdapter(ApiReviewResponse.Error)": 20 + 1 + 23 + 1.
        return buildString(45) {
            append("GeneratedJsonAdapter")

            append('(')
            append("ApiReviewResponse.Error")
            append(')')
        }
    }
}
