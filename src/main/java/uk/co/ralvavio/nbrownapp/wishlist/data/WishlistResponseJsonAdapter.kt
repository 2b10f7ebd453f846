/*
 * Reads and writes WishlistResponse JSON with Moshi. Each key is matched against a fixed name
 * table, and its value is decoded by one of three delegate adapters built from the Moshi instance.
 * The four fields are gathered in local variables, and the response is only built once the object
 * is closed. Absent or null code or message fails the read; wishlistId and entries may be missing.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

class WishlistResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WishlistResponse>() {

    /**
     * The positions here are the branch numbers in fromJson, so reordering these names means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code", "message", "wishlistId", "wishlistEntries"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "wishlistId")

    /**
     * Each wishlistEntries element is decoded by whatever adapter Moshi supplies for
     * WishlistResponse.Item.
     */
    private val itemsAdapter: JsonAdapter<List<WishlistResponse.Item>?> = moshi.adapter(Types.newParameterizedType(List::class.java, WishlistResponse.Item::class.java), emptySet(), "items")

    override fun fromJson(reader: JsonReader): WishlistResponse {
        var code: String? = null
        var message: String? = null
        var wishlistId: String? = null
        var items: List<WishlistResponse.Item>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // An explicit "code": null fails here with unexpectedNull, while an absent code
                // fails later with missingProperty.
                0 -> code =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "code", "code",
                            reader
                        )

                1 -> message =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "message", "message",
                            reader
                        )

                2 -> wishlistId = nullableStringAdapter.fromJson(reader)
                // The JSON key "wishlistEntries" lands in the items property.
                3 -> items = itemsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their whole value, so extra server
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"message":"ok"} reaches this point with code still null and throws
        // missingProperty for code.
        return WishlistResponse(
            code
                ?: throw Util.missingProperty("code", "code", reader),
            message
                ?: throw Util.missingProperty("message", "message", reader),
            wishlistId,
            items
        )
    }

    /**
     * Writes the same four JSON names that fromJson reads, so output can be read back by this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value: WishlistResponse?) {
        if (value == null) {
            // A null response is rejected rather than written as JSON null; callers must wrap this
            // adapter in nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("wishlistId")
        nullableStringAdapter.toJson(writer, value.wishlistId)
        writer.name("wishlistEntries")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("WishlistResponse").append(')')
    }
}
