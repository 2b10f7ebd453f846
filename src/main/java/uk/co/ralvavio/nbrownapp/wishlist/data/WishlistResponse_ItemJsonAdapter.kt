package uk.co.ralvavio.nbrownapp.wishlist.data

import com.raltevo.android.vhbuildertools.bv.e0
import com.raltevo.android.vhbuildertools.bv.j0
import com.raltevo.android.vhbuildertools.bv.w
import com.raltevo.android.vhbuildertools.bv.z
import com.raltevo.android.vhbuildertools.cv.b
import com.raltevo.android.vhbuildertools.r1.o
import uk.co.ralvavio.nbrownapp.utils.Sku5

class WishlistResponse_ItemJsonAdapter(moshi: j0) : w<WishlistResponse.Item>() {
    /**
     * Index 0 is productNo, 1 is productOptionNo and 2 is offerNumber, matching the branches
     * below.
     */
    private val options: z.a = z.a.a("productNo", "productOptionNo", "offerNumber")
    private val sku5Adapter: w<Sku5> = o.d(moshi, Sku5::class.java, "sku5", "adapter(...)")
    private val optionCodeAdapter: w<String?> = o.d(moshi, String::class.java, "optionCode", "adapter(...)")
    private val offerNumberAdapter: w<Int> = o.d(moshi, Int::class.java, "offerNumber", "adapter(...)")

    override fun a(reader: z): WishlistResponse.Item {
        var sku: Sku5? = null
        var optionCode: String? = null
        var offerNumber: Int? = null

        reader.b()
        while (reader.hasNext()) {
            when (reader.N(options)) {
                // The error names both the property and the JSON key so a failure points to the
                // server field.
                0 -> sku = sku5Adapter.a(reader) ?: throw b.l("sku5", "productNo", reader)
                1 -> optionCode = optionCodeAdapter.a(reader)
                // A null offerNumber is rejected because Item declares it as a non-null Int.
                2 -> offerNumber = offerNumberAdapter.a(reader) ?: throw b.l("offerNumber", "offerNumber", reader)
                -1 -> {
                    reader.W()
                    reader.G()
                }
            }
        }
        reader.f()
        // Only optionCode may be missing; productNo and offerNumber are required.
        return WishlistResponse.Item(
            sku ?: throw b.f("sku5", "productNo", reader),
            optionCode,
            offerNumber ?: throw b.f("offerNumber", "offerNumber", reader)
        )
    }

    override fun f(writer: e0, value: WishlistResponse.Item?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.b()
        writer.h("productNo")
        sku5Adapter.f(writer, value.sku5)
        // A null optionCode is still written under productOptionNo rather than left out.
        writer.h("productOptionNo")
        optionCodeAdapter.f(writer, value.optionCode)
        writer.h("offerNumber")
        offerNumberAdapter.f(writer, value.offerNumber)
        writer.g()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("WishlistResponse.Item").append(')')
    }
}
