package uk.co.ralvavio.nbrownapp.products.data.search

import com.raltevo.android.vhbuildertools.o.r
import com.raltevo.android.vhbuildertools.yr.b0
import com.raltevo.android.vhbuildertools.yr.b1
import com.raltevo.android.vhbuildertools.yr.e0
import com.raltevo.android.vhbuildertools.yr.g0
import com.raltevo.android.vhbuildertools.yr.l0
import com.raltevo.android.vhbuildertools.zr.e
import java.lang.reflect.Constructor
import uk.co.ralvavio.nbrownapp.core.network.ImageUrl
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse.Product
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7

/**
 * ```kotlin
 *
 * data class Product(
 *     @Json(name = "pid") val sku5: Sku5,
 *     @Json(name = "skuid") val sku7: Sku7,
 *     @Json(name = "title") val name: String,
 *     @Json(name = "reviews") val averageRating: Float?,
 *     @Json(name = "reviewsCount") val numReviews: Int?,
 *     @Json(name = "priceText") val price: String,
 *     @Json(name = "wasPriceText") val wasPrice: String?,
 *     @Json(name = "savePriceText") val savePrice: String?,
 *     @Json(name = "onSale") val onSale: Boolean,
 *     @Json(name = "thumbImage") val imageUrl: ImageUrl,
 *     @Json(name = "multipleColours") val hasMultipleColours: Boolean,
 *     @Json(name = "hOfferCode") val hOfferCode: String? = null,
 * )
 * ```
 */
class SearchProductsResponse_ProductJsonAdapter(moshi: b1) : b0<Product>() {
    /**
     * Index 11, "hOfferCode", is the only key whose property has a default. Its position ties it
     * to bit 11 of the mask below.
     */
    val options: e0 = e0.a(
        "pid",
        "skuid",
        "title",
        "reviews",
        "reviewsCount",
        "priceText",
        "wasPriceText",
        "savePriceText",
        "onSale",
        "thumbImage",
        "multipleColours",
        "hOfferCode",
    )

    val sku5Adapter: b0<Sku5> = r.d(
        moshi, Sku5::class.java,
        "sku5", "adapter(...)",
    )

    val sku7Adapter: b0<Sku7> = r.d(
        moshi, Sku7::class.java,
        "sku7", "adapter(...)",
    )

    val nameAdapter: b0<String> = r.d(moshi, String::class.java, "name", "adapter(...)")

    /**
     * The object type (boxed Float) is used so "reviews" may be null or absent and then stays
     * null.
     */
    val averageRatingAdapter: b0<Float?> = r.d(
        moshi,
        Float::class.javaObjectType, "averageRating",
        "adapter(...)",
    )

    val numReviewsAdapter: b0<Int?> = r.d(
        moshi,
        Int::class.javaObjectType, "numReviews",
        "adapter(...)",
    )

    /**
     * Price strings are read through an adapter chosen by an extra qualifier annotation, so they
     * may be handled differently from plain strings such as the title.
     */
    val priceAdapter: b0<String> = moshi.c(
        String::class.java,
        setOf(com.raltevo.android.vhbuildertools.r50.c()), "price",
    )

    /**
     * One qualified nullable adapter reads both "wasPriceText" and "savePriceText".
     */
    val wasPriceAdapter: b0<String?> = moshi.c(
        String::class.java,
        setOf(com.raltevo.android.vhbuildertools.r50.c()), "wasPrice",
    )

    /**
     * This primitive Boolean adapter also reads "multipleColours"; both booleans are required.
     */
    val onSaleAdapter: b0<Boolean> = r.d(
        moshi, Boolean::class.javaPrimitiveType,
        "onSale", "adapter(...)",
    )

    val imageUrlAdapter: b0<ImageUrl> = r.d(
        moshi, ImageUrl::class.java,
        "imageUrl", "adapter(...)",
    )

    val hOfferCodeAdapter: b0<String?> =
        r.d(moshi, String::class.java, "hOfferCode", "adapter(...)")

    /**
     * The reflective constructor is cached after first use. Volatile lets threads see it once set;
     * a race only looks it up twice.
     */
    @Volatile
    var productConstructor: Constructor<Product>? = null

    override fun a(reader: g0): Product {
        var sku5: Sku5? = null
        var sku7: Sku7? = null
        var name: String? = null
        var averageRating: Float? = null
        var numReviews: Int? = null
        var price: String? = null
        var wasPrice: String? = null
        var savePrice: String? = null
        var onSale: Boolean? = null
        var imageUrl: ImageUrl? = null
        var hasMultipleColours: Boolean? = null
        var hOfferCode: String? = null
        // Each bit clear in mask0 marks a defaulted parameter that was supplied. It starts as -1,
        // all bits set, meaning "use every default".
        var mask0 = -1
        reader.b()
        while (reader.hasNext()) {
            when (reader.a0(options)) {
                -1 -> {
                    reader.e0()
                    reader.K()
                }

                0 -> {
                    sku5 = sku5Adapter.a(reader) ?: throw e.l("sku5", "pid", reader)
                }

                1 -> {
                    sku7 = sku7Adapter.a(reader) ?: throw e.l("sku7", "skuid", reader)
                }

                2 -> {
                    name = nameAdapter.a(reader) ?: throw e.l("name", "title", reader)
                }

                3 -> {
                    // Nullable, so JSON null or an absent key both leave it null without error.
                    averageRating = averageRatingAdapter.a(reader)
                }

                4 -> {
                    numReviews = numReviewsAdapter.a(reader)
                }

                5 -> {
                    price = priceAdapter.a(reader) ?: throw e.l("price", "priceText", reader)
                }

                6 -> {
                    wasPrice = wasPriceAdapter.a(reader)
                }

                7 -> {
                    savePrice = wasPriceAdapter.a(reader)
                }

                8 -> {
                    onSale = onSaleAdapter.a(reader) ?: throw e.l(
                        "onSale", "onSale", reader,
                    )
                }

                9 -> {
                    imageUrl = imageUrlAdapter.a(reader) ?: throw e.l(
                        "imageUrl", "thumbImage", reader,
                    )
                }

                10 -> {
                    hasMultipleColours = onSaleAdapter.a(reader) ?: throw e.l(
                        "hasMultipleColours", "multipleColours", reader,
                    )
                }

                11 -> {
                    hOfferCode = hOfferCodeAdapter.a(reader)
                    // -2049 is ~(1 shl 11). Clearing bit 11 records that hOfferCode was present,
                    // even when its value is null.
                    mask0 = mask0 and -2049
                }
            }
        }
        reader.g()
        // When hOfferCode was given, no default is needed and the ordinary constructor is called.
        // The mask then equals exactly -2049.
        if (mask0 == -2049) {
            return Product(
                sku5 = sku5 ?: throw e.f("sku5", "pid", reader),
                sku7 = sku7 ?: throw e.f("sku7", "skuid", reader),
                name = name ?: throw e.f("name", "title", reader),
                averageRating = averageRating,
                numReviews = numReviews,
                price = price ?: throw e.f("price", "priceText", reader),
                wasPrice = wasPrice,
                savePrice = savePrice,
                onSale = onSale ?: throw e.f("onSale", "onSale", reader),
                imageUrl = imageUrl ?: throw e.f("imageUrl", "thumbImage", reader),
                hasMultipleColours = hasMultipleColours
                    ?: throw e.f("hasMultipleColours", "multipleColours", reader),
                hOfferCode = hOfferCode,
            )
        }
        // Otherwise the synthetic defaults constructor is used. It takes the 12 properties, an int
        // mask, and a marker parameter; the set mask bit 11 makes the constructor apply
        // hOfferCode's default.
        var constructor = productConstructor
        if (constructor == null) {
            constructor = Product::class.java.getDeclaredConstructor(
                Sku5::class.java,
                Sku7::class.java,
                String::class.java,
                Float::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                ImageUrl::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                e.c,
            ).also { productConstructor = it }
        }
        // The null passed for hOfferCode is ignored, because the mask tells the constructor to use
        // the default instead.
        return constructor.newInstance(
            sku5 ?: throw e.f("sku5", "pid", reader),
            sku7 ?: throw e.f("sku7", "skuid", reader),
            name ?: throw e.f("name", "title", reader),
            averageRating,
            numReviews,
            price ?: throw e.f("price", "priceText", reader),
            wasPrice,
            savePrice,
            onSale ?: throw e.f("onSale", "onSale", reader),
            imageUrl ?: throw e.f("imageUrl", "thumbImage", reader),
            hasMultipleColours ?: throw e.f(
                "hasMultipleColours", "multipleColours", reader,
            ),
            hOfferCode,
            mask0,
            null,
        )
    }

    override fun f(writer: l0, value: Product?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.G("pid")
        sku5Adapter.f(writer, value.sku5)
        writer.G("skuid")
        sku7Adapter.f(writer, value.sku7)
        writer.G("title")
        nameAdapter.f(writer, value.name)
        writer.G("reviews")
        averageRatingAdapter.f(writer, value.averageRating)
        writer.G("reviewsCount")
        numReviewsAdapter.f(writer, value.numReviews)
        writer.G("priceText")
        priceAdapter.f(writer, value.price)
        writer.G("wasPriceText")
        wasPriceAdapter.f(writer, value.wasPrice)
        writer.G("savePriceText")
        // savePrice is written through the same qualified adapter used for wasPrice.
        wasPriceAdapter.f(writer, value.savePrice)
        writer.G("onSale")
        onSaleAdapter.f(writer, value.onSale)
        writer.G("thumbImage")
        imageUrlAdapter.f(writer, value.imageUrl)
        writer.G("multipleColours")
        onSaleAdapter.f(writer, value.hasMultipleColours)
        writer.G("hOfferCode")
        // hOfferCode is always written, as null when it is absent, so reading it back takes the
        // non-default branch.
        hOfferCodeAdapter.f(writer, value.hOfferCode)
        writer.h()
    }

    override fun toString(): String =
        r.f(52, "GeneratedJsonAdapter(SearchProductsResponse.Product)", "toString(...)")
}
