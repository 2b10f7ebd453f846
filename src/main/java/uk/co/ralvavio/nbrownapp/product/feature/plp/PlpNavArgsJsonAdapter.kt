/*
 * Converts PlpNavArgs to and from JSON with Moshi. fromJson maps each key to an index, reads the
 * value with a per-type adapter, and uses a bit mask to track which defaulted fields arrived. If
 * both arrived, it calls the normal constructor; otherwise it calls the Kotlin defaults
 * constructor by reflection. toJson writes all five keys in a fixed order.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import uk.co.ralvavio.nbrownapp.ui.components.producttile.Product
import java.lang.reflect.Constructor

class PlpNavArgsJsonAdapter(moshi: Moshi) : JsonAdapter<PlpNavArgs>() {
    /**
     * The name order here fixes the indices selectName returns, from 0 for searchUrl to 4 for
     * productsList, matching the when branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("searchUrl", "searchTerm", "pageTitle", "initFromSearchScreen", "productsList")

    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "searchUrl")
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "initFromSearchScreen")
    val productListAdapter: JsonAdapter<List<Product>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(), "productsList")

    /**
     * Caches the reflected defaults constructor; Volatile makes one thread's lookup visible to
     * others, and a race only repeats the lookup.
     */
    @Volatile
    var constructorRef: Constructor<PlpNavArgs>? = null

    override fun fromJson(reader: JsonReader): PlpNavArgs? {
        reader.beginObject()
        var searchUrl: String? = null
        var searchTerm: String? = null
        var pageTitle: String? = null
        var initFromSearchScreen: Boolean = false
        var productsList: List<Product>? = null
        // Every bit starts set; reading initFromSearchScreen clears 0x8 (bit 3) and reading
        // productsList clears 0x10 (bit 4), and a bit still set makes the defaults constructor use
        // that parameter's default.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> searchUrl = stringAdapter.fromJson(reader)
                1 -> searchTerm = stringAdapter.fromJson(reader)
                2 -> pageTitle = stringAdapter.fromJson(reader)
                3 -> {
                    // An explicit JSON null fails here instead of falling back to false.
                    initFromSearchScreen = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("initFromSearchScreen", "initFromSearchScreen", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    productsList = productListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productsList", "productsList", reader)
                    mask = mask and 0x10.inv()
                }
            }
        }

        reader.endObject()
        // Both defaulted parameters were present in the JSON, so no defaults constructor is needed
        return if (mask == 0xFFFFFFE7.toInt()) {
            // productsList is non-null here because its bit is cleared only after a non-null read.
            PlpNavArgs(searchUrl, searchTerm, pageTitle, initFromSearchScreen, productsList!!)
        } else {
            // 0xFFFFFFE7 is -1 with 0x18 cleared; JSON holding only productsList leaves mask
            // 0xFFFFFFEF, so this branch runs and initFromSearchScreen defaults to false.
            val ctor = constructorRef ?: PlpNavArgs::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // The trailing null fills the marker parameter, and missing string fields are passed
            // as null.
            ctor.newInstance(searchUrl, searchTerm, pageTitle, initFromSearchScreen, productsList, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PlpNavArgs?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("searchUrl")
        stringAdapter.toJson(writer, value.searchUrl)
        writer.name("searchTerm")
        stringAdapter.toJson(writer, value.searchTerm)
        writer.name("pageTitle")
        stringAdapter.toJson(writer, value.pageTitle)
        writer.name("initFromSearchScreen")
        booleanAdapter.toJson(writer, value.initFromSearchScreen)
        writer.name("productsList")
        productListAdapter.toJson(writer, value.productsList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlpNavArgs)"
}
