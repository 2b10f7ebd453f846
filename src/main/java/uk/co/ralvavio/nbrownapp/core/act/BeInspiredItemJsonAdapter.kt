/*
 * Converts BeInspiredItem to and from JSON with Moshi by walking the reader and writer key by key.
 * fromJson accepts keys in any order, matches each against options, and records in the bit mask
 * mask0 which defaulted properties were present. If all were, it calls the primary constructor;
 * otherwise it calls the Kotlin default-argument constructor, found by reflection once and cached,
 * so absent keys take their declared defaults. toJson writes every constructor property under the
 * same JSON keys fromJson reads, so its output can be read back by fromJson.
 */
package uk.co.ralvavio.nbrownapp.core.act

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BeInspiredItemJsonAdapter(moshi: Moshi) : JsonAdapter<BeInspiredItem>() {
    @Volatile
    private var constructor: Constructor<BeInspiredItem>? = null

    /**
     * selectName returns a key's index in this list, so its order must match the when branches 0
     * to 14 in fromJson, e.g. index 6 feeds backgroundColour.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "fileName",
        "visible",
        "title",
        "subtitle",
        "lookCarouselTitle",
        "lookCarouselTitleColour",
        "lookCarouselBackgroundColour",
        "android",
        "heightRatio",
        "position",
        "startDate",
        "endDate",
        "products",
        "lookPosition",
        "baseImageUrl"
    )

    /**
     * Serves the three required strings imagePath, title and subtitle; a JSON null for any of them
     * is turned into an error in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imagePath")

    /**
     * Built for the primitive boolean type and used for both visible and android; fromJson turns a
     * null result into an error instead of keeping the default.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "visible")

    /**
     * Serves all six optional string properties, where a JSON null is kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lookCarouselTitle")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "heightRatio")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "position")

    /**
     * Built for the parameterized type List<LookProduct>, so each element is read and written by
     * the adapter moshi supplies for LookProduct.
     */
    private val productsAdapter: JsonAdapter<List<LookProduct>> = moshi.adapter(Types.newParameterizedType(
            List::class.java,
            LookProduct::class.java
        ), emptySet(), "products")

    override fun toString(): String {
        return "GeneratedJsonAdapter(BeInspiredItem)"
    }

    override fun fromJson(reader: JsonReader): BeInspiredItem {
        var imagePath: String? = null
        var visible: Boolean? = false
        // Starts with every bit set; each defaulted property clears the bit at its constructor
        // parameter index when its key is read, e.g. visible is parameter 1 and clears 0x2,
        // position is parameter 9 and clears 0x200.
        var mask0 = -1
        var title: String? = null
        var subtitle: String? = null
        var lookCarouselTitle: String? = null
        var lookCarouselTitleColour: String? = null
        var lookCarouselBackgroundColour: String? = null
        // Holds the value of the android key, which becomes shouldDisplayOnAndroid, not the
        // computed visibleOnAndroid property.
        var visibleOnAndroid: Boolean? = false
        var heightRatio: Double? = null
        var position: Int? = null
        var startDate: String? = null
        var endDate: String? = null
        var products: List<LookProduct>? = null
        var lookPosition: Int? = null
        var baseImageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the key is not in options; both the name and its whole value, even
                    // a nested object, are skipped so the loop lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // Required properties clear no bit: a JSON null throws here naming both the Kotlin
                // and JSON names, while an absent key is caught after the loop.
                0 ->
                    imagePath = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("imagePath", "fileName", reader)
                1 -> {
                    visible = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("visible", "visible", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 ->
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                3 ->
                    subtitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                4 -> {
                    lookCarouselTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    lookCarouselTitleColour = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    lookCarouselBackgroundColour = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    visibleOnAndroid = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shouldDisplayOnAndroid", "android", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    heightRatio = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    position = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    startDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    endDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                // products has a default but a non-nullable type, so an explicit JSON null throws
                // instead of falling back to the empty list.
                12 -> {
                    products = productsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("products", "products", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    lookPosition = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    baseImageUrl =
                        nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
            }
        }
        reader.endObject()
        // 0xffff800d is -1 with bit 1 and bits 4 to 14 cleared, meaning every defaulted property
        // was read; bits 0, 2 and 3 belong to required parameters and are never cleared. If
        // position is missing, bit 0x200 stays set, the mask is 0xffff820d and the else branch
        // runs.
        return if (mask0 == 0xffff800d.toInt()) {
            // Every property with a default value was read, so the primary constructor can be called directly
            BeInspiredItem(
                imagePath = imagePath ?: throw Util.missingProperty(
                    "imagePath",
                    "fileName", reader
                ),
                visible = visible as Boolean,
                title = title ?: throw Util.missingProperty("title", "title", reader),
                subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                lookCarouselTitle = lookCarouselTitle,
                lookCarouselTitleColour = lookCarouselTitleColour,
                backgroundColour = lookCarouselBackgroundColour,
                shouldDisplayOnAndroid = visibleOnAndroid as Boolean,
                heightRatio = heightRatio,
                position = position,
                startDate = startDate,
                endDate = endDate,
                products = products as List<LookProduct>,
                lookPosition = lookPosition,
                baseImageUrl = baseImageUrl
            )
        } else {
            // Missing properties are filled in by the synthetic constructor according to the mask
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BeInspiredItem> =
                this.constructor ?: BeInspiredItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Double::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Stored so later calls skip getDeclaredConstructor; the looked-up signature
                    // is the fifteen properties, then the mask as an int, then the marker type.
                    this.constructor = it
                }
            // Set bits in mask0 make this constructor ignore the passed value and use the declared
            // default, e.g. an absent products key yields emptyList() although null is passed;
            // required values still throw missingProperty when absent, and the final null fills
            // the marker slot.
            localConstructor.newInstance(
                imagePath ?: throw Util.missingProperty("imagePath", "fileName", reader),
                visible,
                title ?: throw Util.missingProperty("title", "title", reader),
                subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                lookCarouselTitle,
                lookCarouselTitleColour,
                lookCarouselBackgroundColour,
                visibleOnAndroid,
                heightRatio,
                position,
                startDate,
                endDate,
                products,
                lookPosition,
                baseImageUrl,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BeInspiredItem?) {
        // A null item is rejected rather than written as JSON null; the message points to
        // nullSafe() for that case.
        if (value == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in constructor order under the names fromJson reads, e.g. backgroundColour
        // as lookCarouselBackgroundColour; the computed imageUrl and visibleOnAndroid are not
        // written.
        writer.beginObject()
        writer.name("fileName")
        stringAdapter.toJson(writer, value.imagePath)
        writer.name("visible")
        booleanAdapter.toJson(writer, value.visible)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("lookCarouselTitle")
        nullableStringAdapter.toJson(writer, value.lookCarouselTitle)
        writer.name("lookCarouselTitleColour")
        nullableStringAdapter.toJson(writer, value.lookCarouselTitleColour)
        writer.name("lookCarouselBackgroundColour")
        nullableStringAdapter.toJson(writer, value.backgroundColour)
        writer.name("android")
        booleanAdapter.toJson(writer, value.shouldDisplayOnAndroid)
        writer.name("heightRatio")
        nullableDoubleAdapter.toJson(writer, value.heightRatio)
        writer.name("position")
        nullableIntAdapter.toJson(writer, value.position)
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value.endDate)
        writer.name("products")
        productsAdapter.toJson(writer, value.products)
        writer.name("lookPosition")
        nullableIntAdapter.toJson(writer, value.lookPosition)
        // baseImageUrl is written too, so an item given a base through withBaseImageUrl keeps it
        // when the output is read back.
        writer.name("baseImageUrl")
        nullableStringAdapter.toJson(writer, value.baseImageUrl)
        writer.endObject()
    }
}
