/*
 * Converts PdpNavArgs to and from JSON. fromJson matches keys by their index in options and
 * records in a bitmask whether otherProducts appeared. If it appeared, the public constructor is
 * called. If not, a reflective constructor that fills in Kotlin defaults is used, and that
 * constructor is looked up once and cached. toJson always writes both fields.
 */
package uk.co.ralvavio.nbrownapp.product.feature.pdp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import uk.co.ralvavio.nbrownapp.ui.components.producttile.Product

class PdpNavArgsJsonAdapter(moshi: Moshi) : JsonAdapter<PdpNavArgs>() {
    /**
     * The indices 0 for sku and 1 for otherProducts are the branch values matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sku", "otherProducts")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sku")

    private val otherProductsAdapter: JsonAdapter<List<Product>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Product::class.java),
        emptySet(),
        "otherProducts"
    )

    /**
     * The reflective constructor is cached here after the first lookup; threads that race may each
     * look it up and store the same constructor.
     */
    @Volatile
    private var constructor: Constructor<PdpNavArgs>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PdpNavArgs)"

    override fun fromJson(reader: JsonReader): PdpNavArgs {
        reader.beginObject()
        var sku: String? = null
        var otherProducts: List<Product>? = null
        // Bit 1 is cleared once otherProducts was read; otherwise its default value is used
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws here, while a missing sku is only reported
                    // after the whole object is read.
                    sku = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sku", "sku", reader)
                }

                1 -> {
                    otherProducts = otherProductsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "otherProducts",
                            "otherProducts",
                            reader
                        )
                    // Clearing bit 1 (value 2) turns -1 into 0xFFFFFFFD, which marks that the
                    // default for otherProducts is not needed.
                    mask = mask and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        // Equality means every defaulted parameter was supplied, so otherProducts is non-null here
        // because the bit is cleared only after it is assigned.
        return if (mask == 0xFFFFFFFD.toInt()) {
            PdpNavArgs(
                sku = sku
                    ?: throw Util.missingProperty("sku", "sku", reader),
                otherProducts = otherProducts!!
            )
        } else {
            // This branch runs when otherProducts was absent; the synthetic constructor takes the
            // mask and a null marker and applies emptyList where bit 1 is set.
            val localConstructor: Constructor<PdpNavArgs>? = this@PdpNavArgsJsonAdapter.constructor
                ?: PdpNavArgs::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this@PdpNavArgsJsonAdapter.constructor = it }
            localConstructor!!.newInstance(
                sku
                    ?: throw Util.missingProperty("sku", "sku", reader),
                otherProducts,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PdpNavArgs?) {
        // Null is rejected outright, so callers that need null support must wrap the adapter.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Both names are always written, even when otherProducts is empty.
        writer.beginObject()
        writer.name("sku")
        stringAdapter.toJson(writer, value.sku)
        writer.name("otherProducts")
        otherProductsAdapter.toJson(writer, value.otherProducts)
        writer.endObject()
    }
}
