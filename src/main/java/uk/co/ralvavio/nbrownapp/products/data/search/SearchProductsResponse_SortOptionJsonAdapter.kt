package uk.co.ralvavio.nbrownapp.products.data.search

import com.raltevo.android.vhbuildertools.o.r
import com.raltevo.android.vhbuildertools.yr.b0
import com.raltevo.android.vhbuildertools.yr.b1
import com.raltevo.android.vhbuildertools.yr.e0
import com.raltevo.android.vhbuildertools.yr.g0
import com.raltevo.android.vhbuildertools.yr.l0
import com.raltevo.android.vhbuildertools.zr.e
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse.SortOption

/**
 * ```kotlin
 *
 * data class SortOption(
 *     val name: String,
 *     val url: String,
 *     @Json(name = "selected") val isSelected: Boolean,
 * )
 * ```
 */
class SearchProductsResponse_SortOptionJsonAdapter(moshi: b1) : b0<SortOption>() {
    /**
     * Index order matters: 0 "name", 1 "url", 2 "selected".
     */
    val options: e0 = e0.a("name", "url", "selected")

    val nameAdapter: b0<String> = r.d(moshi, String::class.java, "name", "adapter(...)")

    val isSelectedAdapter: b0<Boolean> = r.d(
        moshi, Boolean::class.javaPrimitiveType,
        "isSelected", "adapter(...)",
    )

    /**
     * All three properties are required, so any missing key throws after the object ends.
     */
    override fun a(reader: g0): SortOption {
        var name: String? = null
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
                    // "url" reuses the String adapter declared for name.
                    url = nameAdapter.a(reader) ?: throw e.l(
                        "url", "url", reader,
                    )
                }

                2 -> {
                    // A primitive Boolean adapter is used, so JSON null for "selected" throws
                    // rather than meaning false.
                    isSelected = isSelectedAdapter.a(reader) ?: throw e.l(
                        "isSelected", "selected", reader,
                    )
                }
            }
        }
        reader.g()
        return SortOption(
            name = name ?: throw e.f(
                "name", "name", reader,
            ),
            url = url ?: throw e.f("url", "url", reader),
            isSelected = isSelected ?: throw e.f(
                "isSelected", "selected", reader,
            ),
        )
    }

    override fun f(writer: l0, value: SortOption?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.G("name")
        nameAdapter.f(writer, value.name)
        writer.G("url")
        nameAdapter.f(writer, value.url)
        writer.G("selected")
        isSelectedAdapter.f(writer, value.isSelected)
        writer.h()
    }

    override fun toString(): String =
        r.f(55, "GeneratedJsonAdapter(SearchProductsResponse.SortOption)", "toString(...)")
}
