package uk.co.ralvavio.nbrownapp.products.data.product

import com.raltevo.android.vhbuildertools.g0.a
import com.raltevo.android.vhbuildertools.o.r
import com.raltevo.android.vhbuildertools.yr.b0
import com.raltevo.android.vhbuildertools.yr.b1
import com.raltevo.android.vhbuildertools.yr.e0
import com.raltevo.android.vhbuildertools.yr.g0
import com.raltevo.android.vhbuildertools.yr.l0
import com.raltevo.android.vhbuildertools.yr.t1
import com.raltevo.android.vhbuildertools.zr.e

class GetProductsResponseJsonAdapter(moshi: b1) :
    b0<GetProductsResponse>() {
    val options: e0 = e0
            .a("products")

    val productDetailsListAdapter: b0<List<ProductDetails>> =
        a
            .j(moshi, t1.d(List::class.java,
                ProductDetails::class.java), "products", "adapter(...)")

    override fun a(reader: g0):
            GetProductsResponse? {
        reader.b()
        var products: List<ProductDetails>? = null
        while (reader.hasNext()) {
            // Unknown names are skipped, together with their values. Only "products" is read.
            when (reader.a0(options)) {
                -1 -> {
                    reader.e0()
                    reader.K()
                }
                // An explicit null list is rejected right away, at this reader position.
                0 ->
                    products = productDetailsListAdapter.a(reader)
                        ?: throw e.l("products", "products", reader)
            }
        }
        reader.g()
        // If the key never appeared, products is still null, and a missing-property error is
        // thrown.
        return GetProductsResponse(
            products = products ?: throw e.f("products", "products", reader)
        )
    }

    override fun f(writer: l0,
            value: GetProductsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.G("products")
        productDetailsListAdapter.f(writer, value.products)
        writer.h()
    }

    override fun toString(): String = r.f(41, "GeneratedJsonAdapter(GetProductsResponse)", "toString(...)")
}
