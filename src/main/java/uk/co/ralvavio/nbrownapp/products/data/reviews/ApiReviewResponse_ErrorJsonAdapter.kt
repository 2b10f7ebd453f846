/*
 * Converts ApiReviewResponse.Error to and from a JSON object whose Message and Code keys are both
 * required strings. fromJson accepts both keys in any order and builds the Error only after the
 * object closes, while toJson writes Message and then Code.
 */
package uk.co.ralvavio.nbrownapp.products.data.reviews

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import uk.co.ralvavio.nbrownapp.products.data.reviews.ApiReviewResponse.Error

class ApiReviewResponse_ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Error>() {

    private val options: Options = Options.of(
        "Message",
        "Code"
    )
    /**
     * Declared nullable so that fromJson can see a JSON null and raise its own error. The same
     * adapter serves both keys.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ApiReviewResponse.Error)"

    override fun fromJson(reader: JsonReader): Error {
        var message: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key given as null fails here with unexpectedNull, and a later duplicate key
                // overwrites the earlier value.
                0 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "Message", reader)
                1 -> code = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "Code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is absent reaches this point still null and throws missingProperty. For
        // example, {"Message":"x"} fails on code.
        return Error(
            message = message ?: throw Util.missingProperty("message", "Message", reader),
            code = code ?: throw Util.missingProperty("code", "Code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Error?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("Message")
        stringAdapter.toJson(writer, value.message)
        writer.name("Code")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
