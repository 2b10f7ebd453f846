/*
 * Reads and writes a Cart, whose count and total have defaults computed from its items. While
 * reading, a bitmask records which of those two keys were present. If both appear, the ordinary
 * constructor is used. Otherwise the Kotlin default-arguments constructor is found by reflection,
 * stored in a field and called with that mask, so that Cart computes the missing values itself
 * from the items.
 */
package uk.co.ralvavio.nbrownapp.credit.data.creditcheck

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckRequest.Cart
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckRequest.Cart.Item

public class CreditCheckRequest_CartJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Cart>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cartItems", "numberOfItems",
            "totalCartAmount")

    private val itemsAdapter: JsonAdapter<List<Item>> = emptySet<Annotation>().let {
        moshi.adapter<List<Item>>(Types.newParameterizedType(List::class.java, Item::class.java) as
                java.lang.reflect.Type, it, "items")
    }

    private val numberOfItemsAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "numberOfItems")

    private val totalCartAmountAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "totalCartAmount")

    /**
     * Caches the reflected default-arguments constructor across calls. Two threads may both look
     * it up at the same time; either result is stored, and both are equal.
     */
    @Volatile
    private var constructorRef: Constructor<Cart>? = null

    override fun fromJson(reader: JsonReader): Cart {
        var items: List<Item>? = null
        // Zero is only a placeholder for the Int parameter. If the key is absent, its bit stays
        // set and Cart computes the count from the items instead.
        var numberOfItems: Int? = 0
        var totalCartAmount: BigDecimal? = null
        // All bits start set, so every parameter begins as "use default". Reading numberOfItems
        // clears bit 1 and reading totalCartAmount clears bit 2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
                        "cartItems", reader)
                1 -> {
                    numberOfItems = numberOfItemsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("numberOfItems", "numberOfItems", reader)
                    // $mask = ($mask and (1 shl 1).inv())
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    totalCartAmount = totalCartAmountAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("totalCartAmount", "totalCartAmount", reader)
                    // $mask = ($mask and (1 shl 2).inv())
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffff9 only when both bits 1 and 2 are cleared. In that case the
        // sent count and total are taken as sent and not recomputed from the items.
        return if (mask0 == 0xfffffff9.toInt()) {
            Cart(
                items = items ?: throw Util.missingProperty("items", "cartItems", reader),
                numberOfItems = numberOfItems!!,
                totalCartAmount = totalCartAmount as BigDecimal
            )
        } else {
            // The reflected constructor takes the three fields, then the Int mask, then a marker
            // argument, in that order. The parameter types listed here must match Cart's
            // constructor or the lookup fails.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Cart> = this.constructorRef ?:
                    Cart::class.java.getDeclaredConstructor(List::class.java, Integer.TYPE,
                    BigDecimal::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // A missing totalCartAmount is passed as null here. Its mask bit tells Cart to compute
            // it, so the null never reaches the field.
            localConstructor.newInstance(
                items ?: throw Util.missingProperty("items", "cartItems", reader),
                numberOfItems,
                totalCartAmount,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Cart?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cartItems")
        itemsAdapter.toJson(writer, value.items)
        writer.name("numberOfItems")
        numberOfItemsAdapter.toJson(writer, value.numberOfItems)
        writer.name("totalCartAmount")
        totalCartAmountAdapter.toJson(writer, value.totalCartAmount)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CreditCheckRequest.Cart").append(')')
    }
}
