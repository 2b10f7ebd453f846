package uk.co.ralvavio.nbrownapp.core.rokt

import com.raltevo.android.vhbuildertools.bv.e0
import com.raltevo.android.vhbuildertools.bv.j0
import com.raltevo.android.vhbuildertools.bv.w
import com.raltevo.android.vhbuildertools.bv.z
import com.raltevo.android.vhbuildertools.cv.b

public class RoktCartItem_JsonRoktCartItemJsonAdapter(moshi: j0) :
  w<RoktCartItem.JsonRoktCartItem>() {
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter").append('(').append("RoktCartItem.JsonRoktCartItem").append(')')
   }

  /**
   * Key order sets the indices matched in the reader: 0 sku, 1 productName, 2 quantity, 3 price.
   */
  private val options: z.a = z.a.a("sku", "productName", "quantity",
      "price")

  private val stringAdapter: w<String> = moshi.c(String::class.java, emptySet(),
      "sku")

  private val intAdapter: w<Int> = moshi.c(Int::class.javaPrimitiveType,
      emptySet(), "quantity")

  private val floatAdapter: w<Float> = moshi.c(Float::class.javaPrimitiveType,
      emptySet(), "price")

  /**
   * A null item is rejected rather than written as JSON null.
   */
  public override fun f(writer: e0, value: RoktCartItem.JsonRoktCartItem?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in the same order: sku, productName, quantity, price.
    writer.b()
    writer.h("sku")
    stringAdapter.f(writer, value.sku)
    writer.h("productName")
    stringAdapter.f(writer, value.name)
    writer.h("quantity")
    intAdapter.f(writer, value.quantity)
    writer.h("price")
    floatAdapter.f(writer, value.price)
    writer.g()
  }

  /**
   * All four keys are required; they may arrive in any order.
   */
  public override fun a(reader: z): RoktCartItem.JsonRoktCartItem {
    var sku: String? = null
    var name: String? = null
    var quantity: Int? = null
    var price: Float? = null
    reader.b()
    while (reader.hasNext()) {
      when (reader.N(options)) {
        // An explicit JSON null for a field throws immediately, naming the Kotlin property and the
        // JSON key.
        0 -> sku = stringAdapter.a(reader) ?: throw b.l("sku", "sku", reader)
        1 -> name = stringAdapter.a(reader) ?:
            throw b.l("name", "productName", reader)
        2 -> quantity = intAdapter.a(reader) ?:
            throw b.l("quantity", "quantity", reader)
        3 -> price = floatAdapter.a(reader) ?:
            throw b.l("price", "price", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.W()
          // Unknown keys are skipped along with their values, so extra fields never fail the read.
          reader.G()
        }
      }
    }
    // Missing keys are reported only after the object closes, for whichever required value was
    // never seen.
    reader.f()
    return RoktCartItem.JsonRoktCartItem(
        sku = sku ?: throw b.f("sku", "sku", reader),
        name = name ?: throw b.f("name", "productName", reader),
        quantity = quantity ?: throw b.f("quantity", "quantity", reader),
        price = price ?: throw b.f("price", "price", reader)
    )
  }
}
