/*
 * Converts a family object holding the code and label strings. One String delegate reads and
 * writes both keys, and neither result is checked for null, so a missing key and a JSON null both
 * give a null property. Unknown keys are skipped, and the primary constructor is always used
 * because no defaults are tracked.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

public class ProductDetails_PimBaseField_FamilyJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductDetails.PimBaseField.Family>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "label")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(),
        "code"
    )

    override fun toString(): String {
        val sb = StringBuilder(56)
        sb.append("GeneratedJsonAdapter(")
        sb.append("ProductDetails.PimBaseField.Family")
        sb.append(')')
        return sb.toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ProductDetails.PimBaseField.Family {
        var code: String? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // selectName returns 0 for code and 1 for label; a key that appears twice keeps
                // its last value.
                0 -> code = stringAdapter.fromJson(reader)
                1 -> label = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductDetails.PimBaseField.Family(
            code = code,
            label = label
        )
    }

    /**
     * Always writes both code and label, passing null values to the delegate as they are; a null
     * Family is rejected.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ProductDetails.PimBaseField.Family?) {
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.endObject()
    }
}
