/*
 * Converts ActConfig to and from JSON with the keys shopTheLook, promoBanners and pdpBanner, each
 * handled by an adapter from the Moshi instance. While reading, a bit mask records whether
 * pdpBanner appeared. If it did, the public constructor is called directly. If it did not, the
 * Kotlin defaults constructor is found by reflection, cached and passed the mask, so pdpBanner
 * takes its declared default. shopTheLook and promoBanners are required on both paths.
 */
package uk.co.ralvavio.nbrownapp.core.act

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "shopTheLook",
        "promoBanners",
        "pdpBanner"
    )
    private val shopTheLookAdapter: JsonAdapter<ActConfig.ShopTheLook> = moshi.adapter(
        ActConfig.ShopTheLook::class.java,
        emptySet(),
        "shopTheLook"
    )
    private val promoBannersAdapter: JsonAdapter<List<PromoBanner>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PromoBanner::class.java
        ),
        emptySet(),
        "promoBanners"
    )
    private val pdpBannerAdapter: JsonAdapter<PdpBanner> = moshi.adapter(
        PdpBanner::class.java,
        emptySet(),
        "pdpBanner"
    )

    @Volatile
    private var constructorRef: Constructor<ActConfig>? = null

    override fun fromJson(reader: JsonReader): ActConfig {
        var shopTheLookParam: ActConfig.ShopTheLook? = null
        var promoBannersParam: List<PromoBanner>? = null
        var pdpBannerParam: PdpBanner? = null
        // All bits start set, meaning every defaultable parameter uses its default. Only bit 2,
        // which stands for pdpBanner as the third parameter, is ever cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> shopTheLookParam =
                    shopTheLookAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "shopTheLook",
                        "shopTheLook",
                        reader
                    )
                1 -> promoBannersParam =
                    promoBannersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "promoBanners", "promoBanners", reader
                    )
                2 -> {
                    // An explicit JSON null is accepted here and still counts as the key being
                    // present.
                    pdpBannerParam = pdpBannerAdapter.fromJson(reader)
                    // Clear bit 2: pdpBanner was given explicitly
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 2 cleared is 0xfffffffb, or -5, so equality means pdpBanner was read.
        if (mask == 0xfffffffb.toInt()) {
            val shopTheLookParamSafe = shopTheLookParam
                ?: throw Util.missingProperty("shopTheLook", "shopTheLook", reader)
            val promoBannersParamSafe = promoBannersParam
                ?: throw Util.missingProperty("promoBanners", "promoBanners", reader)
            return ActConfig(shopTheLookParamSafe, promoBannersParamSafe, pdpBannerParam)
        }
        // pdpBanner was absent: go through the synthetic defaults constructor with the mask
        val constructor = this.constructorRef ?: ActConfig::class.java.getDeclaredConstructor(
            ActConfig.ShopTheLook::class.java,
            List::class.java,
            PdpBanner::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        val shopTheLookParamSafe = shopTheLookParam
            ?: throw Util.missingProperty("shopTheLook", "shopTheLook", reader)
        val promoBannersParamSafe = promoBannersParam
            ?: throw Util.missingProperty("promoBanners", "promoBanners", reader)
        // The mask is still -1 here, so pdpBanner is replaced by its default; the trailing null
        // fills the marker slot.
        return constructor.newInstance(
            shopTheLookParamSafe,
            promoBannersParamSafe,
            pdpBannerParam,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shopTheLook")
        shopTheLookAdapter.toJson(writer, value_.shopTheLook)
        writer.name("promoBanners")
        promoBannersAdapter.toJson(writer, value_.promoBanners)
        writer.name("pdpBanner")
        // Always written, even when the value is null.
        pdpBannerAdapter.toJson(writer, value_.pdpBanner)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActConfig)"
}
