package uk.co.ralvavio.nbrownapp.products.data.search

import com.raltevo.android.vhbuildertools.o.r
import com.raltevo.android.vhbuildertools.yr.b0
import com.raltevo.android.vhbuildertools.yr.b1
import com.raltevo.android.vhbuildertools.yr.e0
import com.raltevo.android.vhbuildertools.yr.g0
import com.raltevo.android.vhbuildertools.yr.l0
import com.raltevo.android.vhbuildertools.zr.e
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse.Filter

/**
 * ```kotlin
 *
 * data class Filter(
 *     val name: String,
 *     @Json(name = "count") val numProducts: Int,
 *     val url: String,
 *     @Json(name = "selected") val isSelected: Boolean,
 * )
 * ```
 */
class SearchProductsResponse_FilterJsonAdapter(moshi: b1) : b0<Filter>() {
    /**
     * Index order matters: 0 "name", 1 "count", 2 "url", 3 "selected", matching the branches
     * below.
     */
    val options: e0 = e0.a("name", "count", "url", "selected")

    val nameAdapter: b0<String> = r.d(moshi, String::class.java, "name", "adapter(...)")

    /**
     * A primitive Int adapter is used because numProducts is non-null. A JSON null for "count" is
     * rejected rather than defaulted to zero.
     */
    val numProductsAdapter: b0<Int> = r.d(
        moshi, Int::class.javaPrimitiveType,
        "numProducts", "adapter(...)",
    )

    val isSelectedAdapter: b0<Boolean> = r.d(
        moshi, Boolean::class.javaPrimitiveType,
        "isSelected", "adapter(...)",
    )

    /**
     * Every Filter property is required; none has a default, so the constructor is called directly
     * with no mask.
     */
    override fun a(reader: g0): Filter {
        var name: String? = null
        var numProducts: Int? = null
        var url: String? = null
        var isSelected: Boolean? = null
        reader.b()
        while (reader.hasNext()) {
            when (reader.a0(options)) {
                -1 -> {
                    reader.e0()
                    reader.K()
                }

                0 -> {
                    name = nameAdapter.a(reader) ?: throw e.l(
                        "name", "name", reader,
                    )
                }

                1 -> {
                    // Null handling depends on the JSON key "count" being mapped to numProducts.
                    // The error reports both names so a payload mismatch can be traced.
                    numProducts = numProductsAdapter.a(reader) ?: throw e.l(
                        "numProducts", "count", reader,
                    )
                }

                2 -> {
                    // "url" reuses the name adapter because both are non-null Strings.
                    url = nameAdapter.a(reader) ?: throw e.l(
                        "url", "url", reader,
                    )
                }

                3 -> {
                    isSelected = isSelectedAdapter.a(reader) ?: throw e.l(
                        "isSelected", "selected", reader,
                    )
                }
            }
        }
        reader.g()
        // A Filter missing any of its four keys throws instead of taking a default.
        return Filter(
            name = name ?: throw e.f(
                "name", "name", reader,
            ),
            numProducts = numProducts ?: throw e.f("numProducts", "count", reader),
            url = url ?: throw e.f("url", "url", reader),
            isSelected = isSelected ?: throw e.f(
                "isSelected", "selected", reader,
            ),
        )
    }

    override fun f(writer: l0, value: Filter?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.G("name")
        nameAdapter.f(writer, value.name)
        writer.G("count")
        // Output keys are the JSON names, not the Kotlin property names, so a written Filter reads
        // back through this same adapter.
        numProductsAdapter.f(writer, value.numProducts)
        writer.G("url")
        nameAdapter.f(writer, value.url)
        writer.G("selected")
        isSelectedAdapter.f(writer, value.isSelected)
        writer.h()
    }

    override fun toString(): String =
        r.f(51, "GeneratedJsonAdapter(SearchProductsResponse.Filter)", "toString(...)")
}
