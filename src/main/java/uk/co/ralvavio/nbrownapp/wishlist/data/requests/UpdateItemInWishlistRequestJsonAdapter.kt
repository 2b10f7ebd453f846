package uk.co.ralvavio.nbrownapp.wishlist.data.requests

import com.raltevo.android.vhbuildertools.bv.e0
import com.raltevo.android.vhbuildertools.bv.j0
import com.raltevo.android.vhbuildertools.bv.w
import com.raltevo.android.vhbuildertools.bv.z
import com.raltevo.android.vhbuildertools.cv.b
import com.raltevo.android.vhbuildertools.r1.o
import uk.co.ralvavio.nbrownapp.utils.Sku5

public class UpdateItemInWishlistRequestJsonAdapter public constructor(moshi: j0) :
    w<UpdateItemInWishlistRequest>() {
  /**
   * The position of each JSON name here is the index that the read loop's branches match on, so
   * reordering this list silently swaps fields.
   */
  private val options: z.a = z.a.a("siteId", "productNo", "offerNumber", "productOptionNo",
      "modifiedProductOptionNo")

  private val stringAdapter: w<String> = o.d(moshi, String::class.java, "siteId",
      "adapter(...)")

  private val productIdAdapter: w<Sku5> = o.d(moshi, Sku5::class.java, "sku5",
      "adapter(...)")

  private val intAdapter: w<Int> = o.d(moshi, Int::class.javaPrimitiveType, "offerNumber",
      "adapter(...)")

  private val optionCodeAdapter: w<String?> = o.d(moshi, String::class.java, "optionCode",
      "adapter(...)")

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "UNCHECKED_CAST")
  public override fun a(reader: z): UpdateItemInWishlistRequest {
    var siteId: String? = null
    var sku: Sku5? = null
    var offerNumber: Int? = null
    var optionCode: String? = null
    var newOptionCode: String? = null
    reader.b()
    while (reader.hasNext()) {
      when (reader.N(options)) {
        // Unknown name: skip both the name and its value
        -1 -> {
          reader.W()
          reader.G()
        }
        // An explicit JSON null for a required field fails at once, naming both the property and
        // its JSON key.
        0 -> siteId = stringAdapter.a(reader) ?: throw b.l("siteId",
            "siteId", reader)
        1 -> sku = productIdAdapter.a(reader) ?: throw b.l("sku5", "productNo",
            reader)
        2 -> offerNumber = intAdapter.a(reader) ?: throw b.l("offerNumber",
            "offerNumber", reader)
        // This is the only optional field: null or absence is accepted and leaves it null.
        3 -> optionCode = optionCodeAdapter.a(reader)
        4 -> newOptionCode = stringAdapter.a(reader) ?: throw b.l("newOptionCode",
            "modifiedProductOptionNo", reader)
      }
    }
    reader.f()
    // A required key that never appeared fails only here, after the whole object has been read.
    return UpdateItemInWishlistRequest(
        siteId = siteId ?: throw b.f("siteId", "siteId", reader),
        sku5 = sku ?: throw b.f("sku5", "productNo", reader),
        offerNumber = offerNumber ?: throw b.f("offerNumber", "offerNumber", reader),
        optionCode = optionCode,
        newOptionCode = newOptionCode ?: throw b.f("newOptionCode", "modifiedProductOptionNo",
            reader)
    )
  }

  public override fun f(writer: e0, value_: UpdateItemInWishlistRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.h("siteId")
    stringAdapter.f(writer, value_.siteId)
    // The JSON keys differ from the property names: sku5 is written as productNo and newOptionCode
    // as modifiedProductOptionNo.
    writer.h("productNo")
    productIdAdapter.f(writer, value_.sku5)
    writer.h("offerNumber")
    intAdapter.f(writer, value_.offerNumber)
    writer.h("productOptionNo")
    // A null optionCode is still passed to its adapter rather than the key being skipped.
    optionCodeAdapter.f(writer, value_.optionCode)
    writer.h("modifiedProductOptionNo")
    stringAdapter.f(writer, value_.newOptionCode)
    writer.g()
  }

  /**
   * The capacity of 49 matches the result: 21 + 27 + 1 characters.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("UpdateItemInWishlistRequest").append(')')
  }
}
