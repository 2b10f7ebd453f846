/*
 * Reads and writes one wishlist entry in JSON with Moshi. The keys productNo, productOptionNo and
 * offerNumber map to sku5, optionCode and offerNumber. Values are collected into nullable locals
 * and checked after the object closes. Product number and offer number are required, and the
 * option code may be absent or null.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import uk.co.ralvavio.nbrownapp.utils.Sku5

class WishlistResponse_ItemJsonAdapter(moshi: Moshi) : JsonAdapter<WishlistResponse.Item>() {
    /**
     * The index of each name here is the branch number used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productNo", "productOptionNo", "offerNumber")
    private val sku5Adapter: JsonAdapter<Sku5> = moshi.adapter(Sku5::class.java, emptySet(), "sku5")
    private val optionCodeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "optionCode")
    private val offerNumberAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "offerNumber")

    override fun fromJson(reader: JsonReader): WishlistResponse.Item {
        var sku: Sku5? = null
        var optionCode: String? = null
        var offerNumber: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"productNo":null} stops here, and the error names both the
                // property sku5 and the JSON key productNo.
                0 -> sku = sku5Adapter.fromJson(reader) ?: throw Util.unexpectedNull("sku5", "productNo", reader)
                1 -> optionCode = optionCodeAdapter.fromJson(reader)
                // A null offerNumber fails the read instead of defaulting to zero.
                2 -> offerNumber = offerNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerNumber", "offerNumber", reader)
                -1 -> {
                    // Unrecognised keys and their values are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An entry without productNo or offerNumber throws missingProperty here, after the whole
        // object has been consumed.
        return WishlistResponse.Item(
            sku ?: throw Util.missingProperty("sku5", "productNo", reader),
            optionCode,
            offerNumber ?: throw Util.missingProperty("offerNumber", "offerNumber", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WishlistResponse.Item?) {
        // A null entry is refused; nullable writing needs the nullSafe wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("productNo")
        sku5Adapter.toJson(writer, value.sku5)
        writer.name("productOptionNo")
        optionCodeAdapter.toJson(writer, value.optionCode)
        writer.name("offerNumber")
        offerNumberAdapter.toJson(writer, value.offerNumber)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("WishlistResponse.Item").append(')')
    }
}
