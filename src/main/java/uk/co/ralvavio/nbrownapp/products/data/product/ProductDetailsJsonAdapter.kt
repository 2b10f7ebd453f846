/*
 * Converts a product-details JSON object into a ProductDetails and back, mapping the wire names in
 * options onto the Kotlin properties. fromJson reads fields in any order into local variables and
 * uses the bit mask mask0 to record which properties that have defaults were seen. When all of
 * them were seen it calls the primary constructor directly; otherwise it calls Kotlin's
 * default-argument constructor, found by reflection and kept in cachedConstructor. toJson writes
 * all eighteen properties in a fixed order through the same delegate adapters. productNumber,
 * productName, currencyCode, offerNumber and variants have no default, so a missing or null value
 * for any of them fails the read.
 */
package uk.co.ralvavio.nbrownapp.products.data.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.Currency
import kotlin.jvm.internal.DefaultConstructorMarker
import uk.co.ralvavio.nbrownapp.products.data.product.ProductDetails.Images
import uk.co.ralvavio.nbrownapp.products.data.product.ProductDetails.Variant
import uk.co.ralvavio.nbrownapp.utils.Sku5

class ProductDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductDetails>() {

  /**
   * The position of each name is the index selectName returns, so the when branches in fromJson
   * depend on this order; inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "productNumber", "productName", "currencyCode", "brands", "offerNumber", "baseProductImage", "completeTheSet",
    "colourOptions", "colourSizes", "variants", "PIMDescription", "PIMSpecification", "PIMCareInstructions",
    "material", "careInstructions", "dimensions", "technicalSpec", "description",
  )

  /**
   * Every delegate adapter is looked up once, when this adapter is built, so the given Moshi must
   * be able to supply each type. Several delegates are shared: nameAdapter reads both productName
   * and offerNumber, and brandsAdapter reads both brands and colourSizes.
   */
  private val sku5Adapter: JsonAdapter<Sku5> = moshi.adapter(
    Sku5::class.java)
  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
  private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter(Currency::class.java)
  private val brandsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))
  private val baseProductImageAdapter: JsonAdapter<Images> = moshi.adapter(
    Images::class.java)
  private val completeTheSetAdapter: JsonAdapter<List<Sku5>> = moshi.adapter(Types.newParameterizedType(List::class.java, Sku5::class.java))
  private val colourOptionsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))
  private val variantsAdapter: JsonAdapter<List<Variant>> = moshi.adapter(Types.newParameterizedType(List::class.java, Variant::class.java))
  /**
   * Serves all eight optional text fields from PIMDescription to description; their branches have
   * no null check, so a JSON null is stored as null instead of raising an error.
   */
  private val pimDescriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

  /**
   * Default-argument constructor of ProductDetails, looked up on the first read that lacks a field
   * with a default and reused afterwards. It is volatile so a value stored by one thread is
   * visible to others; a race between threads only repeats the lookup.
   */
  @Volatile
  @SuppressWarnings("UNCHECKED_CAST")
  private var cachedConstructor: Constructor<ProductDetails>? = null

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ProductDetails {
    // Every local starts as null so that a property never seen in the JSON can be told apart after
    // the loop and reported by name.
    var sku5: Sku5? = null
    var name: String? = null
    var currency: Currency? = null
    var brands: List<String>? = null
    var offerNumber: String? = null
    var baseProductImage: Images? = null
    var completeTheSet: List<Sku5>? = null
    var colourOptions: List<String>? = null
    var colourSizes: List<String>? = null
    var variants: List<Variant>? = null
    var pimDescription: String? = null
    var pimSpecification: String? = null
    var pimCareInstructions: String? = null
    var material: String? = null
    var careInstructions: String? = null
    var dimensions: String? = null
    var technicalSpec: String? = null
    var description: String? = null
    // Starts with all 32 bits set. Reading a property that has a default clears the bit at that
    // property's constructor position: brands is parameter 3, hence 0x8. A bit still set at the
    // end tells the default-argument constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a non-null property fails here, naming both the Kotlin
          // property and the JSON name, rather than surfacing later as a missing property.
          sku5 = sku5Adapter.fromJson(reader) ?: throw Util.unexpectedNull("sku5", "productNumber", reader)
        }

        1 -> {
          name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "productName", reader)
        }

        2 -> {
          currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currencyCode", reader)
        }

        3 -> {
          brands = brandsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brands", "brands", reader)
          // The bit is cleared only after a non-null list has been read, because a null throws
          // first; that is what keeps brands!! in the direct constructor call from failing.
          mask0 = mask0 and 0x00000008.inv()
        }

        4 -> {
          offerNumber = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerNumber", "offerNumber", reader)
        }

        5 -> {
          // Nullable with a default: an explicit JSON null still clears bit 5, so the property
          // ends up null instead of taking its default.
          baseProductImage = baseProductImageAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }

        6 -> {
          completeTheSet = completeTheSetAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }

        7 -> {
          colourOptions = colourOptionsAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }

        8 -> {
          // Reuses the string-list adapter from brands. Bit 8 is cleared only after a non-null
          // list, which backs colourSizes!! below.
          colourSizes = brandsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colourSizes", "colourSizes", reader)
          mask0 = mask0 and 0x00000100.inv()
        }

        9 -> {
          // variants has no mask bit and no default, so when the field is absent the
          // missingProperty check after the loop catches it.
          variants = variantsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variants", "variants", reader)
        }

        10 -> {
          pimDescription = pimDescriptionAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }

        11 -> {
          pimSpecification = pimDescriptionAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }

        12 -> {
          pimCareInstructions = pimDescriptionAdapter.fromJson(reader)
          mask0 = mask0 and 0x00001000.inv()
        }

        13 -> {
          material = pimDescriptionAdapter.fromJson(reader)
          mask0 = mask0 and 0x00002000.inv()
        }

        14 -> {
          careInstructions = pimDescriptionAdapter.fromJson(reader)
          mask0 = mask0 and 0x00004000.inv()
        }

        15 -> {
          dimensions = pimDescriptionAdapter.fromJson(reader)
          mask0 = mask0 and 0x00008000.inv()
        }

        16 -> {
          technicalSpec = pimDescriptionAdapter.fromJson(reader)
          mask0 = mask0 and 0x00010000.inv()
        }

        17 -> {
          description = pimDescriptionAdapter.fromJson(reader)
          mask0 = mask0 and 0x00020000.inv()
        }

        -1 -> {
          // Names not listed in options are skipped together with their values, including nested
          // objects, so unknown fields do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // all properties with defaults were present in the JSON
    if (mask0 == 0x0003fde8.inv()) {
      // 0x0003fde8 has exactly the thirteen bits 3, 5–8 and 10–17 set, so equality means every one
      // of them was cleared. For example, a response without colourOptions leaves bit 7 set, fails
      // this test and takes the reflective branch.
      return ProductDetails(
        sku5 = sku5 ?: throw Util.missingProperty("sku5", "productNumber", reader),
        name = name ?: throw Util.missingProperty("name", "productName", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currencyCode", reader),
        brands = brands!!,
        offerNumber = offerNumber ?: throw Util.missingProperty("offerNumber", "offerNumber", reader),
        baseProductImage = baseProductImage,
        completeTheSet = completeTheSet,
        colourOptions = colourOptions,
        colourSizes = colourSizes!!,
        variants = variants ?: throw Util.missingProperty("variants", "variants", reader),
        pimDescription = pimDescription,
        pimSpecification = pimSpecification,
        pimCareInstructions = pimCareInstructions,
        material = material,
        careInstructions = careInstructions,
        dimensions = dimensions,
        technicalSpec = technicalSpec,
        description = description,
      )
    } else {
      // Reads the volatile field once into a local so the null check and the later call use the
      // same value.
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<ProductDetails>? = this.cachedConstructor
      if (localConstructor == null) {
        // The parameter list is the eighteen property types of the primary constructor followed by
        // the Int mask and the DefaultConstructorMarker that Kotlin appends to the
        // default-argument constructor. It must be changed whenever the ProductDetails constructor
        // changes.
        localConstructor = ProductDetails::class.java.getDeclaredConstructor(
          Sku5::class.java,
          String::class.java,
          Currency::class.java,
          List::class.java,
          String::class.java,
          Images::class.java,
          List::class.java,
          List::class.java,
          List::class.java,
          List::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java
        )
        this.cachedConstructor = localConstructor
      }
      // Twenty slots: the eighteen properties, then the mask, then the marker.
      val consArgCount = 20
      val consArgs = Array<Any?>(consArgCount) { null }
      // Required properties are still checked in this branch because the mask only tracks
      // properties that have defaults.
      consArgs[0] = sku5 ?: throw Util.missingProperty("sku5", "productNumber", reader)
          // double-check that all non-nullable args were set
      consArgs[1] = name ?: throw Util.missingProperty("name", "productName", reader)
          // double-check that all non-nullable args were set
      consArgs[2] = currency ?: throw Util.missingProperty("currency", "currencyCode", reader)
          // double-check that all non-nullable args were set
      consArgs[3] = brands
      consArgs[4] = offerNumber ?: throw Util.missingProperty("offerNumber", "offerNumber", reader)
          // double-check that all non-nullable args were set
      consArgs[5] = baseProductImage
      // A null left in a slot for an absent field is only a placeholder; because its mask bit is
      // still set, the constructor replaces it with the declared default.
      consArgs[6] = completeTheSet
      consArgs[7] = colourOptions
      consArgs[8] = colourSizes
      consArgs[9] = variants ?: throw Util.missingProperty("variants", "variants", reader)
          // double-check that all non-nullable args were set
      consArgs[10] = pimDescription
      consArgs[11] = pimSpecification
      consArgs[12] = pimCareInstructions
      consArgs[13] = material
      consArgs[14] = careInstructions
      consArgs[15] = dimensions
      consArgs[16] = technicalSpec
      consArgs[17] = description
      // The mask is passed as built. Bits for required parameters and bits above 17 stay set, but
      // the constructor consults bits only for parameters that have defaults.
      consArgs[18] = mask0
      // The marker parameter only makes the constructor signature distinct and is always passed as
      // null.
      consArgs[19] = null

      // Any exception thrown inside the constructor reaches the caller wrapped in an
      // InvocationTargetException by reflection.
      return localConstructor.newInstance(
        *consArgs
      )
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: ProductDetails?) {
    // A null value is rejected rather than written; to emit nullable values, callers wrap this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Properties are written in the same order as options, each through its delegate; nullable
    // values are handed to the delegates unchanged.
    writer.name("productNumber")
    sku5Adapter.toJson(writer, value_.sku5)
    writer.name("productName")
    nameAdapter.toJson(writer, value_.name)
    writer.name("currencyCode")
    currencyAdapter.toJson(writer, value_.currency)
    writer.name("brands")
    brandsAdapter.toJson(writer, value_.brands)
    writer.name("offerNumber")
    nameAdapter.toJson(writer, value_.offerNumber)
    writer.name("baseProductImage")
    baseProductImageAdapter.toJson(writer, value_.baseProductImage)
    writer.name("completeTheSet")
    completeTheSetAdapter.toJson(writer, value_.completeTheSet)
    writer.name("colourOptions")
    colourOptionsAdapter.toJson(writer, value_.colourOptions)
    writer.name("colourSizes")
    brandsAdapter.toJson(writer, value_.colourSizes)
    writer.name("variants")
    variantsAdapter.toJson(writer, value_.variants)
    writer.name("PIMDescription")
    pimDescriptionAdapter.toJson(writer, value_.pimDescription)
    writer.name("PIMSpecification")
    pimDescriptionAdapter.toJson(writer, value_.pimSpecification)
    writer.name("PIMCareInstructions")
    pimDescriptionAdapter.toJson(writer, value_.pimCareInstructions)
    writer.name("material")
    pimDescriptionAdapter.toJson(writer, value_.material)
    writer.name("careInstructions")
    pimDescriptionAdapter.toJson(writer, value_.careInstructions)
    writer.name("dimensions")
    pimDescriptionAdapter.toJson(writer, value_.dimensions)
    writer.name("technicalSpec")
    pimDescriptionAdapter.toJson(writer, value_.technicalSpec)
    writer.name("description")
    pimDescriptionAdapter.toJson(writer, value_.description)
    writer.endObject()
  }

  /**
   * The capacity of 36 is the exact length of the result: 21 characters of prefix, 14 for
   * ProductDetails and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("ProductDetails").append(')')
  }
}
