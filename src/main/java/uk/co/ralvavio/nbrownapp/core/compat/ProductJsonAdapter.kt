/*
 * Converts Product to and from a JSON object keyed by its property names. Parsing reads each key
 * into a local variable and throws for required fields that are null or absent. It also records in
 * mask0 which of the five defaulted fields were present. When all five were seen, it calls the
 * primary constructor. Otherwise it calls Kotlin's synthetic default-argument constructor, found
 * by reflection and cached, so the data class defaults fill the gaps. Writing emits every property
 * in declaration order.
 */
package uk.co.ralvavio.nbrownapp.core.compat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import uk.co.ralvavio.nbrownapp.utils.Sku

class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    /**
     * Order matters here: selectName returns the index of the matched key, and the when branches
     * in fromJson use those indices, from 0 for sku to 12 for tag.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sku",
        "offerNumber",
        "price",
        "wasPrice",
        "savingPrice",
        "name",
        "imageUrl",
        "isSaved",
        "isLoading",
        "averageRating",
        "numReviews",
        "hasMultipleColours",
        "tag"
    )

    private val skuAdapter: JsonAdapter<Sku> = moshi.adapter(Sku::class.java, emptySet(), "sku")

    /**
     * This nullable String adapter serves offerNumber, wasPrice and savingPrice.
     */
    private val offerNumberAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "offerNumber")

    /**
     * This non-null String adapter is shared by price, name and imageUrl, and the callers turn a
     * null result into an error.
     */
    private val priceAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "price")

    /**
     * This primitive boolean adapter reads isSaved, isLoading and hasMultipleColours.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isSaved")

    /**
     * It uses the boxed type, so a JSON null reads as null instead of failing; integerAdapter
     * works the same way for numReviews.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "averageRating")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "numReviews")

    private val tagAdapter: JsonAdapter<TaggstarTag?> = moshi.adapter(TaggstarTag::class.java, emptySet(), "tag")

    @Volatile
    private var constructorRef: Constructor<Product>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Product)"

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun fromJson(reader: JsonReader): Product {
        var sku: Sku? = null
        var offerNumber: String? = null
        var price: String? = null
        var wasPrice: String? = null
        var savingPrice: String? = null
        var name: String? = null
        var imageUrl: String? = null
        var isSaved: Boolean? = null
        // It starts as false rather than null so that a value exists for the primitive boolean
        // slot of the default constructor when the key is absent. The constructor then uses the
        // declared default in its place.
        var isLoading: Boolean? = false
        var averageRating: Float? = null
        var numReviews: Int? = null
        var hasMultipleColours: Boolean? = false
        var tag: TaggstarTag? = null
        // Bit n stands for constructor parameter n. All bits start set, meaning "use the default",
        // and reading a defaulted key clears its bit: 8 for isLoading, 9 for averageRating, 10 for
        // numReviews, 11 for hasMultipleColours and 12 for tag.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a non-null property throws, and a repeated key
                // overwrites the earlier value.
                0 -> sku = skuAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)
                1 -> offerNumber = offerNumberAdapter.fromJson(reader)
                2 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                3 -> wasPrice = offerNumberAdapter.fromJson(reader)
                4 -> savingPrice = offerNumberAdapter.fromJson(reader)
                5 -> name = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                6 -> imageUrl = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                7 -> isSaved = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSaved", "isSaved", reader)
                8 -> {
                    isLoading = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLoading", "isLoading", reader)
                    // Clears bit 8 (0x100), so the parsed isLoading replaces the default.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    averageRating = floatAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null. So {"averageRating":
                    // null} gives null, while a missing key gives the default 0f.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    numReviews = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    hasMultipleColours = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasMultipleColours",
                        "hasMultipleColours",
                        reader
                    )
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    tag = tagAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                -1 -> {
                    // Keys not listed in options are skipped together with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffe0ff is -1 with bits 8 to 12 cleared, which means all five defaulted keys were
        // present. For example, if only isLoading and tag are present, the mask is 0xffffeeff and
        // the else branch runs.
        if (mask0 == 0xffffe0ff.toInt()) {
            return Product(
                sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
                offerNumber = offerNumber,
                price = price ?: throw Util.missingProperty("price", "price", reader),
                wasPrice = wasPrice,
                savingPrice = savingPrice,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
                isSaved = isSaved ?: throw Util.missingProperty("isSaved", "isSaved", reader),
                isLoading = isLoading!!,
                averageRating = averageRating,
                numReviews = numReviews,
                hasMultipleColours = hasMultipleColours!!,
                tag = tag
            )
        } else {
            // The parameter list mirrors the primary constructor, followed by the Int mask and the
            // DefaultConstructorMarker that Kotlin appends to the synthetic constructor.
            val localConstructor = constructorRef ?: Product::class.java.getDeclaredConstructor(
                Sku::class.java,
                String::class.java, // offerNumber
                String::class.java,
                String::class.java, // wasPrice
                String::class.java, // savingPrice
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Float::class.javaObjectType,
                Int::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                TaggstarTag::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Required fields are checked here as well. The final null fills the marker slot, and
            // any mask bit still set makes the constructor use the declared default instead of the
            // value passed in.
            return localConstructor.newInstance(
                sku ?: throw Util.missingProperty("sku", "sku", reader),
                offerNumber,
                price ?: throw Util.missingProperty("price", "price", reader),
                wasPrice,
                savingPrice,
                name ?: throw Util.missingProperty("name", "name", reader),
                imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
                isSaved ?: throw Util.missingProperty("isSaved", "isSaved", reader),
                isLoading,
                averageRating,
                numReviews,
                hasMultipleColours,
                tag,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property, including null ones, and whether nulls appear in the output depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Product?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        skuAdapter.toJson(writer, value.sku)
        writer.name("offerNumber")
        offerNumberAdapter.toJson(writer, value.offerNumber)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.name("wasPrice")
        offerNumberAdapter.toJson(writer, value.wasPrice)
        writer.name("savingPrice")
        offerNumberAdapter.toJson(writer, value.savingPrice)
        writer.name("name")
        priceAdapter.toJson(writer, value.name)
        writer.name("imageUrl")
        priceAdapter.toJson(writer, value.imageUrl)
        writer.name("isSaved")
        booleanAdapter.toJson(writer, value.isSaved)
        writer.name("isLoading")
        booleanAdapter.toJson(writer, value.isLoading)
        writer.name("averageRating")
        floatAdapter.toJson(writer, value.averageRating)
        writer.name("numReviews")
        integerAdapter.toJson(writer, value.numReviews)
        writer.name("hasMultipleColours")
        booleanAdapter.toJson(writer, value.hasMultipleColours)
        writer.name("tag")
        tagAdapter.toJson(writer, value.tag)
        writer.endObject()
    }
}
