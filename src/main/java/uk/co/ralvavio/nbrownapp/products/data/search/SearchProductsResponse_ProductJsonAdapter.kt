/*
 * Converts Product objects to and from JSON objects with twelve keys, such as "pid", "title",
 * "priceText" and "thumbImage", each mapped to a property with a different name. fromJson gathers
 * every value into a nullable local. It treats the seven non-null properties as required and lets
 * averageRating, numReviews, wasPrice, savePrice and hOfferCode be null or absent. Because
 * hOfferCode has a default, mask0 records whether that key was seen: if it was, fromJson calls the
 * ordinary constructor; if not, it calls the default-arguments constructor, which is found by
 * reflection and cached in productConstructor. toJson writes all twelve keys in the order of
 * options.
 */
package uk.co.ralvavio.nbrownapp.products.data.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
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
class SearchProductsResponse_ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    /**
     * The position in this list is the index that selectName returns and the branch number in
     * fromJson. hOfferCode, at index 11, is also the bit that gets cleared in mask0.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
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

    val sku5Adapter: JsonAdapter<Sku5> = moshi.adapter(Sku5::class.java, emptySet(), "sku5")

    val sku7Adapter: JsonAdapter<Sku7> = moshi.adapter(Sku7::class.java, emptySet(), "sku7")

    val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Requested with the boxed Float type, so a JSON null reads as Kotlin null instead of failing.
     */
    val averageRatingAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "averageRating")

    val numReviewsAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "numReviews")

    /**
     * Looked up with a non-empty annotation set, so Moshi resolves it separately from nameAdapter
     * and may return a different adapter for the same String type.
     */
    val priceAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        setOf(com.raltevo.android.vhbuildertools.r50.c()), "price",
    )

    /**
     * Has the same type and annotations as priceAdapter but is typed as nullable; fromJson and
     * toJson reuse it for savePrice as well.
     */
    val wasPriceAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        setOf(com.raltevo.android.vhbuildertools.r50.c()), "wasPrice",
    )

    /**
     * Also used for hasMultipleColours, the other non-null Boolean.
     */
    val onSaleAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "onSale")

    val imageUrlAdapter: JsonAdapter<ImageUrl> = moshi.adapter(ImageUrl::class.java, emptySet(), "imageUrl")

    val hOfferCodeAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "hOfferCode")

    @Volatile
    var productConstructor: Constructor<Product>? = null

    override fun fromJson(reader: JsonReader): Product {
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
        // Every bit starts set, meaning "use the default". Only bit 11 has an effect, because
        // hOfferCode is the only parameter with a default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    sku5 = sku5Adapter.fromJson(reader) ?: throw Util.unexpectedNull("sku5", "pid", reader)
                }

                1 -> {
                    sku7 = sku7Adapter.fromJson(reader) ?: throw Util.unexpectedNull("sku7", "skuid", reader)
                }

                2 -> {
                    name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "title", reader)
                }

                3 -> {
                    // There is no null check here because the property is nullable, so a JSON null
                    // and a missing key both leave null.
                    averageRating = averageRatingAdapter.fromJson(reader)
                }

                4 -> {
                    numReviews = numReviewsAdapter.fromJson(reader)
                }

                5 -> {
                    price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "priceText", reader)
                }

                6 -> {
                    wasPrice = wasPriceAdapter.fromJson(reader)
                }

                7 -> {
                    // "savePriceText" is read with the wasPrice adapter because the two share a
                    // type and annotations.
                    savePrice = wasPriceAdapter.fromJson(reader)
                }

                8 -> {
                    onSale = onSaleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "onSale", "onSale", reader,
                    )
                }

                9 -> {
                    imageUrl = imageUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "imageUrl", "thumbImage", reader,
                    )
                }

                10 -> {
                    hasMultipleColours = onSaleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasMultipleColours", "multipleColours", reader,
                    )
                }

                11 -> {
                    hOfferCode = hOfferCodeAdapter.fromJson(reader)
                    // -2049 has every bit set except bit 11 (2048). This clears the hOfferCode bit
                    // to record that the JSON supplied the key, even if its value was null.
                    mask0 = mask0 and -2049
                }
            }
        }
        reader.endObject()
        // mask0 equals -2049 exactly when "hOfferCode" was present. For example, -1 and -2049
        // gives -2049. In that case all twelve values are known and the plain constructor is used.
        if (mask0 == -2049) {
            return Product(
                sku5 = sku5 ?: throw Util.missingProperty("sku5", "pid", reader),
                sku7 = sku7 ?: throw Util.missingProperty("sku7", "skuid", reader),
                name = name ?: throw Util.missingProperty("name", "title", reader),
                averageRating = averageRating,
                numReviews = numReviews,
                price = price ?: throw Util.missingProperty("price", "priceText", reader),
                wasPrice = wasPrice,
                savePrice = savePrice,
                onSale = onSale ?: throw Util.missingProperty("onSale", "onSale", reader),
                imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "thumbImage", reader),
                hasMultipleColours = hasMultipleColours
                    ?: throw Util.missingProperty("hasMultipleColours", "multipleColours", reader),
                hOfferCode = hOfferCode,
            )
        }
        // A parse without "hOfferCode" reaches this point with mask0 still -1.
        var constructor = productConstructor
        if (constructor == null) {
            // This is Kotlin's default-arguments constructor: the twelve parameters, then an Int
            // mask, then a marker. A set bit makes the constructor use hOfferCode's default, null.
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
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { productConstructor = it }
        }
        // The arguments are evaluated before newInstance runs, so a missing required key throws
        // first. hOfferCode is passed as null and replaced by its default because bit 11 is set,
        // and the final null fills the marker slot.
        return constructor.newInstance(
            sku5 ?: throw Util.missingProperty("sku5", "pid", reader),
            sku7 ?: throw Util.missingProperty("sku7", "skuid", reader),
            name ?: throw Util.missingProperty("name", "title", reader),
            averageRating,
            numReviews,
            price ?: throw Util.missingProperty("price", "priceText", reader),
            wasPrice,
            savePrice,
            onSale ?: throw Util.missingProperty("onSale", "onSale", reader),
            imageUrl ?: throw Util.missingProperty("imageUrl", "thumbImage", reader),
            hasMultipleColours ?: throw Util.missingProperty(
                "hasMultipleColours", "multipleColours", reader,
            ),
            hOfferCode,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: Product?) {
        // A null Product throws rather than being written as JSON null; use nullSafe() for
        // nullable products.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pid")
        sku5Adapter.toJson(writer, value.sku5)
        writer.name("skuid")
        sku7Adapter.toJson(writer, value.sku7)
        writer.name("title")
        nameAdapter.toJson(writer, value.name)
        writer.name("reviews")
        averageRatingAdapter.toJson(writer, value.averageRating)
        writer.name("reviewsCount")
        numReviewsAdapter.toJson(writer, value.numReviews)
        writer.name("priceText")
        priceAdapter.toJson(writer, value.price)
        writer.name("wasPriceText")
        wasPriceAdapter.toJson(writer, value.wasPrice)
        writer.name("savePriceText")
        wasPriceAdapter.toJson(writer, value.savePrice)
        writer.name("onSale")
        onSaleAdapter.toJson(writer, value.onSale)
        writer.name("thumbImage")
        imageUrlAdapter.toJson(writer, value.imageUrl)
        writer.name("multipleColours")
        onSaleAdapter.toJson(writer, value.hasMultipleColours)
        // hOfferCode is written even when it is null; the writer's serializeNulls setting decides
        // whether the key then appears.
        writer.name("hOfferCode")
        hOfferCodeAdapter.toJson(writer, value.hOfferCode)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SearchProductsResponse.Product)"
}
