/*
 * Reads and writes the Includes block, whose one known key, Products, holds an object that maps
 * string keys to Product values. Unlike the other adapters here, it makes no null or missing-key
 * checks. An empty object, or one without Products, therefore gives Includes(products = null).
 */
package uk.co.ralvavio.nbrownapp.pdp.data.reviews

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ApiReviewResponse_IncludesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiReviewResponse.Includes>() {
    private val options = JsonReader.Options.of("Products")


    /**
     * The map type is built with Types.newParameterizedType so that Moshi can pick a Product
     * adapter for each value.
     */
    private val productsAdapter = moshi.adapter<Map<String, ApiReviewResponse.Includes.Product>?>(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            ApiReviewResponse.Includes.Product::class.java
        ),
        emptySet(),
        "products"
    )

    override fun fromJson(reader: JsonReader): ApiReviewResponse.Includes {

        var products: Map<String, ApiReviewResponse.Includes.Product>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A repeated Products key replaces the earlier map.
                0 -> products = this.productsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ApiReviewResponse.Includes(
            products = products
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiReviewResponse.Includes?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("Products")
        // products may be null here, and it is handed to the map adapter as it is.
        this.productsAdapter.toJson(writer, value.products)
        writer.endObject()
    }

    override fun toString(): String {
        // 48 is the length of "GeneratedJsonAdapter(ApiReviewResponse.Includes)": 20 + 1 + 26 + 1.
        return buildString(48) {
            append("GeneratedJsonAdapter")
            append('(')
            append("ApiReviewResponse.Includes")
            append(')')
        }
    }
}
