/*
 * Reads and writes a product's image block: heroImage fills main and altImages fills others.
 * heroImage must be present and non-null. altImages may be omitted, and then the class's default
 * for others is applied through the mask-taking constructor, which is looked up once and cached in
 * constructorCache.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

public class ProductDetails_ImagesJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductDetails.Images>() {
    /**
     * selectName returns 0 for heroImage and 1 for altImages, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("heroImage", "altImages")
    private val mainAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(),
        "main"
    )
    private val othersAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), kotlin.collections.emptySet(), "others"
    )

    @Volatile
    private var constructorCache: Constructor<ProductDetails.Images>? = null

    override fun toString(): String {
        val sb = StringBuilder(43)
        sb.append("GeneratedJsonAdapter(")
        sb.append("ProductDetails.Images")
        sb.append(')')
        return sb.toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ProductDetails.Images {
        var main: String? = null
        var others: List<String>? = null
        // Only bit 1 (others) is ever cleared; bit 0 for main stays set because main has no
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    main = mainAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("main", "heroImage", reader)
                }

                1 -> {
                    // JSON null for altImages throws here; only omitting the key gives the
                    // default.
                    others =
                        othersAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("others", "altImages", reader)
                    mask0 = mask0 and 0x02.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every parameter with a default value was present, so the primary constructor can be used
        if (mask0 == 0xFFFFFFFD.toInt()) {
            // mask0 is 0xFFFFFFFD exactly when altImages was read, so others is non-null and the
            // cast holds.
            return ProductDetails.Images(
                main = main ?: throw Util.missingProperty("main", "heroImage", reader),
                others = others as List<String>
            )
        } else {
            // Example: {"heroImage":"a.jpg"} leaves mask0 at -1, so this constructor receives
            // others = null with bit 1 set and uses the default for others.
            val localConstructor: Constructor<ProductDetails.Images> =
                this.constructorCache
                    ?: ProductDetails.Images::class.java.getDeclaredConstructor(
                        *arrayOf(
                            String::class.java,
                            List::class.java,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        )
                    )
                        .also { this.constructorCache = it }
            return localConstructor.newInstance(
                main ?: throw Util.missingProperty("main", "heroImage", reader),
                others,
                mask0,
                null
            )
        }
    }

    /**
     * Writes heroImage then altImages through the delegates used for reading; a null Images value
     * is rejected.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ProductDetails.Images?) {
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("heroImage")
        mainAdapter.toJson(writer, value.main)
        writer.name("altImages")
        othersAdapter.toJson(writer, value.others)
        writer.endObject()
    }
}
