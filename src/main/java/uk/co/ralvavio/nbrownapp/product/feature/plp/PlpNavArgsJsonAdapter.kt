package uk.co.ralvavio.nbrownapp.product.feature.plp

import com.raltevo.android.vhbuildertools.g0.a
import com.raltevo.android.vhbuildertools.o.r
import com.raltevo.android.vhbuildertools.yr.b0
import com.raltevo.android.vhbuildertools.yr.b1
import com.raltevo.android.vhbuildertools.yr.e0
import com.raltevo.android.vhbuildertools.yr.g0
import com.raltevo.android.vhbuildertools.yr.l0
import com.raltevo.android.vhbuildertools.yr.t1
import com.raltevo.android.vhbuildertools.zr.e
import uk.co.ralvavio.nbrownapp.ui.components.producttile.Product
import java.lang.reflect.Constructor

class PlpNavArgsJsonAdapter(moshi: b1) : b0<PlpNavArgs>() {
    val options: e0 = e0.a("searchUrl", "searchTerm", "pageTitle", "initFromSearchScreen", "productsList")

    val stringAdapter: b0<String?> = r.d(moshi, String::class.java, "searchUrl", "adapter(...)")
    val booleanAdapter: b0<Boolean> = r.d(moshi, Boolean::class.javaPrimitiveType!!, "initFromSearchScreen", "adapter(...)")
    val productListAdapter: b0<List<Product>> =
        a.j(moshi, t1.d(List::class.java, Product::class.java), "productsList", "adapter(...)")

    @Volatile
    var constructorRef: Constructor<PlpNavArgs>? = null

    override fun a(reader: g0): PlpNavArgs? {
        reader.b()
        var searchUrl: String? = null
        var searchTerm: String? = null
        var pageTitle: String? = null
        var initFromSearchScreen: Boolean = false
        var productsList: List<Product>? = null
        // Each bit still set marks a parameter that should take its default. Bit 3 is
        // initFromSearchScreen and bit 4 is productsList.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.a0(options)) {
                -1 -> {
                    // Unknown names are skipped, together with their values, so extra fields in
                    // the JSON are ignored.
                    reader.e0()
                    reader.K()
                }
                0 -> searchUrl = stringAdapter.a(reader)
                1 -> searchTerm = stringAdapter.a(reader)
                2 -> pageTitle = stringAdapter.a(reader)
                3 -> {
                    // An explicit JSON null is rejected because the parameter is a non-null
                    // Boolean.
                    initFromSearchScreen = booleanAdapter.a(reader)
                        ?: throw e.l("initFromSearchScreen", "initFromSearchScreen", reader)
                    // Clearing bit 3 tells the defaults constructor to use the parsed value, not
                    // false.
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    productsList = productListAdapter.a(reader)
                        ?: throw e.l("productsList", "productsList", reader)
                    mask = mask and 0x10.inv()
                }
            }
        }

        reader.g()
        // Both defaulted parameters were present in the JSON, so no defaults constructor is needed
        return if (mask == 0xFFFFFFE7.toInt()) {
            PlpNavArgs(searchUrl, searchTerm, pageTitle, initFromSearchScreen, productsList!!)
        } else {
            // The synthetic defaults constructor takes the mask and a trailing marker argument. It
            // is looked up once and cached in the volatile field. A race here only repeats the
            // lookup.
            val ctor = constructorRef ?: PlpNavArgs::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, e.c
            ).also { constructorRef = it }

            // Default values are filled in for the bits still set in the mask, so a null
            // productsList there becomes emptyList().
            ctor.newInstance(searchUrl, searchTerm, pageTitle, initFromSearchScreen, productsList, mask, null)
        }
    }

    override fun f(writer: l0, value: PlpNavArgs?) {
        if (value == null) {
            // This adapter only accepts non-null values; nullable writes need the nullSafe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.b()
        writer.G("searchUrl")
        stringAdapter.f(writer, value.searchUrl)
        writer.G("searchTerm")
        stringAdapter.f(writer, value.searchTerm)
        writer.G("pageTitle")
        stringAdapter.f(writer, value.pageTitle)
        writer.G("initFromSearchScreen")
        booleanAdapter.f(writer, value.initFromSearchScreen)
        writer.G("productsList")
        productListAdapter.f(writer, value.productsList)
        writer.h()
    }

    override fun toString(): String = r.f(32, "GeneratedJsonAdapter(PlpNavArgs)", "toString(...)")
}
