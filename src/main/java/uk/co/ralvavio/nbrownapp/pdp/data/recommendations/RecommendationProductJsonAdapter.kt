package uk.co.ralvavio.nbrownapp.pdp.data.recommendations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import uk.co.ralvavio.nbrownapp.core.network.adapters.HtmlEncoded
import uk.co.ralvavio.nbrownapp.utils.Sku5

/**
 * The generated adapter of [RecommendationProduct] (absent from the tree, written in the form of
 * the others): the price texts go through the [HtmlEncoded] string adapter.
 */
class RecommendationProductJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendationProduct>() {

    private val options = JsonReader.Options.of(
        "pid", "title", "description", "reviews", "reviewsCount", "priceText", "wasPriceText",
        "savePriceText", "thumbImage", "multipleColours", "onSale", "hOfferCode",
    )

    private val sku5Adapter: JsonAdapter<Sku5> = moshi.adapter(Sku5::class.java, emptySet(), "sku5")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    private val nullableFloatListAdapter: JsonAdapter<List<Float>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Float::class.javaObjectType), emptySet(), "averageRating",
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "numReviews")

    private val htmlEncodedStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(HtmlEncoded()), "price")

    private val nullableHtmlEncodedStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(HtmlEncoded()), "wasPrice")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "multipleColours")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "offerCodes",
    )

    override fun fromJson(reader: JsonReader): RecommendationProduct {
        var sku5: Sku5? = null
        var name: String? = null
        var description: String? = null
        var averageRating: List<Float>? = null
        var numReviews: Int? = null
        var price: String? = null
        var wasPrice: String? = null
        var savePrice: String? = null
        var imageUrl: String? = null
        var multipleColours: Boolean? = null
        var onSale: Boolean? = null
        var offerCodes: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sku5 = sku5Adapter.fromJson(reader) ?: throw Util.unexpectedNull("sku5", "pid", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "title", reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> averageRating = nullableFloatListAdapter.fromJson(reader)
                4 -> numReviews = nullableIntAdapter.fromJson(reader)
                5 -> price = htmlEncodedStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "priceText", reader)
                6 -> wasPrice = nullableHtmlEncodedStringAdapter.fromJson(reader)
                7 -> savePrice = nullableHtmlEncodedStringAdapter.fromJson(reader)
                8 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "thumbImage", reader)
                9 -> multipleColours = nullableBooleanAdapter.fromJson(reader)
                10 -> onSale = nullableBooleanAdapter.fromJson(reader)
                11 -> offerCodes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerCodes", "hOfferCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RecommendationProduct(
            sku5 = sku5 ?: throw Util.missingProperty("sku5", "pid", reader),
            name = name ?: throw Util.missingProperty("name", "title", reader),
            description = description,
            averageRating = averageRating,
            numReviews = numReviews,
            price = price ?: throw Util.missingProperty("price", "priceText", reader),
            wasPrice = wasPrice,
            savePrice = savePrice,
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "thumbImage", reader),
            multipleColours = multipleColours,
            onSale = onSale,
            offerCodes = offerCodes ?: throw Util.missingProperty("offerCodes", "hOfferCode", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecommendationProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pid")
        sku5Adapter.toJson(writer, value_.sku5)
        writer.name("title")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("reviews")
        nullableFloatListAdapter.toJson(writer, value_.averageRating)
        writer.name("reviewsCount")
        nullableIntAdapter.toJson(writer, value_.numReviews)
        writer.name("priceText")
        htmlEncodedStringAdapter.toJson(writer, value_.price)
        writer.name("wasPriceText")
        nullableHtmlEncodedStringAdapter.toJson(writer, value_.wasPrice)
        writer.name("savePriceText")
        nullableHtmlEncodedStringAdapter.toJson(writer, value_.savePrice)
        writer.name("thumbImage")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("multipleColours")
        nullableBooleanAdapter.toJson(writer, value_.multipleColours)
        writer.name("onSale")
        nullableBooleanAdapter.toJson(writer, value_.onSale)
        writer.name("hOfferCode")
        listOfStringAdapter.toJson(writer, value_.offerCodes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RecommendationProduct)"
}
