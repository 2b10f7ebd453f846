package uk.co.ralvavio.nbrownapp.pdp.data.product

import com.raltevo.android.vhbuildertools.bv.e0
import com.raltevo.android.vhbuildertools.bv.j0
import com.raltevo.android.vhbuildertools.bv.o0
import com.raltevo.android.vhbuildertools.bv.w
import com.raltevo.android.vhbuildertools.bv.z
import com.raltevo.android.vhbuildertools.cv.b
import com.raltevo.android.vhbuildertools.util.r0

public class GetProductsResponseJsonAdapter(
    moshi: j0,
) : w<GetProductsResponse>() {
    /**
     * products maps to index 0; any other name yields -1.
     */
    private val options: z.a = z.a.a("products")

    /**
     * Parameterised List<ProductDetails> type so elements use the ProductDetails adapter.
     */
    private val productListAdapter: w<List<ProductDetails>> = r0.i(moshi, o0.d(List::class.java, ProductDetails::class.java), "products", "adapter(...)")

    /**
     * Capacity 41 equals 21 + 19 + 1 characters built.
     */
    public override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("GetProductsResponse").append(')') }

    public override fun a(reader: z): GetProductsResponse {
        reader.b()

        var products: List<ProductDetails>? = null

        while (reader.hasNext()) {
            when (reader.N(options)) {
                -1 -> {
                    // Unknown fields are skipped, so extra server fields do not break parsing.
                    reader.W()
                    reader.G()
                }

                0 -> {
                    products = productListAdapter.a(reader)
                    // An explicit null list fails here rather than yielding an empty response.
                    if (products == null) {
                        throw b.l(
                            "products", "products", reader
                        )
                    }
                }
            }
        }
        reader.f()

        // A missing products key fails once the object closes.
        if (products == null) {
            throw b.f("products", "products", reader)
        }

        return GetProductsResponse(
            products = products
        )
    }

    public override fun f(
        writer: e0,
        value: GetProductsResponse?,
    ) {
        // Null values are rejected; wrap with nullSafe to allow them.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.b()
        writer.h("products")
        productListAdapter.f(writer, value.products)
        writer.g()
    }
}
