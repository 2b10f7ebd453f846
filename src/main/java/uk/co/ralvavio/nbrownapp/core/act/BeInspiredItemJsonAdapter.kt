package uk.co.ralvavio.nbrownapp.core.act

import com.raltevo.android.vhbuildertools.bv.e0
import com.raltevo.android.vhbuildertools.bv.j0
import com.raltevo.android.vhbuildertools.bv.o0
import com.raltevo.android.vhbuildertools.bv.w
import com.raltevo.android.vhbuildertools.bv.z
import com.raltevo.android.vhbuildertools.cv.b
import com.raltevo.android.vhbuildertools.util.r0
import com.raltevo.android.vhbuildertools.r1.o
import java.lang.reflect.Constructor

/**
 * Reads and writes BeInspiredItem by JSON name; the option order must stay in step with the index
 * cases in the reader and the constructor parameter order.
 */
internal class BeInspiredItemJsonAdapter(moshi: j0) : w<BeInspiredItem>() {
    /**
     * Cached reflective constructor; two threads may both look it up, but each finds the same
     * constructor, so the last write wins without effect.
     */
    @Volatile
    private var constructor: Constructor<BeInspiredItem>? = null

    /**
     * The index of each name here is the case number matched in the reader, so reordering this
     * list breaks every case.
     */
    private val options: z.a = z.a.a(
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
     * One non-null string adapter serves imagePath, title and subtitle.
     */
    private val stringAdapter: w<String> = o.d(
        moshi, String::class.java,
        "imagePath", "adapter(...)"
    )

    private val booleanAdapter: w<Boolean> = o.d(
        moshi, Boolean::class.javaPrimitiveType!!,
        "visible", "adapter(...)"
    )

    private val nullableStringAdapter: w<String?> = o.d(
        moshi, String::class.java,
        "lookCarouselTitle", "adapter(...)"
    )

    private val nullableDoubleAdapter: w<Double?> = o.d(
        moshi, Double::class.javaObjectType,
        "heightRatio", "adapter(...)"
    )

    private val nullableIntAdapter: w<Int?> = o.d(
        moshi, Int::class.javaObjectType,
        "position", "adapter(...)"
    )

    /**
     * Element type is LookProduct, read through its own adapter.
     */
    private val productsAdapter: w<List<LookProduct>> = r0.i(
        moshi,
        o0.d(
            List::class.java,
            LookProduct::class.java
        ), "products", "adapter(...)"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(BeInspiredItem)"
    }

    override fun a(reader: z): BeInspiredItem {
        var imagePath: String? = null
        // Starts false only as a placeholder; if the key is absent, the constructor default is
        // used instead, because the mask bit stays set.
        var visible: Boolean? = false
        // All bits set means every default is still to be applied; each defaulted field that is
        // read clears its bit: bit 1 for visible, bits 4 to 14 for the rest.
        var mask0 = -1
        var title: String? = null
        var subtitle: String? = null
        var lookCarouselTitle: String? = null
        var lookCarouselTitleColour: String? = null
        var lookCarouselBackgroundColour: String? = null
        // Holds the "android" value, passed on as shouldDisplayOnAndroid.
        var visibleOnAndroid: Boolean? = false
        var heightRatio: Double? = null
        var position: Int? = null
        var startDate: String? = null
        var endDate: String? = null
        var products: List<LookProduct>? = null
        var lookPosition: Int? = null
        var baseImageUrl: String? = null
        reader.b()
        while (reader.hasNext()) {
            when (reader.N(options)) {
                -1 -> {
                    // A key not in options is consumed with its value, so extra JSON keys are
                    // ignored instead of failing.
                    reader.W()
                    reader.G()
                }
                // An explicit null for a required string fails here, while a missing key fails
                // only after the whole object is read.
                0 ->
                    imagePath = stringAdapter.a(reader)
                        ?: throw b.l("imagePath", "fileName", reader)
                1 -> {
                    visible = booleanAdapter.a(reader)
                        ?: throw b.l("visible", "visible", reader)
                    // Cleared even though the value equals the default, so the constructor takes
                    // the value read rather than its default.
                    mask0 = mask0 and 0x2.inv()
                }
                2 ->
                    title = stringAdapter.a(reader)
                        ?: throw b.l("title", "title", reader)
                3 ->
                    subtitle = stringAdapter.a(reader)
                        ?: throw b.l("subtitle", "subtitle", reader)
                4 -> {
                    lookCarouselTitle = nullableStringAdapter.a(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    lookCarouselTitleColour = nullableStringAdapter.a(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    lookCarouselBackgroundColour = nullableStringAdapter.a(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                // JSON null is rejected for the booleans and products, even though the fields have
                // defaults.
                7 -> {
                    visibleOnAndroid = booleanAdapter.a(reader)
                        ?: throw b.l("shouldDisplayOnAndroid", "android", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    heightRatio = nullableDoubleAdapter.a(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    position = nullableIntAdapter.a(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    startDate = nullableStringAdapter.a(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    endDate = nullableStringAdapter.a(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    products = productsAdapter.a(reader)
                        ?: throw b.l("products", "products", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    lookPosition = nullableIntAdapter.a(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    baseImageUrl =
                        nullableStringAdapter.a(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
            }
        }
        reader.f()
        // 0xffff800d keeps only bits 0, 2, 3 and 15 and up set; those belong to required or
        // nonexistent parameters and are never cleared, so this value means every defaulted field
        // was present.
        return if (mask0 == 0xffff800d.toInt()) {
            // Every property with a default value was read, so the primary constructor can be called directly
            BeInspiredItem(
                imagePath = imagePath ?: throw b.f(
                    "imagePath",
                    "fileName", reader
                ),
                visible = visible as Boolean,
                title = title ?: throw b.f("title", "title", reader),
                subtitle = subtitle ?: throw b.f("subtitle", "subtitle", reader),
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
                    b.c
                ).also {
                    // Cached so later partial objects skip the reflective lookup.
                    this.constructor = it
                }
            // The trailing mask tells the synthetic constructor which arguments to replace with
            // their defaults; the values passed for those slots are then ignored.
            localConstructor.newInstance(
                imagePath ?: throw b.f("imagePath", "fileName", reader),
                visible,
                title ?: throw b.f("title", "title", reader),
                subtitle ?: throw b.f("subtitle", "subtitle", reader),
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

    /**
     * Writes every property, including baseImageUrl, in the same order as options; a null item is
     * refused rather than written.
     */
    override fun f(writer: e0, value: BeInspiredItem?) {
        if (value == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Because baseImageUrl is written, a value read back from this output keeps its base URL.
        writer.b()
        writer.h("fileName")
        stringAdapter.f(writer, value.imagePath)
        writer.h("visible")
        booleanAdapter.f(writer, value.visible)
        writer.h("title")
        stringAdapter.f(writer, value.title)
        writer.h("subtitle")
        stringAdapter.f(writer, value.subtitle)
        writer.h("lookCarouselTitle")
        nullableStringAdapter.f(writer, value.lookCarouselTitle)
        writer.h("lookCarouselTitleColour")
        nullableStringAdapter.f(writer, value.lookCarouselTitleColour)
        writer.h("lookCarouselBackgroundColour")
        nullableStringAdapter.f(writer, value.backgroundColour)
        writer.h("android")
        booleanAdapter.f(writer, value.shouldDisplayOnAndroid)
        writer.h("heightRatio")
        nullableDoubleAdapter.f(writer, value.heightRatio)
        writer.h("position")
        nullableIntAdapter.f(writer, value.position)
        writer.h("startDate")
        nullableStringAdapter.f(writer, value.startDate)
        writer.h("endDate")
        nullableStringAdapter.f(writer, value.endDate)
        writer.h("products")
        productsAdapter.f(writer, value.products)
        writer.h("lookPosition")
        nullableIntAdapter.f(writer, value.lookPosition)
        writer.h("baseImageUrl")
        nullableStringAdapter.f(writer, value.baseImageUrl)
        writer.g()
    }
}
