/*
 * Converts LookProduct values to and from JSON objects with the keys productCode, x, y and
 * productTileModel, handing each value to an adapter obtained from the Moshi instance passed in.
 * fromJson walks the object once and stores each known key. It also records in a bit mask which of
 * x, y and productTileModel appeared, then uses that mask to choose a constructor. The reflective
 * constructor lookup is cached in a field shared by every call on the adapter, and toJson writes
 * the four keys back in a fixed order.
 */
package uk.co.ralvavio.nbrownapp.core.act

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uk.co.ralvavio.nbrownapp.core.compat.Product
import uk.co.ralvavio.nbrownapp.utils.Sku7
import java.lang.reflect.Constructor

class LookProductJsonAdapter(moshi: Moshi) : JsonAdapter<LookProduct>() {
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this order; the JSON key productCode is read into productVariantCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productCode", "x", "y", "productTileModel")
    private val productVariantCodeAdapter: JsonAdapter<Sku7> = moshi.adapter(Sku7::class.java, emptySet(), "productVariantCode")
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "x")
    private val productTileModelAdapter: JsonAdapter<Product> = moshi.adapter(Product::class.java, emptySet(), "productTileModel")

    @Volatile
    private var cachedConstructor: Constructor<LookProduct>? = null

    override fun fromJson(reader: JsonReader): LookProduct {
        var productVariantCode: Sku7? = null
        var x: Double? = null
        var y: Double? = null
        var productTileModel: Product? = null
        // Each optional property read clears its bit; set bits tell the default constructor which defaults to apply.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productVariantCode = productVariantCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productVariantCode", "productCode", reader)
                1 -> {
                    x = doubleAdapter.fromJson(reader)
                    // Clears bit 1 (x) even when the JSON value is null, so an explicit null is
                    // passed through rather than replaced by a default.
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    y = doubleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    productTileModel = productTileModelAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFF1 means bits 1 to 3 were all cleared: every optional key was present, so the
        // plain constructor is used. Example: with only productCode and x, mask ends as
        // 0xFFFFFFFD, bits 2 and 3 stay set, and the else branch runs.
        if (mask == 0xFFFFFFF1.toInt()) {
            return LookProduct(
                productVariantCode = productVariantCode ?: throw Util.missingProperty("productVariantCode", "productCode", reader),
                x = x,
                y = y,
                productTileModel = productTileModel,
            )
        } else {
            // Kotlin's default-argument constructor takes the mask and a marker after the four
            // values; each set bit makes that parameter take its declared default.
            val localConstructor = cachedConstructor ?: LookProduct::class.java.getDeclaredConstructor(
                Sku7::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Product::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { cachedConstructor = it }
            return localConstructor.newInstance(
                productVariantCode ?: throw Util.missingProperty("productVariantCode", "productCode", reader),
                x,
                y,
                productTileModel,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LookProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productCode")
        productVariantCodeAdapter.toJson(writer, value_.productVariantCode)
        writer.name("x")
        doubleAdapter.toJson(writer, value_.x)
        writer.name("y")
        doubleAdapter.toJson(writer, value_.y)
        writer.name("productTileModel")
        productTileModelAdapter.toJson(writer, value_.productTileModel)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LookProduct)"
}
