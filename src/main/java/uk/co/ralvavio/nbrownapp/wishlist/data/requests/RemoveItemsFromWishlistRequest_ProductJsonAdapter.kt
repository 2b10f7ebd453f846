/*
 * Reads and writes RemoveItemsFromWishlistRequest.Product JSON with Moshi. No property has a
 * default, so fromJson needs no mask or reflection. It gathers the three keys into nullable
 * locals, skips unknown keys and calls the constructor once the object is closed. toJson writes
 * productNo, productOptionNo and offerNumber in that order.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data.requests

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import uk.co.ralvavio.nbrownapp.utils.Sku5

class RemoveItemsFromWishlistRequest_ProductJsonAdapter(moshi: Moshi) :
    JsonAdapter<RemoveItemsFromWishlistRequest.Product>() {
    /**
     * selectName returns positions in this list, so the 0, 1 and 2 branches below rely on this
     * order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "productNo",
            "productOptionNo",
            "offerNumber",
        )

    private val sku5Adapter: JsonAdapter<Sku5> =
        moshi.adapter(
            Sku5::class.java,
            emptySet(),
            "sku5",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "optionCode",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "offerNumber",
        )

    override fun fromJson(reader: JsonReader): RemoveItemsFromWishlistRequest.Product {
        reader.beginObject()

        // Null means the key has not been seen yet; a later duplicate key overwrites an earlier
        // one.
        var sku5: Sku5? = null
        var optionCode: String? = null
        var offerNumber: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Sku5 values are read by whatever adapter the Moshi instance supplies for Sku5;
                // an explicit JSON null throws unexpectedNull.
                0 ->
                    sku5 =
                        sku5Adapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "sku5",
                                "productNo",
                                reader,
                            )
                // A null or absent productOptionNo both leave optionCode null.
                1 ->
                    optionCode = nullableStringAdapter.fromJson(reader)
                2 ->
                    offerNumber =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "offerNumber",
                                "offerNumber",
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
        // An absent productNo or offerNumber throws missingProperty, naming both the Kotlin
        // property and the JSON key.
        return RemoveItemsFromWishlistRequest.Product(
            sku5 =
                sku5
                    ?: throw Util.missingProperty("sku5", "productNo", reader),
            optionCode = optionCode,
            offerNumber =
                offerNumber
                    ?: throw Util.missingProperty(
                        "offerNumber",
                        "offerNumber",
                        reader,
                    ),
        )
    }

    /**
     * A null Product throws a NullPointerException. A null optionCode goes through the nullable
     * adapter, so the writer's serializeNulls setting decides whether productOptionNo is emitted.
     */
    override fun toJson(writer: JsonWriter, value_: RemoveItemsFromWishlistRequest.Product?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("productNo")
        sku5Adapter.toJson(
            writer,
            value_.sku5,
        )
        writer.name("productOptionNo")
        nullableStringAdapter.toJson(
            writer,
            value_.optionCode,
        )
        writer.name("offerNumber")
        intAdapter.toJson(
            writer,
            value_.offerNumber,
        )
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(RemoveItemsFromWishlistRequest.Product)"
}
