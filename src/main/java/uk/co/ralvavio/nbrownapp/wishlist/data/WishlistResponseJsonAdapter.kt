package uk.co.ralvavio.nbrownapp.wishlist.data

import com.raltevo.android.vhbuildertools.bv.e0
import com.raltevo.android.vhbuildertools.bv.j0
import com.raltevo.android.vhbuildertools.bv.o0
import com.raltevo.android.vhbuildertools.bv.w
import com.raltevo.android.vhbuildertools.bv.z
import com.raltevo.android.vhbuildertools.cv.b
import com.raltevo.android.vhbuildertools.util.r0
import com.raltevo.android.vhbuildertools.r1.o

class WishlistResponseJsonAdapter(moshi: j0) : w<WishlistResponse>() {

    /**
     * The index order here must match the when branches in the reading loop below.
     */
    private val options: z.a = z.a.a(
        "code", "message", "wishlistId", "wishlistEntries"
    )

    private val stringAdapter: w<String> = o.d(
        moshi, String::class.java,
        "code", "adapter(...)"
    )

    private val nullableStringAdapter: w<String?> = o.d(
        moshi, String::class.java,
        "wishlistId", "adapter(...)"
    )

    /**
     * The element type is WishlistResponse.Item, so each entry is read by the matching item
     * adapter.
     */
    private val itemsAdapter: w<List<WishlistResponse.Item>?> = r0.i(
        moshi, o0.d(List::class.java, WishlistResponse.Item::class.java),
        "items", "adapter(...)"
    )

    override fun a(reader: z): WishlistResponse {
        var code: String? = null
        var message: String? = null
        var wishlistId: String? = null
        var items: List<WishlistResponse.Item>? = null

        reader.b()
        while (reader.hasNext()) {
            // Keys may arrive in any order, and each index maps to one position in options.
            when (reader.N(options)) {
                // A present but null code throws at once, while an absent code throws only after
                // the object ends.
                0 -> code =
                    stringAdapter.a(reader)
                        ?: throw b.l(
                            "code", "code",
                            reader
                        )

                1 -> message =
                    stringAdapter.a(reader)
                        ?: throw b.l(
                            "message", "message",
                            reader
                        )

                // An absent wishlistId and a null wishlistId both leave the value null.
                2 -> wishlistId = nullableStringAdapter.a(reader)
                3 -> items = itemsAdapter.a(reader)
                -1 -> {
                    // Unknown keys have both name and value skipped, so new server fields never
                    // break parsing.
                    reader.W()
                    reader.G()
                }
            }
        }
        reader.f()
        // Duplicate keys keep the last value read.
        return WishlistResponse(
            code
                ?: throw b.f("code", "code", reader),
            message
                ?: throw b.f("message", "message", reader),
            wishlistId,
            items
        )
    }

    override fun f(writer: e0, value: WishlistResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.h("code")
        stringAdapter.f(writer, value.code)
        writer.h("message")
        stringAdapter.f(writer, value.message)
        writer.h("wishlistId")
        nullableStringAdapter.f(writer, value.wishlistId)
        // The items property is written under wishlistEntries so that output reads back through
        // the same options.
        writer.h("wishlistEntries")
        itemsAdapter.f(writer, value.items)
        writer.g()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("WishlistResponse").append(')')
    }
}
