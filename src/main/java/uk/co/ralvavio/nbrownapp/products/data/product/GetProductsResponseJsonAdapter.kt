/*
 * Converts GetProductsResponse to and from JSON with Moshi, using a single list adapter for
 * ProductDetails. fromJson skips unknown keys and requires the products key to be present and
 * non-null, while toJson writes only that key.
 */
package uk.co.ralvavio.nbrownapp.products.data.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetProductsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetProductsResponse>() {
    val options: JsonReader.Options = JsonReader.Options
            .of("products")

    val productDetailsListAdapter: JsonAdapter<List<ProductDetails>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                ProductDetails::class.java), emptySet(), "products")

    override fun fromJson(reader: JsonReader):
            GetProductsResponse? {
        reader.beginObject()
        var products: List<ProductDetails>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for products fails here with unexpectedNull, unlike an absent key,
                // which fails after the loop.
                0 ->
                    products = productDetailsListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("products", "products", reader)
            }
        }
        reader.endObject()
        // If the key never appeared, products is still null and missingProperty is thrown; an
        // empty array is accepted.
        return GetProductsResponse(
            products = products ?: throw Util.missingProperty("products", "products", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            value: GetProductsResponse?) {
        // A null value is rejected rather than written as JSON null, so callers that need nulls
        // must wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        productDetailsListAdapter.toJson(writer, value.products)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetProductsResponse)"
}
