/*
 * Converts Product to and from JSON objects with Moshi, using one key per constructor parameter.
 * fromJson reads keys in any order into locals, throws on a null or absent required value, and
 * records in a bit mask which defaulted fields appeared. When all four defaulted fields appeared,
 * it calls the Product constructor directly. Otherwise it calls the synthetic defaults
 * constructor, which is found once by reflection and cached, so absent fields take their declared
 * defaults. toJson writes every property in declaration order.
 */
package uk.co.ralvavio.nbrownapp.ui.components.producttile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import uk.co.ralvavio.nbrownapp.utils.Sku
import java.lang.reflect.Constructor

class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    /**
     * The position of each key here is the index that selectName returns, so the when branches in
     * fromJson must follow this order.
     */
    private val options: Options = Options.of("sku", "offerNumber", "price", "wasPrice", "savingPrice", "name", "imageUrl", "isSaved", "isLoading", "averageRating", "numReviews", "hasMultipleColours")

    private val skuAdapter: JsonAdapter<Sku> = moshi.adapter(Sku::class.java, emptySet(), "sku")

    /**
     * This nullable string adapter is also reused for wasPrice and savingPrice, and priceAdapter
     * is reused for name and imageUrl.
     */
    private val offerNumberAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "offerNumber")

    private val priceAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "price")

    /**
     * This one adapter reads all four Boolean properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "isSaved")

    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(java.lang.Float::class.java, emptySet(), "averageRating")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "numReviews")

    @Volatile
    private var constructorRef: Constructor<Product>? = null
    override fun toString(): String = "GeneratedJsonAdapter(Product)"

    override fun fromJson(reader: JsonReader): Product {
        var localConstructorRef: Constructor<Product>? = constructorRef
        // Every bit starts set, and bits 8 to 11 (isLoading, averageRating, numReviews,
        // hasMultipleColours) are cleared as those keys are read; a bit still set tells the
        // defaults constructor to use that parameter's declared default.
        var mask = -1
        var sku: Sku? = null
        var offerNumber: String? = null
        var price: String? = null
        var wasPrice: String? = null
        var savingPrice: String? = null
        var name: String? = null
        var imageUrl: String? = null
        var isSaved: Boolean? = null
        var isLoading = false
        var averageRating: Float? = null
        var numReviews: Int? = null
        var hasMultipleColours: Boolean? = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, and that key and its value are
            // skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a non-null property fails here, while an absent key fails later
                // with missingProperty.
                0 -> sku = skuAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)
                1 -> offerNumber = offerNumberAdapter.fromJson(reader)
                2 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                3 -> wasPrice = offerNumberAdapter.fromJson(reader)
                4 -> {
                    savingPrice = offerNumberAdapter.fromJson(reader)
                }
                5 -> name = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                6 -> imageUrl = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                7 -> isSaved = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSaved", "isSaved", reader)
                8 -> {
                    isLoading = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLoading", "isLoading", reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    // An explicit JSON null still clears the bit, so it yields averageRating null
                    // rather than the default 0f.
                    averageRating = floatAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    numReviews = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    hasMultipleColours = booleanAdapter.fromJson(reader)
                    if (hasMultipleColours == null) {
                        throw Util.unexpectedNull(
                            "hasMultipleColours",
                            "hasMultipleColours",
                            reader
                        )
                    }
                    mask = mask and 0x800.inv()
                }
            }
        }
        reader.endObject()
        // -3841 is -1 with exactly bits 0x100 to 0x800 cleared (0xF00 = 3840), meaning all four
        // defaulted keys were present, so no defaults are needed.
        if (mask == -3841) {
            if (sku == null) {
                throw Util.missingProperty("sku", "sku", reader)
            } else if (price == null) {
                throw Util.missingProperty("price", "price", reader)
            } else if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            } else if (imageUrl == null) {
                throw Util.missingProperty("imageUrl", "imageUrl", reader)
            } else if (isSaved == null) {
                throw Util.missingProperty("isSaved", "isSaved", reader)
            } else {
                return Product(
                    sku = sku,
                    offerNumber = offerNumber,
                    price = price,
                    wasPrice = wasPrice,
                    savingPrice = savingPrice,
                    name = name,
                    imageUrl = imageUrl,
                    isSaved = isSaved,
                    isLoading = isLoading,
                    averageRating = averageRating,
                    numReviews = numReviews,
                    hasMultipleColours = hasMultipleColours!!
                )
            }
        } else {
            // Required properties are checked in declaration order, so when several are absent the
            // error names the first of them.
            if (sku == null) {
                throw Util.missingProperty("sku", "sku", reader)
            }
            if (price == null) {
                throw Util.missingProperty("price", "price", reader)
            }
            if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            }
            if (imageUrl == null) {
                throw Util.missingProperty("imageUrl", "imageUrl", reader)
            }
            if (isSaved == null) {
                throw Util.missingProperty("isSaved", "isSaved", reader)
            }
            // Example: if only averageRating of the four defaulted keys is present, the mask is -1
            // and not 0x200, which is -513, so this path runs and isLoading, numReviews and
            // hasMultipleColours take false, 0 and false.
            var constructorRef = localConstructorRef
            if (constructorRef == null) {
                // Synthetic defaults constructor: the declared parameters, then the mask and the marker
                val constructorRef2 = Product::class.java.getDeclaredConstructor(
                    Sku::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    java.lang.Boolean.TYPE,
                    java.lang.Boolean.TYPE,
                    java.lang.Float::class.java,
                    Int::class.javaObjectType,
                    java.lang.Boolean.TYPE,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )

                // If two threads race on the first call, each may do the lookup, and either stored
                // result is the same constructor.
                this.constructorRef = constructorRef2
                constructorRef = constructorRef2
            }
            // Values passed for parameters whose mask bit is still set are replaced by their
            // defaults; the trailing null fills the marker parameter.
            return constructorRef.newInstance(
                sku,
                offerNumber,
                price,
                wasPrice,
                savingPrice,
                name,
                imageUrl,
                isSaved,
                isLoading,
                averageRating,
                numReviews,
                hasMultipleColours,
                mask,
                null
            )
        }
    }

    /**
     * Writes all twelve keys, including those whose values are null or equal to their defaults, so
     * the output can be read back by fromJson with every mask bit cleared.
     */
    override fun toJson(writer: JsonWriter, value_: Product?) {
        value_?.let {
            writer.beginObject()
            writer.name("sku")
            skuAdapter.toJson(writer, value_.sku)
            writer.name("offerNumber")
            offerNumberAdapter.toJson(writer, value_.offerNumber)
            writer.name("price")
            priceAdapter.toJson(writer, value_.price)
            writer.name("wasPrice")
            offerNumberAdapter.toJson(writer, value_.wasPrice)
            writer.name("savingPrice")
            offerNumberAdapter.toJson(writer, value_.savingPrice)
            writer.name("name")
            priceAdapter.toJson(writer, value_.name)
            writer.name("imageUrl")
            priceAdapter.toJson(writer, value_.imageUrl)
            writer.name("isSaved")
            booleanAdapter.toJson(writer, value_.isSaved)
            writer.name("isLoading")
            booleanAdapter.toJson(writer, value_.isLoading)
            writer.name("averageRating")
            floatAdapter.toJson(writer, value_.averageRating)
            writer.name("numReviews")
            nullableIntAdapter.toJson(writer, value_.numReviews)
            writer.name("hasMultipleColours")
            booleanAdapter.toJson(writer, value_.hasMultipleColours)
            writer.endObject()
            return
        }
        // A null Product cannot be written directly; wrapping this adapter with nullSafe handles
        // that case before this method is called.
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
}
