/*
 * Reads and writes GetProductsResponse as a JSON object with the single key "products". The list
 * itself is handled by a Moshi adapter for List<ProductDetails>. Unknown keys are skipped, and a
 * null or absent products value throws, so a decoded response holds a non-null list, possibly
 * empty.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.product

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

public class GetProductsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetProductsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("products")

    /**
     * Building a parameterised List type lets Moshi resolve ProductDetails as the element adapter
     * instead of treating the list as raw.
     */
    private val productListAdapter: JsonAdapter<List<ProductDetails>> = moshi.adapter(Types.newParameterizedType(List::class.java, ProductDetails::class.java), emptySet(), "products")

    /**
     * The capacity 41 is the exact result length, 21 + 19 + 1 characters.
     */
    public override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("GetProductsResponse").append(')') }

    public override fun fromJson(reader: JsonReader): GetProductsResponse {
        reader.beginObject()

        var products: List<ProductDetails>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A later duplicate "products" key replaces the earlier list.
                    products = productListAdapter.fromJson(reader)
                    if (products == null) {
                        throw Util.unexpectedNull(
                            "products", "products", reader
                        )
                    }
                }
            }
        }
        reader.endObject()

        // Input {} reaches this point with products still null and throws, while {"products": []}
        // passes with an empty list.
        if (products == null) {
            throw Util.missingProperty("products", "products", reader)
        }

        return GetProductsResponse(
            products = products
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        value: GetProductsResponse?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("products")
        productListAdapter.toJson(writer, value.products)
        writer.endObject()
    }
}
