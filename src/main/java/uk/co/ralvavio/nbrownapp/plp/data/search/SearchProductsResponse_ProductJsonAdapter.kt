package uk.co.ralvavio.nbrownapp.plp.data.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import uk.co.ralvavio.nbrownapp.core.compat.TaggstarTag
import uk.co.ralvavio.nbrownapp.core.network.ImageUrl
import uk.co.ralvavio.nbrownapp.core.network.adapters.HtmlEncoded
import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse.Product
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7

/**
 * The generated adapter of [Product] (absent from the tree, written in the form of the others):
 * the price texts go through the [HtmlEncoded] string adapter; hOfferCode and tags may be absent.
 */
public class SearchProductsResponse_ProductJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Product>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pid", "skuid", "title",
            "reviews", "reviewsCount", "priceText", "wasPriceText", "savePriceText", "onSale",
            "thumbImage", "multipleColours", "hOfferCode", "tags")

    private val sku5Adapter: JsonAdapter<Sku5> = moshi.adapter(Sku5::class.java, emptySet(), "sku5")

    private val sku7Adapter: JsonAdapter<Sku7> = moshi.adapter(Sku7::class.java, emptySet(), "sku7")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
            moshi.adapter(Float::class.javaObjectType, emptySet(), "averageRating")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "numReviews")

    private val htmlEncodedStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            setOf(HtmlEncoded()), "price")

    private val nullableHtmlEncodedStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, setOf(HtmlEncoded()), "wasPrice")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "onSale")

    private val imageUrlAdapter: JsonAdapter<ImageUrl> = moshi.adapter(ImageUrl::class.java,
            emptySet(), "imageUrl")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "hOfferCode")

    private val nullableListOfTaggstarTagAdapter: JsonAdapter<List<TaggstarTag>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TaggstarTag::class.java),
            emptySet(), "taggstarTags")

    public override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("SearchProductsResponse.Product")
            append(')')
        }

    public override fun fromJson(reader: JsonReader): Product {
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
        var taggstarTags: List<TaggstarTag>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sku5 = sku5Adapter.fromJson(reader) ?: throw Util.unexpectedNull("sku5", "pid",
                        reader)
                1 -> sku7 = sku7Adapter.fromJson(reader) ?: throw Util.unexpectedNull("sku7",
                        "skuid", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "title", reader)
                3 -> averageRating = nullableFloatAdapter.fromJson(reader)
                4 -> numReviews = nullableIntAdapter.fromJson(reader)
                5 -> price = htmlEncodedStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "price", "priceText", reader)
                6 -> wasPrice = nullableHtmlEncodedStringAdapter.fromJson(reader)
                7 -> savePrice = nullableHtmlEncodedStringAdapter.fromJson(reader)
                8 -> onSale = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onSale",
                        "onSale", reader)
                9 -> imageUrl = imageUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "imageUrl", "thumbImage", reader)
                10 -> hasMultipleColours = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("hasMultipleColours", "multipleColours", reader)
                11 -> hOfferCode = nullableStringAdapter.fromJson(reader)
                12 -> taggstarTags = nullableListOfTaggstarTagAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The nullable fields may be absent; hOfferCode and tags then keep their null defaults.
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
            hasMultipleColours = hasMultipleColours ?: throw Util.missingProperty(
                    "hasMultipleColours", "multipleColours", reader),
            hOfferCode = hOfferCode,
            taggstarTags = taggstarTags
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Product?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pid")
        sku5Adapter.toJson(writer, value_.sku5)
        writer.name("skuid")
        sku7Adapter.toJson(writer, value_.sku7)
        writer.name("title")
        stringAdapter.toJson(writer, value_.name)
        writer.name("reviews")
        nullableFloatAdapter.toJson(writer, value_.averageRating)
        writer.name("reviewsCount")
        nullableIntAdapter.toJson(writer, value_.numReviews)
        writer.name("priceText")
        htmlEncodedStringAdapter.toJson(writer, value_.price)
        writer.name("wasPriceText")
        nullableHtmlEncodedStringAdapter.toJson(writer, value_.wasPrice)
        writer.name("savePriceText")
        nullableHtmlEncodedStringAdapter.toJson(writer, value_.savePrice)
        writer.name("onSale")
        booleanAdapter.toJson(writer, value_.onSale)
        writer.name("thumbImage")
        imageUrlAdapter.toJson(writer, value_.imageUrl)
        writer.name("multipleColours")
        booleanAdapter.toJson(writer, value_.hasMultipleColours)
        writer.name("hOfferCode")
        nullableStringAdapter.toJson(writer, value_.hOfferCode)
        writer.name("tags")
        nullableListOfTaggstarTagAdapter.toJson(writer, value_.taggstarTags)
        writer.endObject()
    }
}
