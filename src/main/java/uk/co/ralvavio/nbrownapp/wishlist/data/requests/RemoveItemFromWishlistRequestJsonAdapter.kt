/*
 * Converts RemoveItemFromWishlistRequest to and from JSON with Moshi's streaming reader and
 * writer. fromJson walks the object once, matching each key by its index in options and handing
 * values to per-type adapters built once in the constructor, then builds the request and throws
 * when a required field is missing. toJson writes all five keys in a fixed order.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors
import uk.co.ralvavio.nbrownapp.utils.Sku5

class RemoveItemFromWishlistRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RemoveItemFromWishlistRequest>() {

    /**
     * The order here fixes the indices 0 to 4 that fromJson's when branches match on, so the two
     * must change together.
     */
    private val options = JsonReader.Options.of("siteId", "productNo", "productOptionNo", "quantity", "offerNumber")

    private val siteIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "siteId")

    /**
     * "sku5" is the property name used in error messages, while the JSON key is "productNo".
     */
    private val sku5Adapter: JsonAdapter<Sku5> =
        moshi.adapter(Sku5::class.java, emptySet(), "sku5")

    private val productOptionNoAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "productOptionNo")

    /**
     * Shared by quantity and offerNumber; javaPrimitiveType asks Moshi for the primitive int
     * adapter.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "quantity")

    override fun fromJson(reader: JsonReader): RemoveItemFromWishlistRequest {
        var siteId: String? = null
        var sku5: Sku5? = null
        var productOptionNo: String? = null
        // quantity starts at 0, so a missing key keeps the class default instead of failing,
        // whereas offerNumber starts null so its absence can be detected.
        var quantity = 0
        var offerNumber: Int? = null

        reader.beginObject()

        // A key that appears twice leaves the later value, since each branch simply reassigns.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field throws at once, naming both the
                // property and the JSON key.
                0 -> siteId = siteIdAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "siteId",
                    "siteId",
                    reader,
                )

                1 -> sku5 = sku5Adapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "sku5",
                    "productNo",
                    reader,
                )

                // productOptionNo may be null or absent without error.
                2 -> productOptionNo = productOptionNoAdapter.fromJson(reader)

                3 -> quantity = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "quantity",
                    "quantity",
                    reader,
                )

                4 -> offerNumber = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "offerNumber",
                    "offerNumber",
                    reader,
                )

                -1 -> {
                    // selectName returns -1 for an unknown key; both name and value are skipped so
                    // parsing goes on, for example an extra "colour" key is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return RemoveItemFromWishlistRequest(
            siteId = siteId ?: throw JsonErrors.missingProperty("siteId", "siteId", reader),
            sku5 = sku5 ?: throw JsonErrors.missingProperty("sku5", "productNo", reader),
            productOptionNo = productOptionNo,
            quantity = quantity,
            offerNumber = offerNumber ?: throw JsonErrors.missingProperty("offerNumber", "offerNumber", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoveItemFromWishlistRequest?) {
        if (value_ == null) {
            // A null request is rejected here instead of writing a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("siteId")
        siteIdAdapter.toJson(writer, value_.siteId)
        writer.name("productNo")
        sku5Adapter.toJson(writer, value_.sku5)
        writer.name("productOptionNo")
        productOptionNoAdapter.toJson(writer, value_.productOptionNo)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.name("offerNumber")
        intAdapter.toJson(writer, value_.offerNumber)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(51) {
            append("GeneratedJsonAdapter")
            append("(RemoveItemFromWishlistRequest)")
        }
}
