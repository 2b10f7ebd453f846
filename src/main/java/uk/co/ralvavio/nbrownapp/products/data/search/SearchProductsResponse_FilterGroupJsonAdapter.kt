package uk.co.ralvavio.nbrownapp.products.data.search

import com.raltevo.android.vhbuildertools.o.r
import com.raltevo.android.vhbuildertools.yr.b0
import com.raltevo.android.vhbuildertools.yr.b1
import com.raltevo.android.vhbuildertools.yr.e0
import com.raltevo.android.vhbuildertools.yr.g0
import com.raltevo.android.vhbuildertools.yr.l0
import com.raltevo.android.vhbuildertools.yr.t1
import com.raltevo.android.vhbuildertools.zr.e
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse.Filter
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse.FilterGroup

/**
 * ```kotlin
 *
 * data class FilterGroup(
 *     val name: String,
 *     @Json(name = "type") val internalType: String,
 *     @Json(name = "values") val filters: List<Filter>,
 * )
 * ```
 */
class SearchProductsResponse_FilterGroupJsonAdapter(moshi: b1) : b0<FilterGroup>() {
    /**
     * Field names in the order the reader's selection index refers to them: 0 is "name", 1 is
     * "type", 2 is "values". Reordering this list changes which branch each key lands in below.
     */
    val options: e0 = e0.a("name", "type", "values")

    val nameAdapter: b0<String> = r.d(moshi, String::class.java, "name", "adapter(...)")

    val filtersAdapter: b0<List<Filter>> = com.raltevo.android.vhbuildertools.g0.a.j(
        moshi,
        t1.d(List::class.java, Filter::class.java), "filters", "adapter(...)",
    )

    /**
     * Fields are collected as nullable locals so that a key may appear in any order, and a missing
     * key is told apart from one that is present.
     */
    override fun a(reader: g0): FilterGroup {
        var name: String? = null
        var internalType: String? = null
        var filters: List<Filter>? = null
        reader.b()
        while (reader.hasNext()) {
            when (reader.a0(options)) {
                -1 -> {
                    // An unknown key has its name and then its value skipped, so any extra field
                    // in the response is ignored rather than failing the parse.
                    reader.e0()
                    reader.K()
                }

                0 -> {
                    // An explicit JSON null for a non-null property throws at once, naming both
                    // the Kotlin property and the JSON key.
                    name = nameAdapter.a(reader) ?: throw e.l(
                        "name", "name", reader,
                    )
                }

                1 -> {
                    // The same String adapter serves "type" as serves "name", since both are plain
                    // strings.
                    internalType = nameAdapter.a(reader) ?: throw e.l(
                        "internalType", "type", reader,
                    )
                }

                2 -> {
                    filters = filtersAdapter.a(reader) ?: throw e.l(
                        "filters", "values", reader,
                    )
                }
            }
        }
        reader.g()
        // Each property with no default must have been seen; a key that never appeared throws here
        // instead of building a partial object.
        return FilterGroup(
            name = name ?: throw e.f(
                "name", "name", reader,
            ),
            internalType = internalType ?: throw e.f("internalType", "type", reader),
            filters = filters ?: throw e.f("filters", "values", reader),
        )
    }

    override fun f(writer: l0, value: FilterGroup?) {
        if (value == null) {
            // A null group cannot be written directly; the message points callers to a null-safe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.G("name")
        nameAdapter.f(writer, value.name)
        writer.G("type")
        nameAdapter.f(writer, value.internalType)
        writer.G("values")
        filtersAdapter.f(writer, value.filters)
        writer.h()
    }

    override fun toString(): String =
        r.f(56, "GeneratedJsonAdapter(SearchProductsResponse.FilterGroup)", "toString(...)")
}
