/*
 * Converts ApiReviewResponse.Includes to and from JSON, where Products is the only key it reads.
 * The products map is optional: a missing key and a JSON null both give an Includes whose products
 * is null, and any other key is skipped.
 */
package uk.co.ralvavio.nbrownapp.products.data.reviews

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import uk.co.ralvavio.nbrownapp.products.data.reviews.ApiReviewResponse.Includes
import uk.co.ralvavio.nbrownapp.products.data.reviews.ApiReviewResponse.Includes.Product

class ApiReviewResponse_IncludesJsonAdapter(moshi: Moshi) : JsonAdapter<Includes>() {

    private val options: Options = Options.of("Products")
    /**
     * The Map<String, Product> type is built at runtime so that Moshi can find adapters for both
     * the string keys and the Product values.
     */
    private val productsAdapter: JsonAdapter<Map<String, Product>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java, String::class.java, Product::class.java
        ), emptySet(), "products"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ApiReviewResponse.Includes)"

    override fun fromJson(reader: JsonReader): Includes {
        var products: Map<String, Product>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the outer response adapter, this branch has no null check, because
                // products is nullable.
                0 -> products = productsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Includes(
            products = products
        )
    }

    override fun toJson(writer: JsonWriter, value: Includes?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("Products")
        // Writes products even when it is null. Whether the null pair appears in the output
        // depends on the writer's serializeNulls setting.
        productsAdapter.toJson(writer, value.products)
        writer.endObject()
    }
}
