/*
 * Converts an image-set JSON object, with heroImage and altImages, into ProductDetails.Images and
 * back. fromJson requires heroImage and tracks altImages in a one-bit mask. When altImages is
 * absent it calls the Kotlin default-argument constructor, looked up once by reflection and
 * cached, so the declared default for others applies.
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
import kotlin.jvm.internal.DefaultConstructorMarker
import uk.co.ralvavio.nbrownapp.products.data.product.ProductDetails.Images

class ProductDetails_ImagesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Images>() {

  /**
   * Index 0 is heroImage and index 1 is altImages, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("heroImage", "altImages")

  private val mainAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
  private val othersAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))

  @Volatile
  @SuppressWarnings("UNCHECKED_CAST")
  private var cachedConstructor: Constructor<Images>? = null

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): Images {
    var main: String? = null
    var others: List<String>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          main = mainAdapter.fromJson(reader) ?: throw Util.unexpectedNull("main", "heroImage", reader)
        }

        1 -> {
          others = othersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("others", "altImages", reader)
          // 0xfffffffd is the inverse of 0x2, so this clears bit 1, which is the constructor
          // position of others.
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality holds only if altImages was read as a non-null list, which also guarantees that
    // others!! succeeds.
    if (mask0 == 0xfffffffd.toInt()) {
      return Images(
        main = main ?: throw Util.missingProperty("main", "heroImage", reader),
        others = others!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<Images>? = this.cachedConstructor
      if (localConstructor == null) {
        // The signature is the two property types followed by the Int mask and the
        // DefaultConstructorMarker of Kotlin's default-argument constructor.
        localConstructor = Images::class.java.getDeclaredConstructor(String::class.java, List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
        this.cachedConstructor = localConstructor
      }
      // Example: {"heroImage":"a"} leaves mask0 at -1, so the array becomes ["a", null, -1, null]
      // and the constructor substitutes the default for others.
      val consArgCount = 4
      val consArgs = Array<Any?>(consArgCount) { null }
      consArgs[0] = main ?: throw Util.missingProperty("main", "heroImage", reader)
          // double-check that all non-nullable args were set
      consArgs[1] = others
      consArgs[2] = mask0
      consArgs[3] = null

      return localConstructor.newInstance(
        *consArgs
      )
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: Images?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("heroImage")
    mainAdapter.toJson(writer, value_.main)
    writer.name("altImages")
    othersAdapter.toJson(writer, value_.others)
    writer.endObject()
  }

  /**
   * The capacity of 43 is 21 characters of prefix, plus 21 for ProductDetails.Images, plus 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("ProductDetails.Images").append(')')
  }
}
