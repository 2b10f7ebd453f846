/*
 * Converts AddItemToWishlistRequest to and from a JSON object with Moshi. fromJson matches each
 * key against options and reads its value with an adapter fetched once in the constructor. It
 * builds the request only after the whole object is read, so absent required keys can be reported.
 * toJson writes the three keys in a fixed order.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data.requests

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AddItemToWishlistRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddItemToWishlistRequest>() {
    /**
     * selectName returns indexes into this list, so the 0, 1 and 2 branches in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("wishlistId", "siteId", "products")

    /**
     * Both String adapters come from the same lookup; nullability is enforced in fromJson, and the
     * last argument only names the field in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "wishlistId",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "siteId",
        )

    private val listOfProductAdapter: JsonAdapter<List<AddItemToWishlistRequest.Product>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AddItemToWishlistRequest.Product::class.java,
            ),
            emptySet(),
            "products",
        )

    override fun fromJson(reader: JsonReader): AddItemToWishlistRequest {
        reader.beginObject()

        // Null here means the key has not been seen yet; a repeated key overwrites the earlier
        // value.
        var wishlistId: String? = null
        var siteId: String? = null
        var products: List<AddItemToWishlistRequest.Product>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    wishlistId = nullableStringAdapter.fromJson(reader)
                // An explicit null siteId fails here with unexpectedNull, while an absent siteId
                // fails after the loop with missingProperty; wishlistId accepts both cases and
                // stays null.
                1 ->
                    siteId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "siteId",
                                "siteId",
                                reader,
                            )
                2 ->
                    products =
                        listOfProductAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "products",
                                "products",
                                reader,
                            )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return AddItemToWishlistRequest(
            wishlistId = wishlistId,
            siteId = siteId
                ?: throw Util.missingProperty(
                    "siteId",
                    "siteId",
                    reader,
                ),
            products = products
                ?: throw Util.missingProperty(
                    "products",
                    "products",
                    reader,
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddItemToWishlistRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All three keys are written; whether a null wishlistId appears as JSON null or is dropped
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("wishlistId")
        nullableStringAdapter.toJson(
            writer,
            value_.wishlistId,
        )
        writer.name("siteId")
        stringAdapter.toJson(
            writer,
            value_.siteId,
        )
        writer.name("products")
        listOfProductAdapter.toJson(
            writer,
            value_.products,
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddItemToWishlistRequest)"
}
