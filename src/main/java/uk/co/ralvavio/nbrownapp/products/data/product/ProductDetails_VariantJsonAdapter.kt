/*
 * Converts one product-variant JSON object into ProductDetails.Variant and back. Unlike the other
 * two adapters it keeps no mask and no cached constructor. Every field is read into a local,
 * required fields are checked after the object closes, and the primary constructor is called
 * directly, so an absent optional field becomes null rather than a default. Delegate adapters are
 * reused across fields of the same type, such as sku9Adapter for sku9, size and colour.
 */
package uk.co.ralvavio.nbrownapp.products.data.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.math.BigDecimal
import uk.co.ralvavio.nbrownapp.products.data.product.ProductDetails.Images
import uk.co.ralvavio.nbrownapp.products.data.product.ProductDetails.Variant
import uk.co.ralvavio.nbrownapp.utils.Sku7

class ProductDetails_VariantJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Variant>() {

  /**
   * Thirteen names; each name's position is the index the when branches in fromJson match on, so
   * the order must not change independently of them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "productVariantCode", "sku9", "optionId", "price", "wasPrice", "onSale", 
    "variantImage", "size", "colour", "outOfStockNotReturning", "deliveryCharge", "ddMessage", 
    "tfMessage",
  )

  /**
   * Looked up once, at construction, so the given Moshi must be able to provide adapters for Sku7,
   * BigDecimal and Images as well as the built-in types.
   */
  private val sku7Adapter: JsonAdapter<Sku7> = moshi.adapter(Sku7::class.java)
  private val sku9Adapter: JsonAdapter<String> = moshi.adapter(String::class.java)
  private val optionIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
  private val priceAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java)

  /**
   * Nullable BigDecimal adapter, also used for deliveryCharge, so a JSON null in either field is
   * accepted.
   */
  private val wasPriceAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java)
  /**
   * Shared by onSale and outOfStockNotReturning.
   */
  private val onSaleAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java)
  private val imagesAdapter: JsonAdapter<Images> = moshi.adapter(Images::class.java)

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): Variant {
    reader.beginObject()
    var sku7: Sku7? = null
    var sku9: String? = null
    var optionId: String? = null
    var price: BigDecimal? = null
    var was: BigDecimal? = null
    var onSale: Boolean? = null
    var images: Images? = null
    var size: String? = null
    var colour: String? = null
    var isOos: Boolean? = null
    var deliveryCharge: BigDecimal? = null
    var ddMessage: String? = null
    var tfMessage: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sku7 = sku7Adapter.fromJson(reader) ?: throw Util.unexpectedNull("sku7", "productVariantCode", reader)
        }

        1 -> {
          sku9 = sku9Adapter.fromJson(reader) ?: throw Util.unexpectedNull("sku9", "sku9", reader)
        }

        2 -> {
          // optionId is optional: a JSON null and an absent field both leave it null without
          // error.
          optionId = optionIdAdapter.fromJson(reader)
        }

        3 -> {
          price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
        }

        4 -> {
          was = wasPriceAdapter.fromJson(reader)
        }

        5 -> {
          onSale = onSaleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onSale", "onSale", reader)
        }

        6 -> {
          // variantImage is decoded by whatever adapter Moshi supplies for Images, and a null
          // value is rejected.
          images = imagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "images", "variantImage", reader)
        }

        7 -> {
          size = sku9Adapter.fromJson(reader)
              ?: throw Util.unexpectedNull("size", "size", reader)
        }

        8 -> {
          colour = sku9Adapter.fromJson(reader) ?: throw Util.unexpectedNull("colour", "colour", reader)
        }

        9 -> {
          // The JSON field outOfStockNotReturning maps onto the isOos property.
          isOos = onSaleAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isOos", "outOfStockNotReturning", reader)
        }

        // The delivery charge and the two message strings are optional and accept null, so these
        // branches only assign.
        10 -> deliveryCharge = wasPriceAdapter.fromJson(reader)
        11 -> ddMessage = optionIdAdapter.fromJson(reader)
        12 -> tfMessage = optionIdAdapter.fromJson(reader)
        -1 -> {
          // Unknown names and their values are skipped so extra fields do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields missing from the JSON fail here, naming both the Kotlin property and the
    // JSON name. The five nullable fields, optionId, was, deliveryCharge, ddMessage and tfMessage,
    // pass through as null when never seen.
    return Variant(
      sku7 = sku7 ?: throw Util.missingProperty("sku7", "productVariantCode", reader),
      sku9 = sku9 ?: throw Util.missingProperty("sku9", "sku9", reader),
      optionId = optionId,
      price = price ?: throw Util.missingProperty("price", "price", reader),
      was = was,
      onSale = onSale ?: throw Util.missingProperty("onSale", "onSale", reader),
      images = images ?: throw Util.missingProperty("images", "variantImage", reader),
      size = size
          ?: throw Util.missingProperty("size", "size", reader),
      colour = colour ?: throw Util.missingProperty("colour", "colour", reader),
      isOos = isOos ?: throw Util.missingProperty("isOos", "outOfStockNotReturning", reader),
      deliveryCharge = deliveryCharge,
      ddMessage = ddMessage,
      tfMessage = tfMessage,
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: Variant?) {
    // A null value is rejected rather than written; callers needing nullable output wrap this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Fields are written in the order of options; wasPrice carries the was property and
    // outOfStockNotReturning carries isOos.
    writer.name("productVariantCode")
    sku7Adapter.toJson(writer, value_.sku7)
    writer.name("sku9")
    sku9Adapter.toJson(writer, value_.sku9)
    writer.name("optionId")
    optionIdAdapter.toJson(writer, value_.optionId)
    writer.name("price")
    priceAdapter.toJson(writer, value_.price)
    writer.name("wasPrice")
    wasPriceAdapter.toJson(writer, value_.was)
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
    optionIdAdapter.toJson(writer, value_.ddMessage)
    writer.name("tfMessage")
    optionIdAdapter.toJson(writer, value_.tfMessage)
    writer.endObject()
  }

  /**
   * The capacity of 44 is 21 characters of prefix, plus 22 for ProductDetails.Variant, plus 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("ProductDetails.Variant").append(')')
  }
}
