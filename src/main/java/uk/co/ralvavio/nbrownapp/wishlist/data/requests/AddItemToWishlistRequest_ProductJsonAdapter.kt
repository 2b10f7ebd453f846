/*
 * Reads and writes AddItemToWishlistRequest.Product JSON with Moshi. fromJson gathers each field
 * into a nullable local and uses mask0 to track whether quantity, the only parameter with a
 * default, was supplied. If it was, the constructor is called directly. Otherwise the Kotlin
 * defaults constructor is found by reflection and cached in constructorRef, and the mask tells it
 * to use quantity's default of 1. toJson always writes all four keys in the same order.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data.requests

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import uk.co.ralvavio.nbrownapp.utils.Sku5
import java.lang.reflect.Constructor

class AddItemToWishlistRequest_ProductJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddItemToWishlistRequest.Product>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "productNo",
            "productOptionNo",
            "quantity",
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

    /**
     * This one Int adapter serves both quantity and offerNumber; the field name given here only
     * shows up in lookup error messages.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "quantity",
        )

    @Volatile
    private var constructorRef: Constructor<AddItemToWishlistRequest.Product>? =
        null

    override fun fromJson(reader: JsonReader): AddItemToWishlistRequest.Product {
        var result: AddItemToWishlistRequest.Product
        reader.beginObject()

        var sku5: Sku5? = null
        var optionCode: String? = null
        // The 0 is only a placeholder passed to the defaults constructor when quantity is absent;
        // the mask tells that constructor to ignore it.
        var quantity: Int? = 0
        var offerNumber: Int? = null

        // Every bit starts set, meaning "use the default". Only bit 2 is ever cleared, because
        // quantity is the parameter at index 2.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    sku5 =
                        sku5Adapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "sku5",
                                "productNo",
                                reader,
                            )
                1 ->
                    optionCode = nullableStringAdapter.fromJson(reader)
                2 -> {
                    quantity =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "quantity",
                                "quantity",
                                reader,
                            )
                    // Clears bit 2 (value 4): -1 and 0xfffffffb gives 0xfffffffb, recording that
                    // quantity came from the JSON.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 ->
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

        // Example: a body with productNo, offerNumber 7 and quantity 3 clears bit 2 and takes this
        // branch with quantity 3. The same body without quantity leaves mask0 at -1, and the else
        // branch yields quantity 1. quantity!! holds here because the bit is cleared only after a
        // non-null value was stored.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            result =
                AddItemToWishlistRequest.Product(
                    sku5 = sku5
                        ?: throw Util.missingProperty("sku5", "productNo", reader),
                    optionCode = optionCode,
                    quantity = quantity!!,
                    offerNumber = offerNumber
                        ?: throw Util.missingProperty("offerNumber", "offerNumber", reader),
                )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                AddItemToWishlistRequest.Product::class.java.getDeclaredConstructor(
                    Sku5::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Arguments follow the looked-up signature: the four parameters, then the mask, then
            // null for the DefaultConstructorMarker. A missing productNo or offerNumber still
            // throws before the call, since neither has a default.
            result = localConstructor.newInstance(
                sku5 ?: throw Util.missingProperty("sku5", "productNo", reader),
                optionCode,
                quantity,
                offerNumber ?: throw Util.missingProperty("offerNumber", "offerNumber", reader),
                mask0,
                null,
            )
        }

        return result
    }

    /**
     * A null Product throws. A null optionCode goes through the nullable adapter, so the writer's
     * serializeNulls setting decides whether productOptionNo is emitted.
     */
    override fun toJson(writer: JsonWriter, value_: AddItemToWishlistRequest.Product?) {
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
        writer.name("quantity")
        intAdapter.toJson(
            writer,
            value_.quantity,
        )
        writer.name("offerNumber")
        intAdapter.toJson(
            writer,
            value_.offerNumber,
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddItemToWishlistRequest.Product)"
}
