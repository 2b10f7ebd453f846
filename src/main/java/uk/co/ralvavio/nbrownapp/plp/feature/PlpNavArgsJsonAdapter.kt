/*
 * Converts PlpNavArgs to and from JSON, keeping the class's defaults for keys the input omits. The
 * three strings are optional and may be null, while initFromSearchScreen and productsList must not
 * be JSON null when present. fromJson records in a bitmask which defaulted keys it saw; if it saw
 * both, it calls the constructor directly, and otherwise it calls the Kotlin defaults constructor
 * through reflection, cached in constructorRef after the first lookup. toJson writes all five
 * keys.
 */
package uk.co.ralvavio.nbrownapp.plp.feature

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import uk.co.ralvavio.nbrownapp.core.compat.Product

public class PlpNavArgsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PlpNavArgs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("searchUrl", "searchTerm",
            "pageTitle", "initFromSearchScreen", "productsList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "searchUrl")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "initFromSearchScreen")

    private val productListAdapter: JsonAdapter<List<Product>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java),
            emptySet(), "productsList")

    @Volatile
    private var constructorRef: Constructor<PlpNavArgs>? = null

    public override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("PlpNavArgs").append(')')
        }

    public override fun fromJson(reader: JsonReader): PlpNavArgs {
        var searchUrl: String? = null
        var searchTerm: String? = null
        var pageTitle: String? = null
        var initFromSearchScreen: Boolean? = false
        var productsList: List<Product>? = null
        // All bits start set; bit n stands for constructor parameter n, and clearing it marks that
        // value as supplied. Only bits 3 and 4 are ever cleared, for the two parameters with
        // defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> searchUrl = stringAdapter.fromJson(reader)
                1 -> searchTerm = stringAdapter.fromJson(reader)
                2 -> pageTitle = stringAdapter.fromJson(reader)
                3 -> {
                    initFromSearchScreen = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("initFromSearchScreen",
                            "initFromSearchScreen", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    productsList = productListAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("productsList", "productsList", reader)
                    mask0 = mask0 and 16.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe7 is -1 with bits 3 (8) and 4 (16) cleared. Example: if only
        // initFromSearchScreen was read, mask0 is 0xfffffff7, so the test fails and the still-set
        // bit 4 makes the reflective call replace the null productsList with emptyList().
        if (mask0 == 0xffffffe7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PlpNavArgs(
                searchUrl,
                searchTerm,
                pageTitle,
                initFromSearchScreen as Boolean,
                productsList as List<Product>
            )
        }
        // Reflectively invoke the synthetic defaults constructor, which takes the mask and a
        // DefaultConstructorMarker as its last parameters
        val localConstructor: Constructor<PlpNavArgs> = this.constructorRef ?:
                PlpNavArgs::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Boolean::class.java, List::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The lookup above uses primitive boolean and int (the mask) to match the defaults
        // constructor's signature. That constructor consults only the bits of defaulted
        // parameters, so the three strings are passed as read, and null fills the
        // DefaultConstructorMarker slot.
        return localConstructor.newInstance(
            searchUrl,
            searchTerm,
            pageTitle,
            initFromSearchScreen,
            productsList,
            mask0,
            null
        )
    }

    /**
     * Every key is written even when it holds its default, so reading this output back always
     * takes the direct constructor path.
     */
    public override fun toJson(writer: JsonWriter, value_: PlpNavArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("searchUrl")
        stringAdapter.toJson(writer, value_.searchUrl)
        writer.name("searchTerm")
        stringAdapter.toJson(writer, value_.searchTerm)
        writer.name("pageTitle")
        stringAdapter.toJson(writer, value_.pageTitle)
        writer.name("initFromSearchScreen")
        booleanAdapter.toJson(writer, value_.initFromSearchScreen)
        writer.name("productsList")
        productListAdapter.toJson(writer, value_.productsList)
        writer.endObject()
    }
}
