/*
 * Converts the object that holds recommended products to and from Recommendations; its only known
 * key is "docs". The list is required: fromJson throws if "docs" is null or never appears, while
 * an empty array gives an empty product list.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.recommendations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendationsJsonAdapter(moshi: Moshi) : JsonAdapter<Recommendations>() {

    private val options = JsonReader.Options.of("docs")

    /**
     * The element type is carried by a parameterized List type, so Moshi can pick a list adapter
     * that decodes each entry as a RecommendationProduct.
     */
    private val productsAdapter = moshi.adapter<List<RecommendationProduct>>(
        Types.newParameterizedType(List::class.java, RecommendationProduct::class.java),
        emptySet(),
        "products"
    )

    override fun fromJson(reader: JsonReader): Recommendations {
        var products: List<RecommendationProduct>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> products = productsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "products", "docs", reader
                )
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The missing-key check runs after endObject, so the whole object has been consumed before
        // the exception is thrown.
        reader.endObject()
        return Recommendations(
            products = products ?: throw Util.missingProperty(
                "products", "docs", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: Recommendations?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("docs")
        productsAdapter.toJson(writer, value_.products)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Recommendations)"
}
