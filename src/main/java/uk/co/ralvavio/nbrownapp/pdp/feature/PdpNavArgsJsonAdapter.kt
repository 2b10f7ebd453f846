/*
 * Reads and writes PdpNavArgs as JSON with Moshi, keeping the Kotlin default for otherProducts
 * when that key is absent. fromJson records in a bitmask which defaultable parameters were read,
 * then picks either the plain constructor or Kotlin's default-arguments constructor, found by
 * reflection and cached in constructorRef.
 */
package uk.co.ralvavio.nbrownapp.pdp.feature

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import uk.co.ralvavio.nbrownapp.core.compat.Product

class PdpNavArgsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PdpNavArgs>() {

    private val options: JsonReader.Options = JsonReader.Options.of("sku", "otherProducts")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sku")

    private val listAdapter: JsonAdapter<List<Product>> = moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(), "otherProducts")

    /**
     * Volatile so a constructor cached by one thread is seen by others; two threads may both look
     * it up, which only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PdpNavArgs>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PdpNavArgs").append(')')
    }

    override fun fromJson(reader: JsonReader): PdpNavArgs? {
        var sku: String? = null
        var otherProducts: List<Product>? = null
        // Bit 1 stands for otherProducts; starting from -1 every bit is set, meaning every
        // defaultable parameter is still to be defaulted.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)
                }
                1 -> {
                    otherProducts = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otherProducts", "otherProducts", reader)
                    // Clears bit 1: -1 (0xffffffff) becomes 0xfffffffd, or -3, marking
                    // otherProducts as supplied.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffd only when otherProducts was read, so the cast below sees a
        // non-null list.
        return if (mask0 == 0xfffffffd.toInt()) {
            PdpNavArgs(
                sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
                otherProducts = otherProducts as List<Product>
            )
        } else {
            // Otherwise bit 1 is still set, and the default-arguments constructor fills
            // otherProducts with emptyList; the trailing null fills the marker parameter.
            val localConstructor = this.constructorRef ?: PdpNavArgs::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                sku ?: throw Util.missingProperty("sku", "sku", reader),
                otherProducts,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PdpNavArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        stringAdapter.toJson(writer, value_.sku)
        writer.name("otherProducts")
        listAdapter.toJson(writer, value_.otherProducts)
        writer.endObject()
    }
}
