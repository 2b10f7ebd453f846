/*
 * Converts UpdateItemInWishlistRequest to and from a JSON object with Moshi, mapping the wire
 * names siteId, productNo, offerNumber, productOptionNo and modifiedProductOptionNo to its
 * constructor parameters. Reading sends each field value to the adapter for its type, skips
 * unknown names and builds the request only after the whole object is consumed. Writing emits the
 * same five names in a fixed order. The Moshi instance must be able to supply an adapter for Sku5.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data.requests

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import uk.co.ralvavio.nbrownapp.utils.Sku5

public class UpdateItemInWishlistRequestJsonAdapter public constructor(moshi: Moshi) :
    JsonAdapter<UpdateItemInWishlistRequest>() {
  /**
   * The index that selectName returns is a position in this list, so the order must stay in step
   * with branches 0 to 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("siteId", "productNo", "offerNumber", "productOptionNo",
      "modifiedProductOptionNo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "siteId")

  private val productIdAdapter: JsonAdapter<Sku5> = moshi.adapter(Sku5::class.java, emptySet(), "sku5")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "offerNumber")

  /**
   * This adapter reads the same String type as stringAdapter but is typed nullable, because
   * productOptionNo is the only field that may be null.
   */
  private val optionCodeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "optionCode")

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): UpdateItemInWishlistRequest {
    var siteId: String? = null
    var sku: Sku5? = null
    var offerNumber: Int? = null
    var optionCode: String? = null
    var newOptionCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        // Unknown name: skip both the name and its value
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> siteId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("siteId",
            "siteId", reader)
        1 -> sku = productIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku5", "productNo",
            reader)
        2 -> offerNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerNumber",
            "offerNumber", reader)
        // A JSON null or an absent key both leave optionCode null, and neither throws.
        3 -> optionCode = optionCodeAdapter.fromJson(reader)
        4 -> newOptionCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newOptionCode",
            "modifiedProductOptionNo", reader)
      }
    }
    reader.endObject()
    // Required fields are checked only after endObject, so a missing field is reported even when
    // the other keys arrive in any order.
    return UpdateItemInWishlistRequest(
        siteId = siteId ?: throw Util.missingProperty("siteId", "siteId", reader),
        sku5 = sku ?: throw Util.missingProperty("sku5", "productNo", reader),
        offerNumber = offerNumber ?: throw Util.missingProperty("offerNumber", "offerNumber", reader),
        optionCode = optionCode,
        newOptionCode = newOptionCode ?: throw Util.missingProperty("newOptionCode", "modifiedProductOptionNo",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateItemInWishlistRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("siteId")
    stringAdapter.toJson(writer, value_.siteId)
    writer.name("productNo")
    productIdAdapter.toJson(writer, value_.sku5)
    writer.name("offerNumber")
    intAdapter.toJson(writer, value_.offerNumber)
    writer.name("productOptionNo")
    optionCodeAdapter.toJson(writer, value_.optionCode)
    writer.name("modifiedProductOptionNo")
    stringAdapter.toJson(writer, value_.newOptionCode)
    writer.endObject()
  }

  /**
   * The capacity of 49 matches the output exactly: 21 characters for the prefix, 27 for the class
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("UpdateItemInWishlistRequest").append(')')
  }
}
