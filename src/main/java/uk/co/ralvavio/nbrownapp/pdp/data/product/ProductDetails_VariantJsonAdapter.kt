/*
 * Converts one product variant between JSON and ProductDetails.Variant. fromJson walks the object
 * key by key, matches each name to a position in options, and decodes the value into a nullable
 * local using a child adapter chosen by type. It builds the Variant only after endObject, and
 * throws for any required value that never arrived. toJson writes the same thirteen keys back in a
 * fixed order through the same child adapters, so reading and writing use matching JSON names,
 * such as productVariantCode for sku7.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import uk.co.ralvavio.nbrownapp.utils.Sku7

class ProductDetails_VariantJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetails.Variant>() {

    /**
     * selectName returns a position in this list, so this order must match the numbered branches
     * in fromJson; for example, "price" is at index 3, so it runs branch 3, and "colour" is at
     * index 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productVariantCode", "sku9", "optionId", "price", "wasPrice", "onSale", "variantImage", "size", "colour",
        "outOfStockNotReturning", "deliveryCharge", "ddMessage", "tfMessage"
    )

    /**
     * Child adapters are looked up once per instance and chosen by type, so one instance also
     * serves other fields of that type: sku9Adapter decodes size and colour, onSaleAdapter decodes
     * outOfStockNotReturning, wasPriceAdapter decodes deliveryCharge, and optionIdAdapter decodes
     * both messages.
     */
    private val sku7Adapter = moshi.adapter<Sku7>(Sku7::class.java, emptySet(), "sku7")

    private val sku9Adapter = moshi.adapter<String>(String::class.java, emptySet(), "sku9")

    private val optionIdAdapter = moshi.adapter<String>(String::class.java, emptySet(), "optionId")

    private val priceAdapter = moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "price")

    private val wasPriceAdapter = moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "wasPrice")

    private val onSaleAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "onSale")

    private val imagesAdapter = moshi.adapter<ProductDetails.Images>(ProductDetails.Images::class.java, emptySet(), "images")

    /**
     * Each local starts null and is overwritten whenever its key is read, so if a key appears
     * twice the last value wins.
     */
    override fun fromJson(reader: JsonReader): ProductDetails.Variant {
        var sku7: Sku7? = null
        var sku9: String? = null
        var optionId: String? = null
        var price: BigDecimal? = null
        var wasPrice: BigDecimal? = null
        var onSale: Boolean? = null
        var images: ProductDetails.Images? = null
        var size: String? = null
        var colour: String? = null
        var isOos: Boolean? = null
        var deliveryCharge: BigDecimal? = null
        var ddMessage: String? = null
        var tfMessage: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required keys reject a null value at once through Util.unexpectedNull, which
                // names both the property and its JSON key; optional keys such as optionId simply
                // store the null.
                0 -> sku7 =
                    sku7Adapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sku7", "productVariantCode", reader
                    )
                1 -> sku9 = sku9Adapter.fromJson(reader) ?: throw Util.unexpectedNull("sku9", "sku9", reader)
                2 -> optionId = optionIdAdapter.fromJson(reader)
                3 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                4 -> wasPrice = wasPriceAdapter.fromJson(reader)
                5 -> onSale = onSaleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onSale", "onSale", reader)
                6 -> images = imagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "images", "variantImage", reader
                )
                7 -> size = sku9Adapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
                8 -> colour = sku9Adapter.fromJson(reader) ?: throw Util.unexpectedNull("colour", "colour", reader)
                9 -> isOos = onSaleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isOos", "outOfStockNotReturning", reader
                )
                10 -> deliveryCharge = wasPriceAdapter.fromJson(reader)
                11 -> ddMessage = optionIdAdapter.fromJson(reader)
                12 -> tfMessage = optionIdAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments go by position, so this order must follow Variant's constructor. A required
        // key absent from the object throws Util.missingProperty here, while optionId, wasPrice,
        // deliveryCharge, ddMessage and tfMessage stay null when absent.
        return ProductDetails.Variant(
            sku7 ?: throw Util.missingProperty("sku7", "productVariantCode", reader),
            sku9 ?: throw Util.missingProperty("sku9", "sku9", reader),
            optionId,
            price ?: throw Util.missingProperty("price", "price", reader),
            wasPrice,
            onSale ?: throw Util.missingProperty("onSale", "onSale", reader),
            images ?: throw Util.missingProperty("images", "variantImage", reader),
            size ?: throw Util.missingProperty("size", "size", reader),
            colour ?: throw Util.missingProperty("colour", "colour", reader),
            isOos ?: throw Util.missingProperty("isOos", "outOfStockNotReturning", reader),
            deliveryCharge,
            ddMessage,
            tfMessage
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductDetails.Variant?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is written, optional ones included, in the same order as options. The
        // directDispatchMessage and toFollowMessage properties go back out under the JSON names
        // ddMessage and tfMessage, which fromJson reads.
        writer.beginObject()
        writer.name("productVariantCode")
        sku7Adapter.toJson(writer, value_.sku7)
        writer.name("sku9")
        sku9Adapter.toJson(writer, value_.sku9)
        writer.name("optionId")
        optionIdAdapter.toJson(writer, value_.optionId)
        writer.name("price")
        priceAdapter.toJson(writer, value_.price)
        writer.name("wasPrice")
        wasPriceAdapter.toJson(writer, value_.wasPrice)
        writer.name("onSale")
        onSaleAdapter.toJson(writer, value_.onSale)
        writer.name("variantImage")
        imagesAdapter.toJson(writer, value_.images)
        writer.name("size")
        sku9Adapter.toJson(writer, value_.size)
        writer.name("colour")
        sku9Adapter.toJson(writer, value_.colour)
        writer.name("outOfStockNotReturning")
        onSaleAdapter.toJson(writer, value_.isOos)
        writer.name("deliveryCharge")
        wasPriceAdapter.toJson(writer, value_.deliveryCharge)
        writer.name("ddMessage")
        optionIdAdapter.toJson(writer, value_.directDispatchMessage)
        writer.name("tfMessage")
        optionIdAdapter.toJson(writer, value_.toFollowMessage)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(ProductDetails.Variant)"
}
