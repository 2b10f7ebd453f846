/*
 * Reads and writes the object found under pim_base_fields, whose only known key is family. Extra
 * keys are skipped on reading, and toJson always writes the family key. No mask or cached
 * constructor is needed because family is nullable and the primary constructor is always used.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

public class ProductDetails_PimBaseFieldJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductDetails.PimBaseField>() {
    private val options: JsonReader.Options = JsonReader.Options.of("family")
    private val familyAdapter: JsonAdapter<ProductDetails.PimBaseField.Family> = moshi.adapter(
        ProductDetails.PimBaseField.Family::class.java,
        kotlin.collections.emptySet(),
        "family"
    )

    override fun toString(): String {
        val sb = StringBuilder(49)
        sb.append("GeneratedJsonAdapter(")
        sb.append("ProductDetails.PimBaseField")
        sb.append(')')
        return sb.toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ProductDetails.PimBaseField {
        var family: ProductDetails.PimBaseField.Family? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check here: an absent family key and a JSON null both leave family null.
                0 -> family = familyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductDetails.PimBaseField(
            family = family
        )
    }

    /**
     * Writes family through the same delegate used for reading, even when it is null; a null
     * PimBaseField is rejected.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ProductDetails.PimBaseField?) {
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("family")
        familyAdapter.toJson(writer, value.family)
        writer.endObject()
    }
}
