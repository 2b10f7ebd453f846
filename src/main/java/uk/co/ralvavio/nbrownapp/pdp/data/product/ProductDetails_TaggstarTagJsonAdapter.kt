/*
 * Converts one entry of the product's tags array into a TaggstarTag. category, code, data and
 * message are required non-null strings, and title alone may be null or absent. An absent required
 * key fails after the loop with missingProperty, while one given as JSON null fails at once with
 * unexpectedNull. No defaults are tracked, so the primary constructor is always used.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

public class ProductDetails_TaggstarTagJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductDetails.TaggstarTag>() {
    /**
     * Index order must match the when branches: 0 category, 1 code, 2 data, 3 title, 4 message.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("category", "code", "data", "title", "message")
    /**
     * Shared by the four required keys; titleAdapter wraps the same String type but is declared
     * nullable so a null title is kept.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(),
        "category"
    )
    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(),
        "title"
    )

    override fun toString(): String {
        val sb = StringBuilder(48)
        sb.append("GeneratedJsonAdapter(")
        sb.append("ProductDetails.TaggstarTag")
        sb.append(')')
        return sb.toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ProductDetails.TaggstarTag {
        var category: String? = null
        var code: String? = null
        var data_: String? = null
        var title: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> category = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("category", "category", reader)

                1 -> {
                    code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                }

                2 -> {
                    // Errors for this key name the property data_ and the JSON key data.
                    data_ = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                }

                // Both JSON null and an absent title leave title null without error.
                3 -> title = titleAdapter.fromJson(reader)
                4 -> {
                    message = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked in parameter order, so with several keys missing the error
        // names the first of category, code, data_ and message.
        return ProductDetails.TaggstarTag(
            category = category ?: throw Util.missingProperty(
                "category",
                "category",
                reader
            ),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
            title = title,
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    /**
     * Writes the five keys in options order through the delegates used for reading; a null
     * TaggstarTag is rejected.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ProductDetails.TaggstarTag?) {
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("data")
        stringAdapter.toJson(writer, value.data)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
