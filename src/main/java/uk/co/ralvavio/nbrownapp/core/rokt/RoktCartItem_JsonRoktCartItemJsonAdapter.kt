/*
 * Converts RoktCartItem.JsonRoktCartItem to and from a JSON object with keys sku, productName,
 * quantity and price. Writing emits the four keys in a fixed order. Reading matches each name
 * against the options table by index and hands the value to the String, Int or Float adapter taken
 * from Moshi at construction. It builds the object only after the JSON object closes and all four
 * fields have been seen.
 */
package uk.co.ralvavio.nbrownapp.core.rokt

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

public class RoktCartItem_JsonRoktCartItemJsonAdapter(moshi: Moshi) :
  JsonAdapter<RoktCartItem.JsonRoktCartItem>() {
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter").append('(').append("RoktCartItem.JsonRoktCartItem").append(')')
   }

  /**
   * Index order here must match the 0 to 3 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sku", "productName", "quantity",
      "price")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sku")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "quantity")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "price")

  public override fun toJson(writer: JsonWriter, value: RoktCartItem.JsonRoktCartItem?): Unit {
    if (value == null) {
      // A null item is rejected rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sku")
    stringAdapter.toJson(writer, value.sku)
    writer.name("productName")
    stringAdapter.toJson(writer, value.name)
    writer.name("quantity")
    intAdapter.toJson(writer, value.quantity)
    writer.name("price")
    floatAdapter.toJson(writer, value.price)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): RoktCartItem.JsonRoktCartItem {
    var sku: String? = null
    var name: String? = null
    var quantity: Int? = null
    var price: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A literal null value fails here, while an absent key fails later in the missingProperty
        // checks; a repeated key overwrites the earlier value.
        0 -> sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)
        1 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "productName", reader)
        2 -> quantity = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("quantity", "quantity", reader)
        3 -> price = floatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("price", "price", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // For an extra key such as "colour":"red", selectName returns -1 and its value is
          // dropped, so extra keys do not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RoktCartItem.JsonRoktCartItem(
        sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
        name = name ?: throw Util.missingProperty("name", "productName", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader)
    )
  }
}
