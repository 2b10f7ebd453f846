/*
 * Converts product detail JSON to and from ProductDetails with Moshi, handing each nested value to
 * a delegate adapter that the supplied Moshi provides when the adapter is built. fromJson reads
 * the object's keys once, in whatever order they arrive. It matches each key to options by
 * position, keeps the values in locals and records in mask0 which parameters with defaults were
 * seen. It then calls the primary constructor if all of them were seen; otherwise it calls a
 * constructor found by reflection that takes the mask and fills in Kotlin defaults for the rest.
 * toJson writes all twenty-two keys in a fixed order, and the cached constructor is the adapter's
 * only mutable state.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.raltevo.android.vhbuildertools.productdetail2.SizeGuideStyle
import uk.co.ralvavio.nbrownapp.utils.Sku5
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.Currency

/**
 * Some delegates serve more than one key: productNameAdapter also reads and writes offerNumber,
 * brandsAdapter also handles colourSizes, and pimDescriptionAdapter handles every optional text
 * field (keys 11 to 18 and 21). A change to one of these delegates therefore affects every key
 * that uses it.
 */
public class ProductDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetails>() {
    /**
     * fromJson depends on this order: selectName returns the position of the matched key, so 0 is
     * productNumber and 21 is nonReturnsMessage, and inserting or moving a key means renumbering
     * the when branches. Some keys differ from the property they fill, e.g. productNumber → sku5,
     * pim_base_fields → pimBaseField and tags → taggstarTags.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        *arrayOf(
            "productNumber", "productName", "currencyCode", "brands", "offerNumber",
            "baseProductImage", "completeTheSet", "colourOptions", "colourSizes", "variants",
            "pim_base_fields", "PIMDescription", "PIMSpecification", "PIMCareInstructions",
            "material", "careInstructions", "dimensions", "technicalSpec", "description",
            "tags", "pdpSizeGuideStyle", "nonReturnsMessage"
        )
    )

    private val skuAdapter: JsonAdapter<Sku5> = moshi.adapter(
        Sku5::class.java,
        kotlin.collections.emptySet(),
        "sku5"
    )
    private val productNameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(),
        "name"
    )
    private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter(
        Currency::class.java,
        kotlin.collections.emptySet(),
        "currency"
    )
    private val brandsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), kotlin.collections.emptySet(), "brands"
    )
    /**
     * Typed as nullable, so a JSON null for baseProductImage is stored as null rather than
     * rejected; completeTheSet, colourOptions, pim_base_fields and the text fields read through
     * pimDescriptionAdapter follow the same rule.
     */
    private val baseProductImageAdapter: JsonAdapter<ProductDetails.Images?> =
        moshi.adapter(
            ProductDetails.Images::class.java,
            kotlin.collections.emptySet(),
            "baseProductImage"
        )
    private val completeTheSetAdapter: JsonAdapter<List<Sku5>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Sku5::class.java
        ), kotlin.collections.emptySet(), "completeTheSet"
    )
    private val colourOptionsAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), kotlin.collections.emptySet(), "colourOptions"
    )
    /**
     * Typed non-null, and fromJson rejects a JSON null for variants, which is required and has no
     * default.
     */
    private val variantsAdapter: JsonAdapter<List<ProductDetails.Variant>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ProductDetails.Variant::class.java
        ), kotlin.collections.emptySet(), "variants"
    )
    private val pimBaseFieldAdapter: JsonAdapter<ProductDetails.PimBaseField?> =
        moshi.adapter(
            ProductDetails.PimBaseField::class.java,
            kotlin.collections.emptySet(),
            "pimBaseField"
        )
    private val pimDescriptionAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(),
        "pimDescription"
    )
    private val taggstarTagsAdapter: JsonAdapter<List<ProductDetails.TaggstarTag>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ProductDetails.TaggstarTag::class.java
            ), kotlin.collections.emptySet(), "taggstarTags"
        )
    /**
     * Declared nullable like the other optional delegates, yet fromJson still throws on a JSON
     * null for this key.
     */
    private val pdpSizeGuideStyleAdapter: JsonAdapter<SizeGuideStyle?> =
        moshi.adapter(
            SizeGuideStyle::class.java, kotlin.collections.emptySet(),
            "pdpSizeGuideStyle"
        )

    @Volatile
    private var constructorCache: Constructor<ProductDetails>? = null

    /**
     * Builds a fixed label naming the adapted type; the initial capacity of 36 equals the length
     * of the finished string.
     */
    override fun toString(): String {
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(")
        sb.append("ProductDetails")
        sb.append(')')
        return sb.toString()
    }

    /**
     * The reader must be positioned at the start of an object. A key that appears twice keeps its
     * last value, and unknown keys are skipped. It throws when a required key is absent or when a
     * non-null property is given JSON null; IOException from the reader propagates.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ProductDetails {
        // Each local starts as null, so after the loop null alone cannot tell an absent key from
        // an explicit JSON null; mask0 keeps that distinction for the parameters that have
        // defaults.
        var sku5: Sku5? = null
        var name: String? = null
        var currency: Currency? = null
        var brands: List<String>? = null
        var offerNumber: String? = null
        var baseProductImage: ProductDetails.Images? = null
        var completeTheSet: List<Sku5>? = null
        var colourOptions: List<String>? = null
        var colourSizes: List<String>? = null
        var variants: List<ProductDetails.Variant>? = null
        var pimBaseField: ProductDetails.PimBaseField? = null
        var pimDescription: String? = null
        var pimSpecification: String? = null
        var pimCareInstructions: String? = null
        var material: String? = null
        var careInstructions: String? = null
        var dimensions: String? = null
        var technicalSpec: String? = null
        var description: String? = null
        var taggstarTags: List<ProductDetails.TaggstarTag>? = null
        var pdpSizeGuideStyle: SizeGuideStyle? = null
        var nonReturnsMessage: String? = null
        // mask0 starts with all 32 bits set, and bit i stands for constructor parameter i (0 =
        // sku5 … 21 = nonReturnsMessage). A branch clears its bit only for a parameter with a
        // default. The required parameters 0, 1, 2, 4 and 9 keep theirs, and bits 22–31 are never
        // touched.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For a required key, JSON null throws here at once; an absent key is caught
                    // after the loop by missingProperty.
                    sku5 = skuAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sku5", "productNumber", reader)
                }

                1 -> {
                    name = productNameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "productName", reader)
                }

                2 -> {
                    currency = currencyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currency", "currencyCode", reader)
                }

                3 -> {
                    brands =
                        brandsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("brands", "brands", reader)
                    // Clears bit 3 (0x08), marking brands as supplied so its constructor default
                    // is skipped; it runs only after a non-null value was read.
                    mask0 = mask0 and 0x08.inv()
                }

                4 -> {
                    // offerNumber is read with the productName delegate; it is required and has no
                    // mask bit.
                    offerNumber = productNameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("offerNumber", "offerNumber", reader)
                }

                5 -> {
                    // A JSON null still clears bit 5, so an explicit null replaces the constructor
                    // default instead of falling back to it.
                    baseProductImage = baseProductImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    completeTheSet = completeTheSetAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    colourOptions = colourOptionsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    // colourSizes is read with the brands delegate; JSON null is rejected, and
                    // only omitting the key gives the default (bit 8, 0x100).
                    colourSizes =
                        brandsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("colourSizes", "colourSizes", reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    // variants is required and has no mask bit, so its absence is reported only
                    // after the loop.
                    variants =
                        variantsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("variants", "variants", reader)
                }

                10 -> {
                    pimBaseField = pimBaseFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    // Bits 11 to 18 and 21 belong to the text fields read through this shared
                    // delegate; for each, a JSON null is kept as null and still clears the bit.
                    pimDescription = pimDescriptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    pimSpecification = pimDescriptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    pimCareInstructions = pimDescriptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    material = pimDescriptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }

                15 -> {
                    careInstructions = pimDescriptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }

                16 -> {
                    dimensions = pimDescriptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }

                17 -> {
                    technicalSpec = pimDescriptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }

                18 -> {
                    description = pimDescriptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00040000.inv()
                }

                19 -> {
                    taggstarTags = taggstarTagsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv()
                }

                20 -> {
                    // Unlike the other nullable delegates, null is rejected here, so
                    // pdpSizeGuideStyle is either absent (default used) or non-null when bit 20 is
                    // cleared.
                    pdpSizeGuideStyle =
                        pdpSizeGuideStyleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "pdpSizeGuideStyle",
                                "pdpSizeGuideStyle",
                                reader
                            )
                    mask0 = mask0 and 0x00100000.inv()
                }

                21 -> {
                    nonReturnsMessage = pimDescriptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00200000.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped too, including a whole nested object or array, so the
                    // next hasNext/selectName begins at the following key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the caller's reader sits just past this object before any
        // constructor runs.
        reader.endObject()
        // Every parameter with a default value was present, so the primary constructor can be used
        if (mask0 == 0xffc00217.toInt()) {
            @Suppress(
                "UNCHECKED_CAST"
            )
            // Reached when mask0 equals 0xffc00217: bits 0, 1, 2, 4, 9 and 22–31 are still set,
            // and all seventeen bits 3 and 5–21 are cleared, so every key with a default was read.
            // The casts of brands, colourSizes and pdpSizeGuideStyle cannot fail because those
            // branches assign only non-null values. The five required values are still checked for
            // absence.
            return ProductDetails(
                sku5 = sku5 ?: throw Util.missingProperty("sku5", "productNumber", reader),
                name = name ?: throw Util.missingProperty("name", "productName", reader),
                currency = currency ?: throw Util.missingProperty(
                    "currency",
                    "currencyCode",
                    reader
                ),
                brands = brands as List<String>,
                offerNumber = offerNumber ?: throw Util.missingProperty(
                    "offerNumber",
                    "offerNumber",
                    reader
                ),
                baseProductImage = baseProductImage,
                completeTheSet = completeTheSet,
                colourOptions = colourOptions,
                colourSizes = colourSizes as List<String>,
                variants = variants ?: throw Util.missingProperty("variants", "variants", reader),
                pimBaseField = pimBaseField,
                pimDescription = pimDescription,
                pimSpecification = pimSpecification,
                pimCareInstructions = pimCareInstructions,
                material = material,
                careInstructions = careInstructions,
                dimensions = dimensions,
                technicalSpec = technicalSpec,
                description = description,
                taggstarTags = taggstarTags,
                pdpSizeGuideStyle = pdpSizeGuideStyle as SizeGuideStyle,
                nonReturnsMessage = nonReturnsMessage
            )
        } else {
            // Any missing key with a default leads here. For example, JSON without brands leaves
            // bit 3 set, so mask0 is 0xffc0021f, not 0xffc00217. The constructor looked up takes
            // the 22 property types followed by an Int mask and the default-constructor marker,
            // matching the extra constructor Kotlin provides for classes whose parameters have
            // default values.
            val localConstructor: Constructor<ProductDetails> =
                this.constructorCache
                    ?: ProductDetails::class.java.getDeclaredConstructor(
                        *arrayOf(
                            Sku5::class.java,
                            String::class.java,
                            Currency::class.java,
                            List::class.java,
                            String::class.java,
                            ProductDetails.Images::class.java,
                            List::class.java,
                            List::class.java,
                            List::class.java,
                            List::class.java,
                            ProductDetails.PimBaseField::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            List::class.java,
                            SizeGuideStyle::class.java,
                            String::class.java,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        )
                    )
                        .also { this.constructorCache = it }
            // Arguments follow the declared parameter order. A set bit in mask0 makes the
            // constructor ignore the value passed in that slot (null here) and use the default
            // instead, and the final null fills the marker slot. Required values are checked for
            // absence before the call, as in the primary path.
            return localConstructor.newInstance(
                sku5 ?: throw Util.missingProperty("sku5", "productNumber", reader),
                name ?: throw Util.missingProperty("name", "productName", reader),
                currency ?: throw Util.missingProperty("currency", "currencyCode", reader),
                brands,
                offerNumber ?: throw Util.missingProperty("offerNumber", "offerNumber", reader),
                baseProductImage,
                completeTheSet,
                colourOptions,
                colourSizes,
                variants ?: throw Util.missingProperty("variants", "variants", reader),
                pimBaseField,
                pimDescription,
                pimSpecification,
                pimCareInstructions,
                material,
                careInstructions,
                dimensions,
                technicalSpec,
                description,
                taggstarTags,
                pdpSizeGuideStyle,
                nonReturnsMessage,
                mask0,
                null
            )
        }
    }

    /**
     * Writes each property under the same JSON key fromJson reads, in options order, through the
     * same delegates. A value filled in from a default on reading is written out as an ordinary
     * value, so a read-then-write does not reproduce an absent key. A null ProductDetails is
     * rejected before anything is written.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ProductDetails?) {
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("productNumber")
        skuAdapter.toJson(writer, value.sku5)
        writer.name("productName")
        productNameAdapter.toJson(writer, value.name)
        writer.name("currencyCode")
        currencyAdapter.toJson(writer, value.currency)
        writer.name("brands")
        brandsAdapter.toJson(writer, value.brands)
        writer.name("offerNumber")
        productNameAdapter.toJson(writer, value.offerNumber)
        writer.name("baseProductImage")
        baseProductImageAdapter.toJson(writer, value.baseProductImage)
        writer.name("completeTheSet")
        completeTheSetAdapter.toJson(writer, value.completeTheSet)
        writer.name("colourOptions")
        colourOptionsAdapter.toJson(writer, value.colourOptions)
        writer.name("colourSizes")
        brandsAdapter.toJson(writer, value.colourSizes)
        writer.name("variants")
        variantsAdapter.toJson(writer, value.variants)
        writer.name("pim_base_fields")
        pimBaseFieldAdapter.toJson(writer, value.pimBaseField)
        writer.name("PIMDescription")
        pimDescriptionAdapter.toJson(writer, value.pimDescription)
        writer.name("PIMSpecification")
        pimDescriptionAdapter.toJson(writer, value.pimSpecification)
        writer.name("PIMCareInstructions")
        pimDescriptionAdapter.toJson(writer, value.pimCareInstructions)
        writer.name("material")
        pimDescriptionAdapter.toJson(writer, value.material)
        writer.name("careInstructions")
        pimDescriptionAdapter.toJson(writer, value.careInstructions)
        writer.name("dimensions")
        pimDescriptionAdapter.toJson(writer, value.dimensions)
        writer.name("technicalSpec")
        pimDescriptionAdapter.toJson(writer, value.technicalSpec)
        writer.name("description")
        pimDescriptionAdapter.toJson(writer, value.description)
        writer.name("tags")
        taggstarTagsAdapter.toJson(writer, value.taggstarTags)
        writer.name("pdpSizeGuideStyle")
        pdpSizeGuideStyleAdapter.toJson(writer, value.pdpSizeGuideStyle)
        writer.name("nonReturnsMessage")
        pimDescriptionAdapter.toJson(writer, value.nonReturnsMessage)
        writer.endObject()
    }
}
