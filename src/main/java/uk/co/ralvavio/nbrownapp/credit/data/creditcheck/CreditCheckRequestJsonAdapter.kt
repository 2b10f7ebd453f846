/*
 * Reads and writes the top-level CreditCheckRequest object, handing each of its three keys to the
 * Moshi adapter for that field's type. Reading gathers the fields into locals in whatever order
 * the keys arrive, then builds the request once the object closes. Writing always emits the keys
 * in a fixed order.
 */
package uk.co.ralvavio.nbrownapp.credit.data.creditcheck

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckRequest.Cart
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckRequest.PreviousAddress
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckRequest.TimeAtCurrentAddress

public class CreditCheckRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreditCheckRequest>() {
    /**
     * The index of each name here is the number selectName returns, so the when branches in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timeAtCurrentAddress",
            "previousAddress", "cart")

    private val timeAtCurrentAddressAdapter: JsonAdapter<TimeAtCurrentAddress> =
            moshi.adapter<TimeAtCurrentAddress>(TimeAtCurrentAddress::class.java,
            emptySet(), "timeAtCurrentAddress")

    private val previousAddressAdapter: JsonAdapter<PreviousAddress?> =
            moshi.adapter<PreviousAddress?>(PreviousAddress::class.java, emptySet(),
            "previousAddress")

    private val cartAdapter: JsonAdapter<Cart> = moshi.adapter<Cart>(Cart::class.java,
            emptySet(), "cart")

    override fun fromJson(reader: JsonReader): CreditCheckRequest {
        var timeAtCurrentAddress: TimeAtCurrentAddress? = null
        var previousAddress: PreviousAddress? = null
        var cart: Cart? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for timeAtCurrentAddress fails at once rather than being kept. Only
                // previousAddress may be null.
                0 -> timeAtCurrentAddress = timeAtCurrentAddressAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("timeAtCurrentAddress", "timeAtCurrentAddress",
                        reader)
                // Null or absent both leave previousAddress null. If a key is repeated, the last
                // value read wins, as for every field here.
                1 -> previousAddress = previousAddressAdapter.fromJson(reader)
                2 -> cart = cartAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cart", "cart",
                        reader)
                -1 -> {
                    // Keys not in options are skipped along with their values, so extra fields
                    // sent by the server do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The two required fields are checked only after the object closes, because keys may come
        // in any order.
        return CreditCheckRequest(
            timeAtCurrentAddress = timeAtCurrentAddress ?: throw
                    Util.missingProperty("timeAtCurrentAddress", "timeAtCurrentAddress", reader),
            previousAddress = previousAddress,
            cart = cart ?: throw Util.missingProperty("cart", "cart", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CreditCheckRequest?) {
        if (value == null) {
            // This adapter does not accept a null request itself; callers that need null must wrap
            // it in nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timeAtCurrentAddress")
        timeAtCurrentAddressAdapter.toJson(writer, value.timeAtCurrentAddress)
        writer.name("previousAddress")
        // A null previousAddress is written as JSON null, which the writer drops along with its
        // name unless serializeNulls is on.
        previousAddressAdapter.toJson(writer, value.previousAddress)
        writer.name("cart")
        cartAdapter.toJson(writer, value.cart)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CreditCheckRequest").append(')')
    }
}
