/*
 * Reads and writes RemoveItemsFromWishlistRequest JSON with Moshi. fromJson reads siteId,
 * actionType and products into nullable locals and skips unknown keys. It uses mask0 to record
 * whether actionType, the only parameter with a default, appeared. If it did, the constructor is
 * called directly; otherwise the reflective defaults constructor, cached in constructorRef, fills
 * in "SPECIFIC".
 */
package uk.co.ralvavio.nbrownapp.wishlist.data.requests

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class RemoveItemsFromWishlistRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RemoveItemsFromWishlistRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("siteId", "actionType", "products")

    /**
     * One String adapter serves both siteId and actionType; null checks for both happen in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "siteId",
        )

    private val listOfProductAdapter: JsonAdapter<List<RemoveItemsFromWishlistRequest.Product>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RemoveItemsFromWishlistRequest.Product::class.java,
            ),
            emptySet(),
            "products",
        )

    @Volatile
    private var constructorRef:
        Constructor<RemoveItemsFromWishlistRequest>? = null

    override fun fromJson(reader: JsonReader): RemoveItemsFromWishlistRequest {
        var result: RemoveItemsFromWishlistRequest
        reader.beginObject()

        var siteId: String? = null
        // This value is passed to the defaults constructor only when the mask says to use the
        // default, so the null placeholder is ignored there.
        var actionType: String? = null
        var products: List<RemoveItemsFromWishlistRequest.Product>? = null

        // All bits start set; actionType is the parameter at index 1, so bit 1 (value 2) marks it.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    siteId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "siteId",
                                "siteId",
                                reader,
                            )
                1 -> {
                    actionType =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "actionType",
                                "actionType",
                                reader,
                            )
                    // -1 and 0xfffffffd gives 0xfffffffd, exactly the value tested after the loop.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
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

        // Example: a body that includes actionType keeps that value through this direct call, and
        // actionType!! holds because the bit is cleared only after a non-null value was stored. A
        // body without actionType leaves mask0 at -1, so the reflective call substitutes
        // "SPECIFIC".
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            result =
                RemoveItemsFromWishlistRequest(
                    siteId = siteId
                        ?: throw Util.missingProperty("siteId", "siteId", reader),
                    actionType = actionType!!,
                    products = products
                        ?: throw Util.missingProperty("products", "products", reader),
                )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                RemoveItemsFromWishlistRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Arguments follow the looked-up signature: siteId, actionType, products, the mask,
            // then null for the marker. siteId and products have no defaults, so their absence
            // still throws missingProperty.
            result = localConstructor.newInstance(
                siteId ?: throw Util.missingProperty("siteId", "siteId", reader),
                actionType,
                products ?: throw Util.missingProperty("products", "products", reader),
                mask0,
                null,
            )
        }

        return result
    }

    /**
     * A null request throws. Otherwise siteId, actionType and products are always written, and the
     * list is handed to Moshi's adapter for the Product type.
     */
    override fun toJson(writer: JsonWriter, value_: RemoveItemsFromWishlistRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("siteId")
        stringAdapter.toJson(
            writer,
            value_.siteId,
        )
        writer.name("actionType")
        stringAdapter.toJson(
            writer,
            value_.actionType,
        )
        writer.name("products")
        listOfProductAdapter.toJson(
            writer,
            value_.products,
        )
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(RemoveItemsFromWishlistRequest)"
}
